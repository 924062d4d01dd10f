/*
 * Holds a mutable bundle of cache bookkeeping tied to one VendorListStore owner: flags, nullable
 * time values, size and depth limits wrapped as ConsentResult.Failure codes, eleven IntIndexSet
 * fields, an EvictionPolicy and a string label and tag. Validating setters check each incoming
 * ConsentResult's type and range and throw CacheException with the rejected value. handle turns a
 * string key into a typed Result by switching on the key's hash and then confirming the full text.
 * resolveKey picks the smallest numeric key from keyMap, with offset as the fallback. Equality and
 * hashing depend on owner alone, and construction seeds both time fields through initClock.
 */
package app.consent8

import se.CacheException
import app.date.CalendarDate
import app.codes.EvictionPolicy
import app.codes.IntIndexSet
import java.util.Locale

/**
 * owner is the only constructor input, and equals, hashCode and toString use nothing else. Two
 * instances with the same owner compare equal even when every other field differs, so putting them
 * in one HashSet or HashMap keeps only one of them.
 */
class CacheState(val owner: VendorListStore) {

    /**
     * All three flags start false and change only through setEnabled, setActive and setReady.
     * handle reports each of them as a BoolValue, and isEnabled also exposes the first one.
     */
    private var enabled = false
    private var active = false
    private var ready = false
    /**
     * Starts at 0, and setOffset accepts only a Failure whose code is 0 or more. resolveKey falls
     * back to this value whenever keyMap is empty, and handle returns it as an IntValue.
     */
    private var offset: Int = 0

    /**
     * Both time fields are declared null here, but the init block below overwrites them through
     * initClock, so a new instance starts with non-null values. Later calls to setTimestamp or
     * setDeadline may put null back, and handle then returns a LongValue holding null.
     */
    private var timestamp: Long? = null
    private var deadline: Long? = null

    /**
     * parent starts as the same reference as owner. No method shown here reassigns it, so
     * getParent returns owner.
     */
    private var parent: VendorListStore = owner
    /**
     * Starts true and is read only through isValid.
     */
    private var valid: Boolean = true

    /**
     * The default is built from a two-character array. Index 1 is written first, and index 0 is
     * copied from it with an XOR by 0, so both characters are equal. intern() returns the pooled
     * instance of that text.
     */
    private var label: String = run {
        val chars = CharArray(2)
        chars[1] = (0xffffad87 xor 0xffffadc6).toInt().toChar()
        chars[0] = (chars[1].code xor 0).toChar()
        String(chars).intern()
    }
    /**
     * Starts at 2. setLimit copies any Failure code in without a range check, unlike the size and
     * depth setters.
     */
    private var limit: Int = 2

    /**
     * Sizes are stored wrapped in ConsentResult.Failure rather than as plain Ints. handle returns
     * the wrapper object itself as a NodeValue, and getMaxSize unwraps maxSize's code. The
     * defaults are 0 for minSize and 5 for maxSize.
     */
    private var minSize: ConsentResult.Failure = ConsentResult.Failure(0)
    private var maxSize: ConsentResult.Failure = ConsentResult.Failure(5)

    /**
     * Built the same way as label's default: index 1 first, then index 0 derived from it. Unlike
     * label, setTag replaces this value without checking it against any pattern.
     */
    private var tag: String = run {
        val chars = CharArray(2)
        chars[1] = (0x248c xor 0x24c2).toChar()
        chars[0] = (chars[1].code xor 0xb).toChar()
        String(chars).intern()
    }

    /**
     * Depth and row-count wrappers all start at code 0. Their setters use different lower bounds:
     * minDepth needs a code above 1, maxDepth and rowCount need 0 or more.
     */
    private var minDepth: ConsentResult.Failure = ConsentResult.Failure(0)
    private var maxDepth: ConsentResult.Failure = ConsentResult.Failure(0)
    private var rowCount: ConsentResult.Failure = ConsentResult.Failure(0)

    /**
     * Each IntIndexSet field starts as its own fresh instance, so no two fields share a set at
     * construction. Setters replace the reference wholesale, and the clear methods empty whichever
     * instance is held at the time.
     */
    private var history = IntIndexSet()
    private var queue = IntIndexSet()
    private var pending = IntIndexSet()
    private var done = IntIndexSet()
    private var cache = IntIndexSet()
    private var buffer = IntIndexSet()
    private var index = IntIndexSet()

    /**
     * LinkedHashMap keeps insertion order, but resolveKey sorts the keys numerically, so the
     * insertion order has no effect on its result. Every key must parse as an Int, or KeyOrder
     * throws NumberFormatException while sorting.
     */
    private val keyMap: MutableMap<String, Any?> = LinkedHashMap()

    /**
     * The remaining sets and the policy follow the same rule as above: each starts as a fresh
     * instance, and only its setter replaces the reference.
     */
    private var stash = IntIndexSet()
    private var spare = IntIndexSet()
    private var tags = IntIndexSet()
    private var refs = IntIndexSet()
    /**
     * handle returns this policy as a RefValue, and getPolicy exposes the same instance.
     */
    private var policy = EvictionPolicy()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block comes
     * after timestamp and deadline are set to null, so the values initClock writes are the ones
     * that remain. If the block were moved above those declarations, the null initializers would
     * overwrite the clock values.
     */
    init {
        initClock()
    }

    /**
     * Either replaces label with an upper-cased copy of value or throws. An argument that fails
     * the check leaves the current label untouched.
     */
    fun setLabel(value: String) {
        // The regular expression is assembled one character at a time in a scrambled index order.
        // Each character is XORed from a constant or from a character already placed, so the
        // statements must stay in this order for every slot to be filled from a value that already
        // exists.
        val pattern = CharArray(12)
        pattern[8] = (0x3b47 xor 0x3b3c).toChar()
        pattern[7] = (pattern[8].code xor 0x52).toChar()
        pattern[11] = (pattern[7].code xor 0xd).toChar()
        pattern[0] = (pattern[7].code xor 0x77).toChar()
        pattern[10] = (pattern[0].code xor 0x23).toChar()
        pattern[6] = (pattern[7].code xor 0x74).toChar()
        pattern[1] = (pattern[7].code xor 1).toChar()
        pattern[4] = (pattern[10].code xor 0x50).toChar()
        pattern[5] = (pattern[1].code xor 0x52).toChar()
        pattern[3] = (pattern[0].code xor 0x1f).toChar()
        pattern[9] = (pattern[5].code xor 0x48).toChar()
        pattern[2] = (pattern[8].code xor 0x20).toChar()
        // Regex.matches requires the whole input to match, not just a substring. The pattern is
        // compiled again on every call.
        if (Regex(String(pattern).intern()).matches(value)) {
            // Locale.ROOT makes the upper-casing independent of the device's default locale, so
            // the same input always yields the same stored label.
            label = value.uppercase(Locale.ROOT)
            return
        }
        // The rejection path assembles its message the same way, then throws CacheException
        // carrying both the message and the rejected value.
        val chars = CharArray(20)
        chars[13] = (0x5099 xor 0x50ed).toChar()
        chars[16] = (chars[13].code xor 0x37).toChar()
        chars[18] = (chars[16].code xor 0x27).toChar()
        chars[4] = (chars[13].code xor 0x1d).toChar()
        chars[15] = (chars[16].code xor 0x3a).toChar()
        chars[3] = (chars[18].code xor 8).toChar()
        chars[9] = (chars[4].code xor 0x2a).toChar()
        chars[5] = (chars[4].code xor 0x1a).toChar()
        chars[2] = (chars[13].code xor 0x16).toChar()
        chars[11] = (chars[18].code xor 0x11).toChar()
        chars[14] = (chars[11].code xor 7).toChar()
        chars[7] = (chars[15].code xor 0x1c).toChar()
        chars[10] = (chars[16].code xor 0x2c).toChar()
        chars[19] = (chars[16].code xor 0x26).toChar()
        chars[8] = (chars[7].code xor 0x17).toChar()
        chars[12] = (chars[5].code xor 0x1d).toChar()
        chars[6] = (chars[5].code xor 0x1b).toChar()
        chars[1] = (chars[14].code xor 7).toChar()
        chars[17] = (chars[7].code xor 0xa).toChar()
        chars[0] = (chars[2].code xor 0x12).toChar()
        throw CacheException(String(chars).intern(), value)
    }

    /**
     * These setters store the caller's reference directly. Later mutation by the caller shows up
     * through handle and the getters, and clearX calls empty the caller's set too.
     */
    fun setBuffer(value: IntIndexSet) { buffer = value }
    fun setIndex(value: IntIndexSet) { index = value }
    fun setCache(value: IntIndexSet) { cache = value }
    fun setPolicy(value: EvictionPolicy) { policy = value }
    fun setQueue(value: IntIndexSet) { queue = value }
    fun setPending(value: IntIndexSet) { pending = value }
    /**
     * Plain flag and reference setters with no validation. Any Boolean or instance is accepted.
     */
    fun setReady(value: Boolean) { ready = value }
    fun setHistory(value: IntIndexSet) { history = value }
    fun setActive(value: Boolean) { active = value }
    fun setStash(value: IntIndexSet) { stash = value }
    fun setSpare(value: IntIndexSet) { spare = value }

    /**
     * Needs a Failure with a code of 0 or more. A Success-type or other subtype throws one
     * message, and a negative code throws another. For example, Failure(-1) throws and Failure(0)
     * is stored as the same object.
     */
    fun setRowCount(value: ConsentResult) {
        // The message comes from typeMessageChars. Its seed is a constant sum evaluated at the
        // call, and it determines the first character the helper derives.
        if (value !is ConsentResult.Failure) throw CacheException(String(typeMessageChars(2021247148 - 936544514 + 16)).intern(), value)
        // Range violations use the other helper, rangeMessageChars, with its own constant seed.
        if (value.code < 0) throw CacheException(String(rangeMessageChars(2082279072 - 1360030242 - 39)).intern(), value)
        if (value.code >= 0) {
            rowCount = value
        }
    }

    /**
     * Plain reference setters, like those above. The stored set is the caller's own instance.
     */
    fun setRefs(value: IntIndexSet) { refs = value }
    fun setTags(value: IntIndexSet) { tags = value }

    /**
     * Only a Failure changes limit. Any other ConsentResult returns quietly and leaves limit as it
     * was. There is no bound check, so Failure(-3) sets limit to -3.
     */
    fun setLimit(value: ConsentResult) {
        if (value is ConsentResult.Failure) {
            limit = value.code
        }
    }

    /**
     * Empties the pending instance currently held. If that instance came from setPending, the
     * caller's set is emptied as well.
     */
    fun clearPending() {
        pending.clear()
    }

    /**
     * Same pattern: the stash instance held right now is mutated, not replaced.
     */
    fun clearStash() {
        stash.clear()
    }

    /**
     * Same pattern: spare is cleared in place.
     */
    fun clearSpare() {
        spare.clear()
    }

    /**
     * Clears five sets: queue, pending, stash, spare and history. done, cache, buffer, index, tags
     * and refs keep their contents, and the scalar fields and the policy are not touched.
     */
    fun clearAll() {
        queue.clear()
        pending.clear()
        stash.clear()
        spare.clear()
        history.clear()
    }

    // Matches the key by hash first, then by its full name.
    fun handle(key: String): Result {
        // Each of the 26 branches rebuilds its expected name only after the hash matches, so a
        // call builds at most one candidate string before the final error message. If a key shares
        // a hash with a branch but differs in text, the equality check fails, the when block ends,
        // and control reaches the throw below, just like for an unknown hash. Set-typed fields are
        // returned as the live instance, so changes made through the Result change this object.
        when (key.hashCode()) {
            -2115730175 -> {
                // On a full match, this branch wraps the current stash set in a HandleValue. The
                // wrapper holds the same reference as the field, not a copy.
                val chars = CharArray(14)
                chars[12] = (0xffff91ff xor 0xffff918b).toInt().toChar()
                chars[1] = (chars[12].code xor 0x11).toChar()
                chars[13] = (chars[12].code xor 7).toChar()
                chars[5] = (chars[1].code xor 0x17).toChar()
                chars[10] = (chars[5].code xor 0x17).toChar()
                chars[7] = (chars[5].code xor 0x1d).toChar()
                chars[0] = (chars[7].code xor 0x19).toChar()
                chars[9] = (chars[10].code xor 0x16).toChar()
                chars[8] = (chars[12].code xor 0x1a).toChar()
                chars[2] = (chars[12].code xor 0x1a).toChar()
                chars[11] = (chars[9].code xor 0x1d).toChar()
                chars[3] = (chars[5].code xor 0x16).toChar()
                chars[4] = (chars[0].code xor 0x19).toChar()
                chars[6] = (chars[10].code xor 0x26).toChar()
                if (key == String(chars).intern()) {
                    return Result.HandleValue(stash)
                }
            }
            -2076485454 -> {
                val chars = CharArray(10)
                // This branch confirms its name and returns maxDepth's Failure wrapper as a
                // NodeValue. Callers read the code from that object.
                chars[0] = (0x3f41 xor 0x3f22).toChar()
                chars[3] = (chars[0].code xor 0x35).toChar()
                chars[7] = (chars[0].code xor 0xa).toChar()
                chars[8] = (chars[7].code xor 6).toChar()
                chars[1] = (chars[3].code xor 0x3b).toChar()
                chars[4] = (chars[0].code xor 6).toChar()
                chars[5] = (chars[3].code xor 0x24).toChar()
                chars[6] = (chars[3].code xor 0x25).toChar()
                chars[2] = (chars[8].code xor 0x1f).toChar()
                chars[9] = (chars[6].code xor 0x1d).toChar()
                if (key == String(chars).intern()) {
                    return Result.NodeValue(maxDepth)
                }
            }
            -2014745908 -> {
                val chars = CharArray(17)
                // On a match, offset is returned as an IntValue. Because Int is a value type, the
                // result does not follow later setOffset calls.
                chars[13] = (0xffffdd3e xor 0xffffdd51).toInt().toChar()
                chars[4] = (chars[13].code xor 0x1a).toChar()
                chars[7] = (chars[4].code xor 0x1a).toChar()
                chars[2] = (chars[13].code xor 2).toChar()
                chars[1] = (chars[2].code xor 0x18).toChar()
                chars[0] = (chars[2].code xor 3).toChar()
                chars[12] = (chars[1].code xor 5).toChar()
                chars[9] = (chars[1].code xor 0x25).toChar()
                chars[3] = (chars[7].code xor 0x2c).toChar()
                chars[6] = (chars[9].code xor 0x24).toChar()
                chars[11] = (chars[0].code xor 0x1c).toChar()
                chars[10] = (chars[0].code xor 0x1b).toChar()
                chars[14] = (chars[1].code xor 6).toChar()
                chars[5] = (chars[9].code xor 0x23).toChar()
                chars[8] = (chars[9].code xor 0x3d).toChar()
                chars[15] = (chars[13].code xor 0xa).toChar()
                chars[16] = (chars[11].code xor 1).toChar()
                if (key == String(chars).intern()) {
                    return Result.IntValue(offset)
                }
            }
            -1710804154 -> {
                val chars = CharArray(13)
                // This branch hands back the maxSize wrapper. After setMaxSize that is the freshly
                // built Failure, not the argument passed to the setter.
                chars[1] = (0x2b77 xor 0x2b18).toChar()
                chars[12] = (chars[1].code xor 1).toChar()
                chars[2] = (chars[1].code xor 3).toChar()
                chars[11] = (chars[2].code xor 3).toChar()
                chars[3] = (chars[12].code xor 7).toChar()
                chars[9] = (chars[2].code xor 0x1f).toChar()
                chars[8] = (chars[9].code xor 1).toChar()
                chars[4] = (chars[8].code xor 0x11).toChar()
                chars[7] = (chars[3].code xor 0xc).toChar()
                chars[10] = (chars[2].code xor 5).toChar()
                chars[6] = (chars[7].code xor 0x33).toChar()
                chars[5] = (chars[4].code xor 0x1a).toChar()
                chars[0] = (chars[4].code xor 0x13).toChar()
                if (key == String(chars).intern()) {
                    return Result.NodeValue(maxSize)
                }
            }
            -879778089 -> {
                val chars = CharArray(15)
                // The queue set is returned as a HandleValue wrapping the live instance. clearAll
                // would empty it for every holder.
                chars[10] = (0x4656 xor 0x4625).toChar()
                chars[9] = (chars[10].code xor 0x1d).toChar()
                chars[5] = (chars[9].code xor 0x1d).toChar()
                chars[0] = (chars[5].code xor 3).toChar()
                chars[11] = (chars[5].code xor 0x16).toChar()
                chars[12] = (chars[11].code xor 0xb).toChar()
                chars[14] = (chars[0].code xor 3).toChar()
                chars[6] = (chars[14].code xor 0x16).toChar()
                chars[3] = (chars[11].code xor 0x15).toChar()
                chars[7] = (chars[10].code xor 0x30).toChar()
                chars[1] = (chars[11].code xor 0x10).toChar()
                chars[8] = (chars[0].code xor 0x1f).toChar()
                chars[4] = (chars[11].code xor 0xa).toChar()
                chars[13] = (chars[14].code xor 7).toChar()
                chars[2] = (chars[7].code xor 0x31).toChar()
                if (key == String(chars).intern()) {
                    return Result.HandleValue(queue)
                }
            }
            -740692217 -> {
                val chars = CharArray(20)
                // On a match, the current label is returned as a StringValue. That is either the
                // two-character default or an upper-cased value that passed setLabel's pattern.
                chars[18] = (0x783 xor 0x7e7).toChar()
                chars[1] = (chars[18].code xor 0x11).toChar()
                chars[2] = (chars[18].code xor 6).toChar()
                chars[13] = (chars[18].code xor 0x10).toChar()
                chars[8] = (chars[1].code xor 7).toChar()
                chars[15] = (chars[18].code xor 0x1d).toChar()
                chars[16] = (chars[8].code xor 0x31).toChar()
                chars[12] = (chars[1].code xor 0x1b).toChar()
                chars[9] = (chars[12].code xor 0x2d).toChar()
                chars[10] = (chars[16].code xor 0x2c).toChar()
                chars[3] = (chars[2].code xor 0xe).toChar()
                chars[7] = (chars[2].code xor 7).toChar()
                chars[5] = (chars[8].code xor 1).toChar()
                chars[0] = (chars[16].code xor 0x33).toChar()
                chars[19] = (chars[0].code xor 0x15).toChar()
                chars[14] = (chars[15].code xor 0xb).toChar()
                chars[11] = (chars[5].code xor 6).toChar()
                chars[4] = (chars[9].code xor 0x2a).toChar()
                chars[6] = (chars[1].code xor 0x1d).toChar()
                chars[17] = (chars[8].code xor 0x1d).toChar()
                if (key == String(chars).intern()) {
                    return Result.StringValue(label)
                }
            }
            -442009786 -> {
                val chars = CharArray(23)
                // The buffer set is returned by reference. clearAll does not touch this set, so
                // only setBuffer or the caller changes it.
                chars[13] = (0xfffff48c xor 0xfffff4e3).toInt().toChar()
                chars[9] = (chars[13].code xor 0x2c).toChar()
                chars[14] = (chars[13].code xor 2).toChar()
                chars[12] = (chars[13].code xor 0x1b).toChar()
                chars[15] = (chars[12].code xor 0x37).toChar()
                chars[10] = (chars[12].code xor 1).toChar()
                chars[8] = (chars[13].code xor 0x1d).toChar()
                chars[7] = (chars[8].code xor 0x17).toChar()
                chars[20] = (chars[9].code xor 0x2d).toChar()
                chars[5] = (chars[13].code xor 0x1c).toChar()
                chars[16] = (chars[7].code xor 0xa).toChar()
                chars[22] = (chars[16].code xor 0x1c).toChar()
                chars[11] = (chars[22].code xor 0).toChar()
                chars[21] = (chars[5].code xor 7).toChar()
                chars[17] = (chars[7].code xor 0xb).toChar()
                chars[0] = (chars[5].code xor 3).toChar()
                chars[3] = (chars[22].code xor 0x1f).toChar()
                chars[18] = (chars[11].code xor 0).toChar()
                chars[6] = (chars[8].code xor 0x1a).toChar()
                chars[2] = (chars[13].code xor 0xd).toChar()
                chars[19] = (chars[7].code xor 0).toChar()
                chars[4] = (chars[0].code xor 0x19).toChar()
                chars[1] = (chars[0].code xor 5).toChar()
                if (key == String(chars).intern()) {
                    return Result.HandleValue(buffer)
                }
            }
            -145526490 -> {
                val chars = CharArray(13)
                // The minSize wrapper is returned. setMinSize stores its argument object directly,
                // so this can be the caller's own Failure instance.
                chars[9] = (0xffffeb0e xor 0xffffeb7c).toInt().toChar()
                chars[10] = (chars[9].code xor 0x17).toChar()
                chars[3] = (chars[10].code xor 0x16).toChar()
                chars[5] = (chars[9].code xor 0x1c).toChar()
                chars[2] = (chars[5].code xor 0).toChar()
                chars[4] = (chars[2].code xor 0xb).toChar()
                chars[12] = (chars[5].code xor 0).toChar()
                chars[7] = (chars[3].code xor 0x20).toChar()
                chars[6] = (chars[5].code xor 0x1a).toChar()
                chars[0] = (chars[10].code xor 6).toChar()
                chars[11] = (chars[12].code xor 0xb).toChar()
                chars[1] = (chars[11].code xor 0xa).toChar()
                chars[8] = (chars[11].code xor 6).toChar()
                if (key == String(chars).intern()) {
                    return Result.NodeValue(minSize)
                }
            }
            -117505923 -> {
                val chars = CharArray(17)
                // The enabled flag is returned as a BoolValue snapshot. isEnabled returns the same
                // value without going through the key lookup.
                chars[11] = (0x561 xor 0x504).toChar()
                chars[6] = (chars[11].code xor 0xc).toChar()
                chars[3] = (chars[6].code xor 0xc).toChar()
                chars[13] = (chars[3].code xor 0xc).toChar()
                chars[9] = (chars[11].code xor 0x36).toChar()
                chars[12] = (chars[6].code xor 0xa).toChar()
                chars[7] = (chars[13].code xor 0xa).toChar()
                chars[8] = (chars[12].code xor 6).toChar()
                chars[14] = (chars[9].code xor 0x35).toChar()
                chars[15] = (chars[7].code xor 0xa).toChar()
                chars[2] = (chars[13].code xor 0x3a).toChar()
                chars[4] = (chars[13].code xor 0x1b).toChar()
                chars[1] = (chars[12].code xor 0x10).toChar()
                chars[10] = (chars[2].code xor 0x23).toChar()
                chars[0] = (chars[4].code xor 0x1b).toChar()
                chars[5] = (chars[2].code xor 0x25).toChar()
                chars[16] = (chars[2].code xor 0x30).toChar()
                if (key == String(chars).intern()) {
                    return Result.BoolValue(enabled)
                }
            }
            // The shortest candidate name, five characters. On a match, the minDepth wrapper is
            // returned, which holds 0 by default and above 1 after a successful setMinDepth.
            94785793 -> {
                val chars = CharArray(5)
                chars[2] = (0xffff88e4 xor 0xffff8894).toInt().toChar()
                chars[0] = (chars[2].code xor 0x13).toChar()
                chars[4] = (chars[2].code xor 0x14).toChar()
                chars[3] = (chars[0].code xor 0x2a).toChar()
                chars[1] = (chars[4].code xor 9).toChar()
                if (key == String(chars).intern()) {
                    return Result.NodeValue(minDepth)
                }
            }
            // The only branch that yields a RefValue: the EvictionPolicy instance currently held,
            // shared with getPolicy.
            204489283 -> {
                val chars = CharArray(21)
                chars[6] = (0xffffcaa0 xor 0xffffcac8).toInt().toChar()
                chars[4] = (chars[6].code xor 1).toChar()
                chars[8] = (chars[4].code xor 0x1b).toChar()
                chars[17] = (chars[8].code xor 0x1b).toChar()
                chars[0] = (chars[4].code xor 0x19).toChar()
                chars[3] = (chars[0].code xor 0x1c).toChar()
                chars[5] = (chars[3].code xor 0x1f).toChar()
                chars[14] = (chars[6].code xor 1).toChar()
                chars[2] = (chars[3].code xor 0xe).toChar()
                chars[15] = (chars[8].code xor 0x11).toChar()
                chars[16] = (chars[6].code xor 0x1c).toChar()
                chars[18] = (chars[8].code xor 0x1d).toChar()
                chars[9] = (chars[18].code xor 0x3d).toChar()
                chars[1] = (chars[14].code xor 0x1c).toChar()
                chars[12] = (chars[5].code xor 7).toChar()
                chars[20] = (chars[3].code xor 0x1f).toChar()
                chars[19] = (chars[9].code xor 0x3c).toChar()
                chars[7] = (chars[4].code xor 0xc).toChar()
                chars[11] = (chars[12].code xor 7).toChar()
                chars[13] = (chars[5].code xor 1).toChar()
                chars[10] = (chars[1].code xor 0x10).toChar()
                if (key == String(chars).intern()) {
                    return Result.RefValue(policy)
                }
            }
            // limit is returned as an IntValue. Because setLimit skips any range check, this can
            // be negative.
            351608024 -> {
                val chars = CharArray(7)
                chars[6] = (0x2726 xor 0x2748).toChar()
                chars[2] = (chars[6].code xor 0x1c).toChar()
                chars[1] = (chars[6].code xor 0xb).toChar()
                chars[5] = (chars[1].code xor 0xa).toChar()
                chars[0] = (chars[5].code xor 0x19).toChar()
                chars[4] = (chars[0].code xor 0x1f).toChar()
                chars[3] = (chars[6].code xor 0x1d).toChar()
                if (key == String(chars).intern()) {
                    return Result.IntValue(limit)
                }
            }
            // The active flag is returned as a BoolValue. It is false until setActive is called.
            439958894 -> {
                val chars = CharArray(20)
                chars[4] = (0x6520 xor 0x654f).toChar()
                chars[11] = (chars[4].code xor 0xe).toChar()
                chars[1] = (chars[4].code xor 0x1c).toChar()
                chars[13] = (chars[1].code xor 0x17).toChar()
                chars[6] = (chars[13].code xor 0x37).toChar()
                chars[17] = (chars[1].code xor 0x10).toChar()
                chars[5] = (chars[6].code xor 0x3d).toChar()
                chars[0] = (chars[1].code xor 6).toChar()
                chars[12] = (chars[6].code xor 0x21).toChar()
                chars[15] = (chars[5].code xor 0x1a).toChar()
                chars[19] = (chars[1].code xor 0).toChar()
                chars[10] = (chars[0].code xor 0x11).toChar()
                chars[2] = (chars[15].code xor 0x11).toChar()
                chars[7] = (chars[13].code xor 0x10).toChar()
                chars[8] = (chars[12].code xor 0x13).toChar()
                chars[9] = (chars[10].code xor 0xa).toChar()
                chars[3] = (chars[19].code xor 0x3d).toChar()
                chars[18] = (chars[0].code xor 0x1e).toChar()
                chars[14] = (chars[11].code xor 0x32).toChar()
                chars[16] = (chars[18].code xor 0xa).toChar()
                if (key == String(chars).intern()) {
                    return Result.BoolValue(active)
                }
            }
            // The pending set is returned by reference. Both clearPending and clearAll empty it.
            501667126 -> {
                val chars = CharArray(26)
                chars[17] = (0xffff90ec xor 0xffff90a5).toInt().toChar()
                chars[9] = (chars[17].code xor 0x2e).toChar()
                chars[14] = (chars[9].code xor 6).toChar()
                chars[10] = (chars[9].code xor 0xe).toChar()
                chars[7] = (chars[17].code xor 5).toChar()
                chars[20] = (chars[9].code xor 2).toChar()
                chars[15] = (chars[10].code xor 0x1d).toChar()
                chars[8] = (chars[9].code xor 2).toChar()
                chars[6] = (chars[15].code xor 0x11).toChar()
                chars[2] = (chars[9].code xor 0x15).toChar()
                chars[19] = (chars[15].code xor 0).toChar()
                chars[23] = (chars[17].code xor 0x3a).toChar()
                chars[11] = (chars[14].code xor 0x15).toChar()
                chars[3] = (chars[9].code xor 0x17).toChar()
                chars[4] = (chars[15].code xor 0x1b).toChar()
                chars[1] = (chars[15].code xor 1).toChar()
                chars[0] = (chars[4].code xor 0x1f).toChar()
                chars[18] = (chars[23].code xor 0x1d).toChar()
                chars[12] = (chars[15].code xor 0x1d).toChar()
                chars[25] = (chars[12].code xor 0x1a).toChar()
                chars[16] = (chars[1].code xor 0x10).toChar()
                chars[5] = (chars[23].code xor 0).toChar()
                chars[24] = (chars[17].code xor 0x3d).toChar()
                chars[13] = (chars[20].code xor 8).toChar()
                chars[22] = (chars[15].code xor 0x11).toChar()
                chars[21] = (chars[16].code xor 0x17).toChar()
                if (key == String(chars).intern()) {
                    return Result.HandleValue(pending)
                }
            }
            // The done set is returned by reference. It is one of the sets clearAll leaves intact.
            544050613 -> {
                val chars = CharArray(17)
                chars[14] = (0xffff8ade xor 0xffff8ab0).toInt().toChar()
                chars[11] = (chars[14].code xor 0).toChar()
                chars[2] = (chars[11].code xor 0xc).toChar()
                chars[4] = (chars[14].code xor 7).toChar()
                chars[16] = (chars[14].code xor 0x1d).toChar()
                chars[8] = (chars[2].code xor 0x10).toChar()
                chars[1] = (chars[2].code xor 0x17).toChar()
                chars[0] = (chars[8].code xor 2).toChar()
                chars[5] = (chars[2].code xor 0x11).toChar()
                chars[10] = (chars[4].code xor 6).toChar()
                chars[7] = (chars[10].code xor 0xa).toChar()
                chars[6] = (chars[10].code xor 7).toChar()
                chars[12] = (chars[1].code xor 6).toChar()
                chars[13] = (chars[7].code xor 0).toChar()
                chars[3] = (chars[4].code xor 5).toChar()
                chars[9] = (chars[0].code xor 0x33).toChar()
                chars[15] = (chars[1].code xor 1).toChar()
                if (key == String(chars).intern()) {
                    return Result.HandleValue(done)
                }
            }
            // The ready flag is returned as a BoolValue.
            568283376 -> {
                val chars = CharArray(19)
                chars[12] = (0x407e xor 0x401b).toChar()
                chars[10] = (chars[12].code xor 0x31).toChar()
                chars[5] = (chars[10].code xor 0x27).toChar()
                chars[16] = (chars[12].code xor 0).toChar()
                chars[8] = (chars[10].code xor 0x3a).toChar()
                chars[18] = (chars[5].code xor 7).toChar()
                chars[4] = (chars[8].code xor 1).toChar()
                chars[7] = (chars[10].code xor 0x1b).toChar()
                chars[11] = (chars[5].code xor 1).toChar()
                chars[0] = (chars[8].code xor 0x1e).toChar()
                chars[3] = (chars[4].code xor 0x1f).toChar()
                chars[14] = (chars[11].code xor 6).toChar()
                chars[9] = (chars[12].code xor 0).toChar()
                chars[13] = (chars[5].code xor 0x12).toChar()
                chars[1] = (chars[8].code xor 0x1b).toChar()
                chars[15] = (chars[12].code xor 8).toChar()
                chars[17] = (chars[4].code xor 1).toChar()
                chars[6] = (chars[13].code xor 4).toChar()
                chars[2] = (chars[13].code xor 0x13).toChar()
                if (key == String(chars).intern()) {
                    return Result.BoolValue(ready)
                }
            }
            // On a match, tag is returned as a StringValue. Unlike label, it may hold any text,
            // because setTag does not check it.
            680983954 -> {
                val chars = CharArray(15)
                chars[7] = (0xffff9e7f xor 0xffff9e33).toInt().toChar()
                chars[1] = (chars[7].code xor 0x23).toChar()
                chars[10] = (chars[1].code xor 8).toChar()
                chars[4] = (chars[7].code xor 0x29).toChar()
                chars[12] = (chars[7].code xor 0x2d).toChar()
                chars[5] = (chars[1].code xor 1).toChar()
                chars[14] = (chars[4].code xor 0).toChar()
                chars[13] = (chars[10].code xor 0).toChar()
                chars[3] = (chars[14].code xor 0x16).toChar()
                chars[11] = (chars[1].code xor 0x1a).toChar()
                chars[8] = (chars[7].code xor 0x2d).toChar()
                chars[9] = (chars[5].code xor 0).toChar()
                chars[6] = (chars[12].code xor 0x15).toChar()
                chars[0] = (chars[12].code xor 2).toChar()
                chars[2] = (chars[10].code xor 9).toChar()
                if (key == String(chars).intern()) {
                    return Result.StringValue(tag)
                }
            }
            // The spare set is returned by reference. clearSpare and clearAll both empty it.
            1000364236 -> {
                val chars = CharArray(25)
                chars[5] = (0x1454 xor 0x1426).toChar()
                chars[10] = (chars[5].code xor 6).toChar()
                chars[24] = (chars[5].code xor 1).toChar()
                chars[15] = (chars[5].code xor 0x17).toChar()
                chars[1] = (chars[10].code xor 0x11).toChar()
                chars[4] = (chars[10].code xor 0x1b).toChar()
                chars[12] = (chars[4].code xor 2).toChar()
                chars[3] = (chars[4].code xor 0xb).toChar()
                chars[23] = (chars[4].code xor 0x1b).toChar()
                chars[22] = (chars[3].code xor 0x17).toChar()
                chars[13] = (chars[5].code xor 0x13).toChar()
                chars[17] = (chars[3].code xor 0xa).toChar()
                chars[2] = (chars[23].code xor 0x1a).toChar()
                chars[21] = (chars[3].code xor 1).toChar()
                chars[14] = (chars[22].code xor 7).toChar()
                chars[8] = (chars[2].code xor 9).toChar()
                chars[11] = (chars[5].code xor 0x1b).toChar()
                chars[7] = (chars[1].code xor 0).toChar()
                chars[6] = (chars[13].code xor 0x2d).toChar()
                chars[20] = (chars[5].code xor 0).toChar()
                chars[16] = (chars[1].code xor 0x2c).toChar()
                chars[0] = (chars[12].code xor 0x1b).toChar()
                chars[19] = (chars[4].code xor 0xa).toChar()
                chars[9] = (chars[24].code xor 0x1a).toChar()
                chars[18] = (chars[11].code xor 0x1d).toChar()
                if (key == String(chars).intern()) {
                    return Result.HandleValue(spare)
                }
            }
            // timestamp is returned as a LongValue. It holds initClock's value unless setTimestamp
            // has replaced it, possibly with null.
            1028554472 -> {
                val chars = CharArray(7)
                chars[2] = (0xffffb0f8 xor 0xffffb09d).toInt().toChar()
                chars[6] = (chars[2].code xor 1).toChar()
                chars[5] = (chars[2].code xor 0).toChar()
                chars[0] = (chars[6].code xor 7).toChar()
                chars[3] = (chars[0].code xor 2).toChar()
                chars[1] = (chars[2].code xor 0x17).toChar()
                chars[4] = (chars[2].code xor 0x11).toChar()
                if (key == String(chars).intern()) {
                    return Result.LongValue(timestamp)
                }
            }
            // The longest candidate name, 34 characters. On a match, the live index set is
            // returned.
            1272166759 -> {
                val chars = CharArray(34)
                chars[21] = (0x107e xor 0x1013).toChar()
                chars[12] = (chars[21].code xor 0x19).toChar()
                chars[10] = (chars[21].code xor 0x18).toChar()
                chars[8] = (chars[10].code xor 7).toChar()
                chars[23] = (chars[10].code xor 1).toChar()
                chars[4] = (chars[23].code xor 0x1d).toChar()
                chars[9] = (chars[21].code xor 0x2e).toChar()
                chars[2] = (chars[8].code xor 0x10).toChar()
                chars[28] = (chars[12].code xor 0x11).toChar()
                chars[24] = (chars[4].code xor 0xc).toChar()
                chars[5] = (chars[10].code xor 6).toChar()
                chars[22] = (chars[12].code xor 0x15).toChar()
                chars[1] = (chars[4].code xor 0x1c).toChar()
                chars[17] = (chars[12].code xor 0x13).toChar()
                chars[27] = (chars[24].code xor 0x11).toChar()
                chars[0] = (chars[10].code xor 5).toChar()
                chars[33] = (chars[10].code xor 6).toChar()
                chars[15] = (chars[0].code xor 0x3c).toChar()
                chars[32] = (chars[10].code xor 1).toChar()
                chars[30] = (chars[17].code xor 2).toChar()
                chars[3] = (chars[4].code xor 5).toChar()
                chars[26] = (chars[21].code xor 3).toChar()
                chars[13] = (chars[32].code xor 0x1b).toChar()
                chars[19] = (chars[30].code xor 0x11).toChar()
                chars[11] = (chars[26].code xor 0x1d).toChar()
                chars[16] = (chars[12].code xor 0x11).toChar()
                chars[6] = (chars[22].code xor 9).toChar()
                chars[20] = (chars[23].code xor 0x1d).toChar()
                chars[14] = (chars[21].code xor 0).toChar()
                chars[7] = (chars[8].code xor 0x17).toChar()
                chars[25] = (chars[11].code xor 0x3a).toChar()
                chars[29] = (chars[2].code xor 0x10).toChar()
                chars[31] = (chars[26].code xor 0x1d).toChar()
                chars[18] = (chars[30].code xor 0xc).toChar()
                if (key == String(chars).intern()) {
                    return Result.HandleValue(index)
                }
            }
            // The cache set is returned by reference. Only setCache replaces it, and no clear
            // method in this class empties it.
            1401591704 -> {
                val chars = CharArray(28)
                chars[1] = (0xffffdf4f xor 0xffffdf3a).toInt().toChar()
                chars[8] = (chars[1].code xor 7).toChar()
                chars[10] = (chars[8].code xor 0x17).toChar()
                chars[25] = (chars[10].code xor 0x16).toChar()
                chars[17] = (chars[8].code xor 6).toChar()
                chars[9] = (chars[10].code xor 0x29).toChar()
                chars[19] = (chars[10].code xor 0x2c).toChar()
                chars[14] = (chars[17].code xor 0x1d).toChar()
                chars[5] = (chars[19].code xor 0x3a).toChar()
                chars[23] = (chars[5].code xor 1).toChar()
                chars[21] = (chars[5].code xor 7).toChar()
                chars[12] = (chars[19].code xor 0x20).toChar()
                chars[7] = (chars[21].code xor 0x11).toChar()
                chars[16] = (chars[7].code xor 4).toChar()
                chars[2] = (chars[12].code xor 0xb).toChar()
                chars[13] = (chars[12].code xor 0x1d).toChar()
                chars[4] = (chars[7].code xor 0xc).toChar()
                chars[26] = (chars[23].code xor 6).toChar()
                chars[15] = (chars[8].code xor 0x1f).toChar()
                chars[0] = (chars[4].code xor 0x19).toChar()
                chars[3] = (chars[9].code xor 0x20).toChar()
                chars[27] = (chars[5].code xor 0).toChar()
                chars[22] = (chars[7].code xor 0).toChar()
                chars[11] = (chars[16].code xor 6).toChar()
                chars[18] = (chars[15].code xor 8).toChar()
                chars[20] = (chars[21].code xor 0x1a).toChar()
                chars[6] = (chars[10].code xor 0xd).toChar()
                chars[24] = (chars[27].code xor 0x16).toChar()
                if (key == String(chars).intern()) {
                    return Result.HandleValue(cache)
                }
            }
            // deadline is returned as a LongValue. It starts equal to timestamp because initClock
            // assigns both from one reading.
            1649733957 -> {
                val chars = CharArray(11)
                chars[7] = (0xffffb945 xor 0xffffb924).toInt().toChar()
                chars[8] = (chars[7].code xor 0x15).toChar()
                chars[3] = (chars[7].code xor 0x15).toChar()
                chars[5] = (chars[7].code xor 0x11).toChar()
                chars[0] = (chars[7].code xor 0xd).toChar()
                chars[4] = (chars[7].code xor 0x34).toChar()
                chars[9] = (chars[5].code xor 0x15).toChar()
                chars[2] = (chars[3].code xor 7).toChar()
                chars[1] = (chars[5].code xor 0x11).toChar()
                chars[10] = (chars[5].code xor 0x14).toChar()
                chars[6] = (chars[1].code xor 5).toChar()
                if (key == String(chars).intern()) {
                    return Result.LongValue(deadline)
                }
            }
            // The rowCount wrapper is returned as a NodeValue. It holds a code of 0 or more, since
            // setRowCount rejects negatives.
            1722227698 -> {
                val chars = CharArray(17)
                chars[1] = (0xdbb xor 0xdde).toChar()
                chars[3] = (chars[1].code xor 1).toChar()
                chars[2] = (chars[1].code xor 0xb).toChar()
                chars[0] = (chars[1].code xor 0x13).toChar()
                chars[6] = (chars[1].code xor 0x29).toChar()
                chars[16] = (chars[6].code xor 0x22).toChar()
                chars[10] = (chars[1].code xor 0x33).toChar()
                chars[13] = (chars[16].code xor 0x1d).toChar()
                chars[14] = (chars[16].code xor 7).toChar()
                chars[12] = (chars[0].code xor 4).toChar()
                chars[9] = (chars[16].code xor 0x1a).toChar()
                chars[7] = (chars[12].code xor 0x1b).toChar()
                chars[15] = (chars[10].code xor 0x39).toChar()
                chars[5] = (chars[2].code xor 0x1c).toChar()
                chars[11] = (chars[0].code xor 0x13).toChar()
                chars[4] = (chars[6].code xor 0x23).toChar()
                chars[8] = (chars[10].code xor 0x25).toChar()
                if (key == String(chars).intern()) {
                    return Result.NodeValue(rowCount)
                }
            }
            // The history set is returned by reference. It is the one set clearAll empties without
            // a dedicated clear method.
            1886388920 -> {
                val chars = CharArray(20)
                chars[8] = (0xfffff38f xor 0xfffff3ea).toInt().toChar()
                chars[16] = (chars[8].code xor 0x11).toChar()
                chars[18] = (chars[8].code xor 0xb).toChar()
                chars[2] = (chars[16].code xor 0x11).toChar()
                chars[9] = (chars[16].code xor 0x15).toChar()
                chars[14] = (chars[16].code xor 0x3b).toChar()
                chars[15] = (chars[14].code xor 0x3f).toChar()
                chars[11] = (chars[9].code xor 0x14).toChar()
                chars[4] = (chars[15].code xor 0x19).toChar()
                chars[10] = (chars[9].code xor 0x15).toChar()
                chars[6] = (chars[16].code xor 0x18).toChar()
                chars[12] = (chars[18].code xor 0x1c).toChar()
                chars[0] = (chars[4].code xor 0x1a).toChar()
                chars[19] = (chars[16].code xor 7).toChar()
                chars[1] = (chars[18].code xor 0x1e).toChar()
                chars[7] = (chars[18].code xor 0x28).toChar()
                chars[5] = (chars[11].code xor 0x14).toChar()
                chars[17] = (chars[10].code xor 0x1d).toChar()
                chars[13] = (chars[19].code xor 0x16).toChar()
                chars[3] = (chars[12].code xor 0x11).toChar()
                if (key == String(chars).intern()) {
                    return Result.HandleValue(history)
                }
            }
            // The tags set is returned by reference.
            1982848911 -> {
                val chars = CharArray(16)
                chars[1] = (0xffffcfdb xor 0xffffcfbe).toInt().toChar()
                chars[0] = (chars[1].code xor 0x13).toChar()
                chars[7] = (chars[0].code xor 0x32).toChar()
                chars[8] = (chars[0].code xor 0x1f).toChar()
                chars[13] = (chars[8].code xor 0x1a).toChar()
                chars[4] = (chars[7].code xor 0x2b).toChar()
                chars[12] = (chars[0].code xor 0x19).toChar()
                chars[9] = (chars[4].code xor 0x1c).toChar()
                chars[5] = (chars[12].code xor 0x1d).toChar()
                chars[3] = (chars[12].code xor 0xb).toChar()
                chars[6] = (chars[0].code xor 5).toChar()
                chars[10] = (chars[0].code xor 0x15).toChar()
                chars[15] = (chars[10].code xor 7).toChar()
                chars[2] = (chars[8].code xor 7).toChar()
                chars[14] = (chars[8].code xor 0xc).toChar()
                chars[11] = (chars[8].code xor 5).toChar()
                if (key == String(chars).intern()) {
                    return Result.HandleValue(tags)
                }
            }
            // The last branch: the refs set is returned by reference.
            1995874045 -> {
                val chars = CharArray(14)
                chars[3] = (0xffffc9dd xor 0xffffc9b9).toInt().toChar()
                chars[13] = (chars[3].code xor 0).toChar()
                chars[6] = (chars[3].code xor 0x17).toChar()
                chars[11] = (chars[6].code xor 4).toChar()
                chars[4] = (chars[6].code xor 0x1c).toChar()
                chars[10] = (chars[6].code xor 0x1c).toChar()
                chars[2] = (chars[3].code xor 0xa).toChar()
                chars[0] = (chars[6].code xor 5).toChar()
                chars[9] = (chars[3].code xor 8).toChar()
                chars[12] = (chars[0].code xor 0x13).toChar()
                chars[1] = (chars[3].code xor 1).toChar()
                chars[8] = (chars[11].code xor 0x1b).toChar()
                chars[5] = (chars[8].code xor 0x1e).toChar()
                chars[7] = (chars[11].code xor 0x36).toChar()
                if (key == String(chars).intern()) {
                    return Result.HandleValue(refs)
                }
            }
        }
        // Reached both for unknown hashes and for hash matches whose text differs. The message is
        // assembled the same way as the candidates, and the offending key travels with the
        // exception.
        val chars = CharArray(32)
        chars[0] = (0x1d8f xor 0x1dda).toChar()
        chars[6] = (chars[0].code xor 0x75).toChar()
        chars[13] = (chars[6].code xor 0).toChar()
        chars[3] = (chars[0].code xor 0x37).toChar()
        chars[4] = (chars[6].code xor 0x4c).toChar()
        chars[21] = (chars[13].code xor 0x52).toChar()
        chars[23] = (chars[0].code xor 0x38).toChar()
        chars[17] = (chars[4].code xor 0).toChar()
        chars[24] = (chars[21].code xor 0x52).toChar()
        chars[15] = (chars[21].code xor 0x1b).toChar()
        chars[10] = (chars[17].code xor 0xb).toChar()
        chars[25] = (chars[21].code xor 0x26).toChar()
        chars[1] = (chars[4].code xor 2).toChar()
        chars[9] = (chars[4].code xor 0x4c).toChar()
        chars[28] = (chars[15].code xor 6).toChar()
        chars[19] = (chars[13].code xor 0).toChar()
        chars[29] = (chars[9].code xor 0x44).toChar()
        chars[2] = (chars[10].code xor 6).toChar()
        chars[7] = (chars[1].code xor 0x1a).toChar()
        chars[20] = (chars[25].code xor 0x32).toChar()
        chars[11] = (chars[28].code xor 0xa).toChar()
        chars[5] = (chars[29].code xor 1).toChar()
        chars[27] = (chars[20].code xor 0x2b).toChar()
        chars[14] = (chars[17].code xor 0xa).toChar()
        chars[31] = (chars[15].code xor 5).toChar()
        chars[8] = (chars[14].code xor 9).toChar()
        chars[12] = (chars[19].code xor 0x54).toChar()
        chars[26] = (chars[13].code xor 0x63).toChar()
        chars[16] = (chars[24].code xor 0x45).toChar()
        chars[22] = (chars[27].code xor 0x22).toChar()
        chars[30] = (chars[8].code xor 0xa).toChar()
        chars[18] = (chars[5].code xor 1).toChar()
        throw CacheException(String(chars).intern(), key)
    }

    /**
     * Returns parent, which starts as owner and has no setter in this class.
     */
    fun getParent(): VendorListStore = parent
    fun isEnabled(): Boolean = enabled

    // Uses the first numeric key of keyMap, or offset when the map is empty.
    fun resolveKey(): ConsentResult {
        // For example, keys "10", "2" and "7" sort numerically to 2, 7, 10, so 2 is used. A plain
        // string sort would have picked "10". A key that does not parse as an Int makes KeyOrder
        // throw NumberFormatException during the sort.
        val key = if (keyMap.isNotEmpty()) {
            // sortedWith copies the keys into a new list and sorts it, so keyMap itself is not
            // reordered. The cost is O(n log n) for each call.
            keyMap.keys.sortedWith(KeyOrder()).first().toInt()
        } else {
            offset
        }
        // Whichever number is chosen, it comes back wrapped as a Failure code, the same shape the
        // size and depth setters accept.
        return ConsentResult.Failure(key)
    }

    /**
     * Reference identity is checked first as a shortcut. Otherwise the result depends only on
     * owner's own equals, so mutable state never changes the outcome.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheState) return false
        if (owner != other.owner) return false
        return true
    }

    /**
     * Unwraps the code of the stored maxSize wrapper: 5 by default, and at least 0 after
     * setMaxSize.
     */
    fun getMaxSize(): Int = maxSize.code
    /**
     * The getters below return the stored instances, not copies. Mutating what they return changes
     * this object's state.
     */
    fun getPolicy(): EvictionPolicy = policy
    fun getQueue(): IntIndexSet = queue

    /**
     * Mirrors equals by hashing only owner, which keeps equal instances in the same hash bucket.
     */
    override fun hashCode(): Int {
        return owner.hashCode()
    }

    fun getPending(): IntIndexSet = pending
    fun getDone(): IntIndexSet = done
    fun getHistory(): IntIndexSet = history
    fun isValid(): Boolean = valid
    fun getStash(): IntIndexSet = stash
    fun getSpare(): IntIndexSet = spare
    fun getTags(): IntIndexSet = tags
    fun getLimit(): Int = limit

    /**
     * The bound here is strict: the code must be above 1. Failure(2) is stored, while Failure(1),
     * Failure(0) or any other subtype throws CacheException.
     */
    fun setMinDepth(value: ConsentResult) {
        if (value is ConsentResult.Failure && value.code > 1) {
            minDepth = value
            return
        }
        // A five-character message is assembled from one constant and XOR steps, then thrown
        // together with the rejected value.
        val chars = CharArray(5)
        chars[0] = (0x169f xor 0x16fc).toChar()
        chars[4] = (chars[0].code xor 7).toChar()
        chars[1] = (chars[0].code xor 0xe).toChar()
        chars[2] = (chars[0].code xor 0x13).toChar()
        chars[3] = (chars[1].code xor 0x24).toChar()
        throw CacheException(String(chars).intern(), value)
    }

    /**
     * Accepts a Failure with a code of 0 or more. Failure(0) is stored, Failure(-1) throws, and so
     * does any other subtype.
     */
    fun setMaxDepth(value: ConsentResult) {
        if (value is ConsentResult.Failure && value.code > -1) {
            maxDepth = value
            return
        }
        // Builds the rejection message for maxDepth and throws it with the value.
        val chars = CharArray(10)
        chars[2] = (0xffffeb02 xor 0xffffeb72).toInt().toChar()
        chars[6] = (chars[2].code xor 3).toChar()
        chars[0] = (chars[6].code xor 0x10).toChar()
        chars[1] = (chars[6].code xor 0x1e).toChar()
        chars[3] = (chars[6].code xor 0x25).toChar()
        chars[4] = (chars[1].code xor 8).toChar()
        chars[5] = (chars[1].code xor 0x1f).toChar()
        chars[8] = (chars[5].code xor 0x1d).toChar()
        chars[7] = (chars[4].code xor 0xc).toChar()
        chars[9] = (chars[6].code xor 0x1d).toChar()
        throw CacheException(String(chars).intern(), value)
    }

    /**
     * Stores any string, empty text included, without the pattern check that setLabel applies.
     */
    fun setTag(value: String) {
        tag = value
    }

    /**
     * Same bound as setMaxDepth, a code of 0 or more, but the argument object itself is stored.
     */
    fun setMinSize(value: ConsentResult) {
        if (value is ConsentResult.Failure && value.code > -1) {
            minSize = value
            return
        }
        // Builds the rejection message for minSize before throwing.
        val chars = CharArray(13)
        chars[2] = (0x65e7 xor 0x6589).toChar()
        chars[8] = (chars[2].code xor 0xd).toChar()
        chars[12] = (chars[2].code xor 0).toChar()
        chars[0] = (chars[2].code xor 0xd).toChar()
        chars[7] = (chars[2].code xor 0x3d).toChar()
        chars[5] = (chars[2].code xor 0).toChar()
        chars[1] = (chars[7].code xor 0x3c).toChar()
        chars[4] = (chars[0].code xor 6).toChar()
        chars[3] = (chars[8].code xor 0x10).toChar()
        chars[11] = (chars[4].code xor 0).toChar()
        chars[6] = (chars[8].code xor 0x17).toChar()
        chars[10] = (chars[0].code xor 6).toChar()
        chars[9] = (chars[0].code xor 0x11).toChar()
        throw CacheException(String(chars).intern(), value)
    }

    /**
     * Null is accepted here. After that, handle reports a LongValue holding null for this field.
     */
    fun setTimestamp(value: Long?) { timestamp = value }

    /**
     * Joins a fixed prefix assembled from XOR steps, owner's own toString, and a closing
     * parenthesis. Only owner appears in the text.
     */
    override fun toString(): String {
        val chars = CharArray(14)
        chars[12] = (0x19cc xor 0x1993).toChar()
        chars[3] = (chars[12].code xor 0x30).toChar()
        chars[11] = (chars[3].code xor 3).toChar()
        chars[9] = (chars[12].code xor 0x38).toChar()
        chars[6] = (chars[3].code xor 3).toChar()
        chars[1] = (chars[3].code xor 0x2c).toChar()
        chars[2] = (chars[6].code xor 0x21).toChar()
        chars[5] = (chars[11].code xor 9).toChar()
        chars[8] = (chars[9].code xor 0x38).toChar()
        chars[7] = (chars[3].code xor 0x47).toChar()
        chars[4] = (chars[8].code xor 0x3b).toChar()
        chars[0] = (chars[8].code xor 0xb).toChar()
        chars[10] = (chars[5].code xor 0x13).toChar()
        chars[13] = (chars[8].code xor 0x62).toChar()
        return String(chars).intern() + owner + ")"
    }

    /**
     * Reads one value from CalendarDate().startOfDay().timeMillis and assigns it to both fields.
     * Calling this again later overwrites whatever setTimestamp and setDeadline stored.
     */
    fun initClock() {
        // A single read keeps the two fields exactly equal. Two separate reads could differ if the
        // day changed between them.
        val defaultDate = CalendarDate().startOfDay().timeMillis
        deadline = defaultDate
        timestamp = defaultDate
    }

    /**
     * Unchecked flag setter. Its value is visible through isEnabled and through handle.
     */
    fun setEnabled(value: Boolean) { enabled = value }

    /**
     * Null is allowed, as with setTimestamp.
     */
    fun setDeadline(value: Long?) { deadline = value }

    /**
     * Any subtype other than Failure is mapped to -1, so it fails the check below and reaches the
     * same throw as a negative code. For example, Failure(3) sets offset to 3, while Failure(-2)
     * throws.
     */
    fun setOffset(value: ConsentResult) {
        val result: Int = if (value is ConsentResult.Failure) value.code else -1
        if (result >= 0) {
            offset = result
            return
        }
        // Builds the offset rejection message, then throws it with the original argument, not the
        // mapped -1.
        val chars = CharArray(17)
        chars[10] = (0xffffc6e7 xor 0xffffc692).toInt().toChar()
        chars[1] = (chars[10].code xor 0).toChar()
        chars[11] = (chars[1].code xor 7).toChar()
        chars[2] = (chars[11].code xor 0x1f).toChar()
        chars[4] = (chars[10].code xor 0).toChar()
        chars[0] = (chars[11].code xor 0x1c).toChar()
        chars[15] = (chars[4].code xor 0x10).toChar()
        chars[8] = (chars[10].code xor 0x18).toChar()
        chars[3] = (chars[15].code xor 0x26).toChar()
        chars[5] = (chars[8].code xor 0x1e).toChar()
        chars[6] = (chars[2].code xor 0x19).toChar()
        chars[13] = (chars[10].code xor 0x1a).toChar()
        chars[7] = (chars[10].code xor 0x1a).toChar()
        chars[9] = (chars[4].code xor 0x25).toChar()
        chars[16] = (chars[5].code xor 0).toChar()
        chars[14] = (chars[15].code xor 0x16).toChar()
        chars[12] = (chars[2].code xor 0x1d).toChar()
        throw CacheException(String(chars).intern(), value)
    }

    /**
     * Uses the same -1 mapping as setOffset. On success, a new Failure(size) is stored instead of
     * the argument, so the caller's object is never shared. For example, Failure(8) stores a
     * separate Failure(8).
     */
    fun setMaxSize(value: ConsentResult) {
        val size: Int = if (value is ConsentResult.Failure) value.code else -1
        if (size >= 0) {
            maxSize = ConsentResult.Failure(size)
            return
        }
        // Builds the maxSize rejection message and throws it with the argument.
        val chars = CharArray(13)
        chars[12] = (0x15eb xor 0x1585).toChar()
        chars[11] = (chars[12].code xor 1).toChar()
        chars[3] = (chars[11].code xor 6).toChar()
        chars[6] = (chars[12].code xor 0x38).toChar()
        chars[4] = (chars[12].code xor 0xd).toChar()
        chars[8] = (chars[11].code xor 0x1d).toChar()
        chars[1] = (chars[11].code xor 0).toChar()
        chars[5] = (chars[11].code xor 0x16).toChar()
        chars[9] = (chars[6].code xor 0x25).toChar()
        chars[10] = (chars[12].code xor 7).toChar()
        chars[7] = (chars[10].code xor 0xc).toChar()
        chars[0] = (chars[9].code xor 3).toChar()
        chars[2] = (chars[5].code xor 0x15).toChar()
        throw CacheException(String(chars).intern(), value)
    }

    /**
     * Stores the caller's set as done. No clear method here empties it.
     */
    fun setDone(value: IntIndexSet) { done = value }

    /**
     * Compares keys as Ints, not as text, so "9" sorts before "10". toInt throws
     * NumberFormatException for text that is not a number or lies outside the Int range.
     */
    private class KeyOrder : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            return o1.toInt().compareTo(o2.toInt())
        }
    }

    /**
     * The two helpers build the rangeMessageChars and typeMessageChars messages. They take a seed
     * instead of a fixed first character, so the text they produce depends on the caller's
     * argument.
     */
    companion object {
        /**
         * The seed is XORed with a constant to produce index 15. Every other character is chained
         * from that one, so changing the seed shifts the whole message.
         */
        private fun rangeMessageChars(seed: Int): CharArray {
            val chars = CharArray(17)
            // 0xffffa438 is a Long literal, so toInt() is needed before the XOR. toChar keeps only
            // the low 16 bits of the result.
            chars[15] = (0xffffa438.toInt() xor seed).toChar()
            chars[1] = (chars[15].code xor 0xa).toChar()
            chars[14] = (chars[15].code xor 6).toChar()
            chars[0] = (chars[14].code xor 0x1f).toChar()
            chars[3] = (chars[15].code xor 0xb).toChar()
            chars[8] = (chars[1].code xor 0x16).toChar()
            chars[5] = (chars[0].code xor 4).toChar()
            chars[4] = (chars[3].code xor 0xb).toChar()
            chars[13] = (chars[3].code xor 0x17).toChar()
            chars[12] = (chars[1].code xor 0x17).toChar()
            chars[2] = (chars[13].code xor 0x1d).toChar()
            chars[9] = (chars[12].code xor 6).toChar()
            chars[11] = (chars[1].code xor 0).toChar()
            chars[7] = (chars[4].code xor 6).toChar()
            chars[10] = (chars[9].code xor 0x22).toChar()
            chars[16] = (chars[1].code xor 0xb).toChar()
            chars[6] = (chars[1].code xor 0x29).toChar()
            return chars
        }

        /**
         * Works like rangeMessageChars, but starts at index 10 and uses a smaller constant, which
         * is already an Int literal.
         */
        private fun typeMessageChars(seed: Int): CharArray {
            val chars = CharArray(17)
            // toChar truncates the XOR result to 16 bits, so only the low half of the seed reaches
            // the characters.
            chars[10] = (0x3fec xor seed).toChar()
            chars[6] = (chars[10].code xor 0x1a).toChar()
            chars[15] = (chars[6].code xor 0x23).toChar()
            chars[16] = (chars[6].code xor 0x22).toChar()
            chars[14] = (chars[10].code xor 0x3f).toChar()
            chars[0] = (chars[16].code xor 0x18).toChar()
            chars[2] = (chars[16].code xor 0).toChar()
            chars[3] = (chars[0].code xor 0x12).toChar()
            chars[5] = (chars[6].code xor 0x3e).toChar()
            chars[1] = (chars[5].code xor 0x17).toChar()
            chars[9] = (chars[1].code xor 0x11).toChar()
            chars[7] = (chars[10].code xor 0x3f).toChar()
            chars[8] = (chars[2].code xor 0x1d).toChar()
            chars[11] = (chars[5].code xor 0x17).toChar()
            chars[12] = (chars[16].code xor 0x1c).toChar()
            chars[13] = (chars[11].code xor 0x16).toChar()
            chars[4] = (chars[16].code xor 1).toChar()
            return chars
        }
    }
}
