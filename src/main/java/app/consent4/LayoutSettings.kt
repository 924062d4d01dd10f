/*
 * Holds a fixed set of optional layout values, plus a ConsentSource, a Kind and two flags, and
 * gives them value-style equality and a readable text form. The one constructor copies its
 * arguments into read-only properties, and every argument defaults to null, so callers name only
 * the values they have. Two arguments, detail and extra, are accepted but never stored. equals and
 * hashCode walk the same thirteen properties in the same order. toString rebuilds a label for each
 * property on every call and joins label and value pairs. No property is reassigned after
 * construction, so an instance's equality and hash inputs stay fixed once built.
 */
package app.consent4

/**
 * Declared with no primary constructor, so every val below must get its value in the one secondary
 * constructor or from its own initializer.
 */
class LayoutSettings {

    // Always null: the matching constructor arguments are not kept.
    val detail: Detail? = null

    /**
     * Stays null for every instance, yet it still feeds equals, hashCode and toString, so it adds
     * nothing to how two instances differ.
     */
    val extra: Extra? = null

    /**
     * Every parameter is nullable with a null default, so LayoutSettings() yields an instance
     * whose properties are all null, and named arguments can set any subset. Passing detail or
     * extra has no effect on the built object.
     */
    constructor(
        width: Int? = null,
        height: Int? = null,
        depth: Int? = null,
        weight: Int? = null,
        count: Int? = null,
        limit: Int? = null,
        detail: Detail? = null,
        extra: Extra? = null,
        mode: ConsentSource? = null,
        kind: Kind? = null,
        enabled: Boolean? = null,
        priority: Int? = null,
        visible: Boolean? = null
    ) {

        // The declared vals have no initializers, so Kotlin requires each one to be assigned here
        // exactly once. Dropping one of these lines stops the class from compiling rather than
        // leaving a field unset.
        this.width = width
        this.height = height
        this.depth = depth
        this.weight = weight
        this.count = count
        this.limit = limit

        // detail and extra are skipped on purpose in this run of assignments because their
        // properties already carry a fixed null initializer, and a val cannot be assigned twice.
        this.mode = mode
        this.kind = kind
        this.enabled = enabled
        this.priority = priority
        this.visible = visible
    }

    /**
     * These eleven properties mirror the stored constructor arguments one to one. A null here
     * means the caller did not supply that value.
     */
    val width: Int?

    val height: Int?

    val depth: Int?

    val weight: Int?

    val count: Int?

    val limit: Int?

    val mode: ConsentSource?

    val kind: Kind?

    val enabled: Boolean?

    val priority: Int?

    val visible: Boolean?

    override fun equals(other: Any?): Boolean {
        // The same reference is equal to itself at once, which skips the thirteen field checks.
        if (this === other) return true
        // A null or any other type returns false here, so the casts that follow through other are
        // smart-cast and cannot fail.
        if (other !is LayoutSettings) return false
        // The fields are checked in declaration order, and the first mismatch returns false. For
        // Int? and Boolean?, != compares values, and null equals only null.
        if (width != other.width) return false
        if (height != other.height) return false
        if (depth != other.depth) return false
        if (weight != other.weight) return false
        if (count != other.count) return false
        if (limit != other.limit) return false
        // Both sides of these two checks are always null, so they never reject a pair.
        if (detail != other.detail) return false
        if (extra != other.extra) return false
        if (mode != other.mode) return false
        if (kind !== other.kind) return false
        if (enabled != other.enabled) return false
        if (priority != other.priority) return false
        if (visible != other.visible) return false
        // Reached only when all thirteen checks pass, which matches the set of fields hashCode
        // mixes in.
        return true
    }

    /**
     * Starts from width and folds in each later field with the multiply-by-31 pattern, using 0 for
     * any null. Int arithmetic wraps silently on overflow, so large values give negative hashes
     * without error.
     */
    override fun hashCode(): Int {
        // An Int property contributes its own value directly, so a null width and a width of 0
        // both start the hash at 0.
        var result = width ?: 0
        result = 31 * result + (height ?: 0)
        result = 31 * result + (depth ?: 0)
        result = 31 * result + (weight ?: 0)
        result = 31 * result + (count ?: 0)
        // Worked case: width = 1, height = 2 and every other field null gives 1, then 31 * 1 + 2 =
        // 33. Each of the eleven later steps multiplies by 31 and adds 0, so the total wraps
        // around the Int range.
        result = 31 * result + (limit ?: 0)
        // detail and extra are always null here, so each of these steps only multiplies the
        // running result by 31.
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        // A Boolean on the JVM hashes to 1231 for true and 1237 for false. So an instance whose
        // only set value is visible = true hashes to exactly 1231, and an all-null instance hashes
        // to 0.
        result = 31 * result + (enabled?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (visible?.hashCode() ?: 0)
        return result
    }

    // Each label is assembled from XOR-encoded characters.
    override fun toString(): String {
        val widthChars = CharArray(31)
        widthChars[2] = (0x159c xor 0x15f2).toChar()
        widthChars[28] = (widthChars[2].code xor 1).toChar()
        widthChars[20] = (widthChars[28].code xor 0x47).toChar()
        widthChars[16] = (widthChars[28].code xor 6).toChar()
        widthChars[27] = (widthChars[16].code xor 5).toChar()
        widthChars[13] = (widthChars[27].code xor 9).toChar()
        widthChars[30] = (widthChars[20].code xor 0x15).toChar()
        widthChars[23] = (widthChars[13].code xor 0x1d).toChar()
        widthChars[21] = (widthChars[23].code xor 0xc).toChar()
        widthChars[19] = (widthChars[16].code xor 0x1a).toChar()
        // XOR with 0 copies the source character unchanged, so slots 3 and 13 end up holding the
        // same character.
        widthChars[3] = (widthChars[13].code xor 0).toChar()
        widthChars[8] = (widthChars[21].code xor 0).toChar()
        widthChars[4] = (widthChars[21].code xor 6).toChar()
        widthChars[1] = (widthChars[16].code xor 0xc).toChar()
        widthChars[11] = (widthChars[20].code xor 0x4d).toChar()
        widthChars[12] = (widthChars[20].code xor 0x7b).toChar()
        widthChars[24] = (widthChars[3].code xor 0x11).toChar()
        widthChars[10] = (widthChars[4].code xor 0x1e).toChar()
        widthChars[9] = (widthChars[20].code xor 0x51).toChar()
        widthChars[15] = (widthChars[16].code xor 0x1d).toChar()
        widthChars[26] = (widthChars[16].code xor 6).toChar()
        widthChars[7] = (widthChars[2].code xor 0x3d).toChar()
        widthChars[5] = (widthChars[26].code xor 0xe).toChar()
        widthChars[18] = (widthChars[19].code xor 0x14).toChar()
        widthChars[22] = (widthChars[21].code xor 0x11).toChar()
        widthChars[29] = (widthChars[8].code xor 6).toChar()
        widthChars[6] = (widthChars[21].code xor 0x18).toChar()
        widthChars[14] = (widthChars[18].code xor 0x13).toChar()
        widthChars[25] = (widthChars[24].code xor 0x37).toChar()
        widthChars[0] = (widthChars[3].code xor 0x22).toChar()
        widthChars[17] = (widthChars[22].code xor 0xb).toChar()
        // intern() returns the pooled instance equal to this text. The arrays are still rebuilt
        // and decoded on every toString call.
        val widthLabel = String(widthChars).intern()

        val heightChars = CharArray(23)
        // Both constants are sign-extended negative Ints whose upper bits are identical, so the
        // XOR clears them. toChar then keeps the low 16 bits as the seed character.
        heightChars[3] = (0xffff8b64.toInt() xor 0xffff8b05.toInt()).toChar()
        heightChars[20] = (heightChars[3].code xor 0xe).toChar()
        heightChars[14] = (heightChars[20].code xor 0x1a).toChar()
        heightChars[12] = (heightChars[14].code xor 7).toChar()
        heightChars[15] = (heightChars[20].code xor 1).toChar()
        heightChars[7] = (heightChars[15].code xor 0x2c).toChar()
        heightChars[21] = (heightChars[14].code xor 7).toChar()
        heightChars[10] = (heightChars[12].code xor 0x19).toChar()
        heightChars[8] = (heightChars[15].code xor 0xf).toChar()
        heightChars[16] = (heightChars[10].code xor 0xf).toChar()
        heightChars[22] = (heightChars[20].code xor 0x52).toChar()
        heightChars[11] = (heightChars[10].code xor 0xc).toChar()
        heightChars[13] = (heightChars[14].code xor 0x1a).toChar()
        heightChars[9] = (heightChars[16].code xor 7).toChar()
        heightChars[1] = (heightChars[20].code xor 0x4f).toChar()
        heightChars[6] = (heightChars[8].code xor 0x13).toChar()
        heightChars[19] = (heightChars[21].code xor 0x1e).toChar()
        heightChars[4] = (heightChars[21].code xor 0xb).toChar()
        heightChars[0] = (heightChars[3].code xor 0x4d).toChar()
        heightChars[2] = (heightChars[22].code xor 0x51).toChar()
        heightChars[18] = (heightChars[8].code xor 0xe).toChar()
        heightChars[17] = (heightChars[22].code xor 0x7e).toChar()
        heightChars[5] = (heightChars[15].code xor 0xb).toChar()
        // Each later label follows the same seed-then-chain pattern with its own array size and
        // constants. Changing any one constant alters every slot derived from it later in the
        // chain.
        val heightLabel = String(heightChars).intern()

        val depthChars = CharArray(32)
        depthChars[23] = (0x2203 xor 0x2262).toChar()
        // A zero XOR again duplicates a character, here copying slot 23 into slot 8, which several
        // later steps then read.
        depthChars[8] = (depthChars[23].code xor 0).toChar()
        depthChars[13] = (depthChars[8].code xor 0xe).toChar()
        depthChars[11] = (depthChars[8].code xor 6).toChar()
        depthChars[9] = (depthChars[8].code xor 2).toChar()
        depthChars[2] = (depthChars[9].code xor 0xf).toChar()
        depthChars[5] = (depthChars[9].code xor 6).toChar()
        depthChars[24] = (depthChars[2].code xor 0x1e).toChar()
        depthChars[15] = (depthChars[5].code xor 0xb).toChar()
        depthChars[18] = (depthChars[8].code xor 4).toChar()
        depthChars[30] = (depthChars[18].code xor 0x17).toChar()
        depthChars[31] = (depthChars[8].code xor 0x5c).toChar()
        depthChars[26] = (depthChars[18].code xor 0x26).toChar()
        depthChars[17] = (depthChars[11].code xor 0x34).toChar()
        depthChars[16] = (depthChars[15].code xor 0xa).toChar()
        depthChars[4] = (depthChars[8].code xor 0x18).toChar()
        depthChars[14] = (depthChars[9].code xor 0x16).toChar()
        depthChars[10] = (depthChars[14].code xor 0x1e).toChar()
        depthChars[27] = (depthChars[10].code xor 4).toChar()
        depthChars[1] = (depthChars[13].code xor 0x4f).toChar()
        depthChars[3] = (depthChars[4].code xor 0x18).toChar()
        depthChars[29] = (depthChars[1].code xor 0x4f).toChar()
        depthChars[25] = (depthChars[26].code xor 0x3a).toChar()
        depthChars[21] = (depthChars[24].code xor 0x1c).toChar()
        depthChars[12] = (depthChars[29].code xor 0x1d).toChar()
        depthChars[22] = (depthChars[16].code xor 0).toChar()
        depthChars[28] = (depthChars[22].code xor 8).toChar()
        depthChars[0] = (depthChars[16].code xor 0x48).toChar()
        depthChars[6] = (depthChars[28].code xor 0x1e).toChar()
        depthChars[7] = (depthChars[24].code xor 0x30).toChar()
        depthChars[20] = (depthChars[5].code xor 0xa).toChar()
        depthChars[19] = (depthChars[5].code xor 6).toChar()
        // Like the other labels, depthLabel is placed right before the depth value in the returned
        // text.
        val depthLabel = String(depthChars).intern()

        val weightChars = CharArray(12)
        weightChars[11] = (0x2d83 xor 0x2dbe).toChar()
        weightChars[10] = (weightChars[11].code xor 0x4f).toChar()
        weightChars[3] = (weightChars[11].code xor 0x54).toChar()
        weightChars[4] = (weightChars[10].code xor 0x1c).toChar()
        weightChars[6] = (weightChars[4].code xor 0x2d).toChar()
        weightChars[8] = (weightChars[11].code xor 0x51).toChar()
        weightChars[0] = (weightChars[3].code xor 0x45).toChar()
        weightChars[5] = (weightChars[0].code xor 0x47).toChar()
        weightChars[9] = (weightChars[5].code xor 4).toChar()
        weightChars[2] = (weightChars[9].code xor 3).toChar()
        weightChars[1] = (weightChars[9].code xor 0x4f).toChar()
        weightChars[7] = (weightChars[0].code xor 0x43).toChar()
        // weightLabel is a 12-slot array, so its label is twelve characters long, and it is seeded
        // from slot 11 rather than slot 0.
        val weightLabel = String(weightChars).intern()

        val countChars = CharArray(11)
        // The sign-extended seed works the same way here: the shared upper bits cancel, and only
        // the low 16 bits become the character.
        countChars[7] = (0xfffff68b.toInt() xor 0xfffff6e7.toInt()).toChar()
        countChars[9] = (countChars[7].code xor 0x1e).toChar()
        countChars[0] = (countChars[9].code xor 0x5e).toChar()
        countChars[6] = (countChars[0].code xor 0x43).toChar()
        countChars[1] = (countChars[6].code xor 0x4f).toChar()
        countChars[3] = (countChars[6].code xor 0xe).toChar()
        countChars[4] = (countChars[9].code xor 0x10).toChar()
        countChars[5] = (countChars[6].code xor 0x2c).toChar()
        countChars[8] = (countChars[6].code xor 0).toChar()
        countChars[10] = (countChars[9].code xor 0x4f).toChar()
        countChars[2] = (countChars[3].code xor 0x15).toChar()
        // countLabel is placed right before count in the returned text.
        val countLabel = String(countChars).intern()

        val limitChars = CharArray(15)
        limitChars[0] = (0x42e3 xor 0x42cf).toChar()
        limitChars[5] = (limitChars[0].code xor 0x48).toChar()
        limitChars[13] = (limitChars[0].code xor 0x5e).toChar()
        limitChars[3] = (limitChars[5].code xor 0xb).toChar()
        limitChars[14] = (limitChars[5].code xor 0x59).toChar()
        limitChars[8] = (limitChars[3].code xor 0x1c).toChar()
        limitChars[9] = (limitChars[5].code xor 0x27).toChar()
        limitChars[2] = (limitChars[0].code xor 0x4e).toChar()
        limitChars[1] = (limitChars[14].code xor 0x1d).toChar()
        limitChars[4] = (limitChars[9].code xor 0x31).toChar()
        limitChars[11] = (limitChars[3].code xor 3).toChar()
        limitChars[12] = (limitChars[8].code xor 0x1c).toChar()
        limitChars[7] = (limitChars[14].code xor 0x4f).toChar()
        limitChars[6] = (limitChars[5].code xor 1).toChar()
        limitChars[10] = (limitChars[0].code xor 0x43).toChar()
        // limitLabel is seeded from slot 0, and the other fourteen slots are chained from it or
        // from slots filled after it.
        val limitLabel = String(limitChars).intern()

        val detailChars = CharArray(22)
        // This seed also comes from two sign-extended constants whose upper halves cancel under
        // XOR.
        detailChars[13] = (0xffffac91.toInt() xor 0xffffacc2.toInt()).toChar()
        detailChars[0] = (detailChars[13].code xor 0x7f).toChar()
        detailChars[17] = (detailChars[13].code xor 0x3a).toChar()
        detailChars[18] = (detailChars[0].code xor 0x42).toChar()
        detailChars[14] = (detailChars[18].code xor 0xb).toChar()
        detailChars[2] = (detailChars[13].code xor 0x27).toChar()
        detailChars[21] = (detailChars[13].code xor 0x6e).toChar()
        detailChars[7] = (detailChars[2].code xor 0x11).toChar()
        detailChars[1] = (detailChars[13].code xor 0x73).toChar()
        detailChars[10] = (detailChars[13].code xor 0x2a).toChar()
        detailChars[19] = (detailChars[13].code xor 0x34).toChar()
        detailChars[12] = (detailChars[1].code xor 0x45).toChar()
        detailChars[3] = (detailChars[21].code xor 0x52).toChar()
        detailChars[6] = (detailChars[12].code xor 9).toChar()
        detailChars[9] = (detailChars[6].code xor 0x18).toChar()
        detailChars[4] = (detailChars[10].code xor 0x1e).toChar()
        detailChars[20] = (detailChars[18].code xor 0x1d).toChar()
        detailChars[15] = (detailChars[12].code xor 0x11).toChar()
        detailChars[11] = (detailChars[17].code xor 5).toChar()
        detailChars[8] = (detailChars[12].code xor 0x36).toChar()
        detailChars[5] = (detailChars[3].code xor 8).toChar()
        detailChars[16] = (detailChars[3].code xor 0x1b).toChar()
        // detailLabel is always followed by null in the output, since the detail property is fixed
        // at null.
        val detailLabel = String(detailChars).intern()

        val extraChars = CharArray(7)
        // This seven-slot label is seeded the same way. Every other slot derives from slot 1
        // either directly or through slot 2.
        extraChars[1] = (0xffffdd9e.toInt() xor 0xffffddbe.toInt()).toChar()
        extraChars[4] = (extraChars[1].code xor 0x4e).toChar()
        extraChars[0] = (extraChars[1].code xor 0xc).toChar()
        extraChars[2] = (extraChars[1].code xor 0x46).toChar()
        extraChars[5] = (extraChars[2].code xor 0x12).toChar()
        extraChars[3] = (extraChars[2].code xor 9).toChar()
        extraChars[6] = (extraChars[1].code xor 0x1d).toChar()
        // Like detailLabel, extraLabel always precedes the text null.
        val extraLabel = String(extraChars).intern()

        val modeChars = CharArray(7)
        modeChars[5] = (0x67da xor 0x67b5).toChar()
        modeChars[2] = (modeChars[5].code xor 3).toChar()
        modeChars[3] = (modeChars[2].code xor 3).toChar()
        modeChars[0] = (modeChars[3].code xor 0x43).toChar()
        modeChars[4] = (modeChars[2].code xor 0xb).toChar()
        modeChars[1] = (modeChars[4].code xor 0x47).toChar()
        modeChars[6] = (modeChars[0].code xor 0x11).toChar()
        // modeLabel precedes the ConsentSource value, which is rendered through that type's own
        // toString.
        val modeLabel = String(modeChars).intern()

        val kindChars = CharArray(8)
        kindChars[1] = (0x2ab1 xor 0x2a91).toChar()
        kindChars[3] = (kindChars[1].code xor 0x49).toChar()
        kindChars[0] = (kindChars[1].code xor 0xc).toChar()
        kindChars[7] = (kindChars[1].code xor 0x1d).toChar()
        kindChars[5] = (kindChars[1].code xor 0x4b).toChar()
        kindChars[6] = (kindChars[7].code xor 0x4e).toChar()
        kindChars[4] = (kindChars[6].code xor 0x1d).toChar()
        kindChars[2] = (kindChars[4].code xor 2).toChar()
        // kindLabel precedes the Kind value, which is likewise rendered by its own toString.
        val kindLabel = String(kindChars).intern()

        val enabledChars = CharArray(26)
        // This 26-slot label is seeded at slot 17, and the chain fans out from there in the order
        // written.
        enabledChars[17] = (0x31f4 xor 0x3197).toChar()
        enabledChars[18] = (enabledChars[17].code xor 8).toChar()
        enabledChars[15] = (enabledChars[17].code xor 0x21).toChar()
        enabledChars[0] = (enabledChars[15].code xor 0x6e).toChar()
        enabledChars[19] = (enabledChars[0].code xor 0x6e).toChar()
        enabledChars[6] = (enabledChars[15].code xor 0x20).toChar()
        enabledChars[4] = (enabledChars[6].code xor 0x11).toChar()
        enabledChars[23] = (enabledChars[6].code xor 0xd).toChar()
        enabledChars[14] = (enabledChars[18].code xor 6).toChar()
        enabledChars[10] = (enabledChars[15].code xor 0x3b).toChar()
        enabledChars[2] = (enabledChars[19].code xor 0x26).toChar()
        enabledChars[1] = (enabledChars[15].code xor 0x62).toChar()
        enabledChars[25] = (enabledChars[1].code xor 0x1d).toChar()
        enabledChars[13] = (enabledChars[25].code xor 0x58).toChar()
        enabledChars[3] = (enabledChars[17].code xor 0xa).toChar()
        enabledChars[22] = (enabledChars[19].code xor 0x36).toChar()
        enabledChars[7] = (enabledChars[13].code xor 9).toChar()
        enabledChars[9] = (enabledChars[18].code xor 0x38).toChar()
        enabledChars[12] = (enabledChars[18].code xor 0x1f).toChar()
        enabledChars[11] = (enabledChars[22].code xor 7).toChar()
        enabledChars[5] = (enabledChars[14].code xor 0xc).toChar()
        // Slots 5 and 16 are both derived from slot 14 with the same constant, so they hold the
        // same character.
        enabledChars[16] = (enabledChars[14].code xor 0xc).toChar()
        enabledChars[24] = (enabledChars[5].code xor 0xf).toChar()
        enabledChars[8] = (enabledChars[19].code xor 0x27).toChar()
        enabledChars[20] = (enabledChars[7].code xor 0x19).toChar()
        enabledChars[21] = (enabledChars[20].code xor 1).toChar()
        val enabledLabel = String(enabledChars).intern()

        val priorityChars = CharArray(17)
        priorityChars[7] = (0x3769 xor 0x371a).toChar()
        priorityChars[6] = (priorityChars[7].code xor 6).toChar()
        priorityChars[12] = (priorityChars[7].code xor 0x1c).toChar()
        priorityChars[9] = (priorityChars[12].code xor 0xe).toChar()
        priorityChars[2] = (priorityChars[6].code xor 6).toChar()
        priorityChars[0] = (priorityChars[7].code xor 0x5f).toChar()
        priorityChars[11] = (priorityChars[6].code xor 0x36).toChar()
        priorityChars[15] = (priorityChars[11].code xor 0x31).toChar()
        priorityChars[8] = (priorityChars[15].code xor 0x30).toChar()
        priorityChars[5] = (priorityChars[12].code xor 0x1b).toChar()
        priorityChars[10] = (priorityChars[5].code xor 6).toChar()
        priorityChars[3] = (priorityChars[2].code xor 7).toChar()
        priorityChars[16] = (priorityChars[2].code xor 0x4e).toChar()
        priorityChars[1] = (priorityChars[8].code xor 0x62).toChar()
        priorityChars[4] = (priorityChars[2].code xor 0x12).toChar()
        priorityChars[14] = (priorityChars[11].code xor 0x2c).toChar()
        priorityChars[13] = (priorityChars[12].code xor 3).toChar()
        // priorityLabel precedes the Int priority value.
        val priorityLabel = String(priorityChars).intern()

        val visibleChars = CharArray(19)
        // The seed is again the low 16 bits left after two sign-extended constants cancel their
        // shared upper bits.
        visibleChars[18] = (0xffffbcf4.toInt() xor 0xffffbcc9.toInt()).toChar()
        visibleChars[13] = (visibleChars[18].code xor 0x5e).toChar()
        visibleChars[2] = (visibleChars[18].code xor 0x4a).toChar()
        visibleChars[16] = (visibleChars[13].code xor 6).toChar()
        visibleChars[14] = (visibleChars[18].code xor 0x4f).toChar()
        visibleChars[17] = (visibleChars[16].code xor 0xb).toChar()
        visibleChars[12] = (visibleChars[2].code xor 4).toChar()
        visibleChars[7] = (visibleChars[13].code xor 0x14).toChar()
        visibleChars[5] = (visibleChars[18].code xor 0x59).toChar()
        visibleChars[8] = (visibleChars[7].code xor 0x31).toChar()
        visibleChars[0] = (visibleChars[2].code xor 0x5b).toChar()
        visibleChars[9] = (visibleChars[13].code xor 0x16).toChar()
        visibleChars[3] = (visibleChars[5].code xor 0xd).toChar()
        visibleChars[11] = (visibleChars[9].code xor 0x19).toChar()
        visibleChars[1] = (visibleChars[8].code xor 0x66).toChar()
        visibleChars[6] = (visibleChars[11].code xor 3).toChar()
        visibleChars[4] = (visibleChars[11].code xor 2).toChar()
        visibleChars[10] = (visibleChars[5].code xor 8).toChar()
        visibleChars[15] = (visibleChars[1].code xor 0x45).toChar()
        // visibleLabel is the last label and precedes the Boolean visible value, just before the
        // closing parenthesis.
        val visibleLabel = String(visibleChars).intern()

        // Joins the thirteen label and value pairs in declaration order and closes with ")".
        // String concatenation renders any null property as the text null, so an instance with
        // nothing set still prints every label.
        return widthLabel + width + heightLabel + height + depthLabel + depth + weightLabel + weight +
            countLabel + count + limitLabel + limit + detailLabel + detail + extraLabel + extra +
            modeLabel + mode + kindLabel + kind + enabledLabel + enabled + priorityLabel + priority +
            visibleLabel + visible + ")"
    }
}
