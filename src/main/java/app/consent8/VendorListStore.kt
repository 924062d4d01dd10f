/*
 * Holds the vendor list and its purpose, feature, stack and category maps. These are filled either
 * from a full VendorList fetched through the Resolver or, on a language change, from per-language
 * Declarations. fetchVendorList hands a loaded list to applyVendorList, which sets the version
 * fields and allVendors, then calls setVendorIds(null) to rebuild vendors before isLoaded turns
 * true. setVendorIds narrows vendors to a chosen id list and always reads from allVendors.
 * Failures come back as Result values, and their message texts are built at runtime from
 * XOR-derived char arrays in the companion.
 */
package app.consent8

import app.error.BaseException
import app.resolve2.Resolver
import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.Vendor
import com.usercentrics.tcf.core.model.gvl.VendorList
import kotlin.Result

class VendorListStore(
    private val repository: Resolver,
    var listVersion: String? = null,
    var policyVersion: Int? = null,
    var specVersion : Int? = null,
    var vendorListVersion : Int? = null,
    var vendors: Map<String, Vendor>?= null,
    var purposes: Map<String, Any>? = null,
    var features: Map<String, Any>? = null,
    var stacks: Map<String, Any>? = null,
    var specialFeatures : Map<String, Any>? = null,
    var specialPurposes : Map<String, Any>? = null,
    var dataCategories : Map<String, Any>? = null,
) {

    companion object {

        /**
         * XORs the UTF-16 code unit with key and truncates the result back to a Char; every text
         * builder below chains these calls.
         */
        private fun xorChar(c: Char, key: Int): Char = (c.code xor key).toChar()

        private fun initialLanguage(seed: Int): CharArray {
            val out = CharArray(2)
            out[1] = (0x7723 xor seed).toChar()

            out[0] = xorChar(out[1], 0xb)
            return out
        }

        private fun languageErrorStart(): CharArray {
            val cs = CharArray(26)
            cs[16] = (0x7160 xor 0x710c).toChar()
            cs[9] = xorChar(cs[16], 0x4c)
            cs[12] = xorChar(cs[16], 0x18)
            cs[11] = xorChar(cs[12], 0x11)
            cs[5] = xorChar(cs[16], 9)
            cs[0] = xorChar(cs[5], 0x30)
            cs[15] = xorChar(cs[9], 0)
            cs[20] = xorChar(cs[11], 0x10)
            cs[2] = xorChar(cs[20], 0x14)
            cs[13] = xorChar(cs[16], 0xf)
            cs[19] = xorChar(cs[16], 0xb)
            cs[4] = xorChar(cs[9], 0x4c)
            cs[23] = xorChar(cs[5], 0)
            cs[22] = xorChar(cs[20], 0x12)
            cs[6] = xorChar(cs[12], 0x54)
            cs[24] = xorChar(cs[4], 0x4c)
            cs[18] = xorChar(cs[20], 0x1b)
            cs[17] = xorChar(cs[6], 0x41)
            cs[8] = xorChar(cs[11], 0xa)
            cs[7] = xorChar(cs[12], 0)
            cs[1] = xorChar(cs[17], 0xf)
            cs[3] = xorChar(cs[22], 5)
            cs[10] = xorChar(cs[20], 0x13)
            cs[21] = xorChar(cs[2], 0)
            cs[14] = xorChar(cs[16], 4)
            cs[25] = xorChar(cs[20], 0x5d)
            return cs
        }

        private fun languageErrorMiddle(): CharArray {
            val cs = CharArray(16)
            // Both literals exceed Int range, so Kotlin types them as Long; toInt() is needed
            // before toChar().
            cs[9] = (0xffff9517 xor 0xffff9563).toInt().toChar()
            cs[12] = xorChar(cs[9], 0x1a)
            cs[8] = xorChar(cs[9], 0x15)
            cs[15] = xorChar(cs[8], 0x41)
            cs[10] = xorChar(cs[15], 0x49)
            cs[7] = xorChar(cs[10], 0x1b)
            cs[4] = xorChar(cs[12], 0xd)
            cs[2] = xorChar(cs[10], 0xd)
            cs[1] = xorChar(cs[2], 0x44)
            cs[0] = xorChar(cs[15], 9)
            cs[6] = xorChar(cs[12], 0xf)
            cs[13] = xorChar(cs[0], 0x5a)
            cs[14] = xorChar(cs[15], 0x1a)
            cs[5] = xorChar(cs[0], 0x45)
            cs[3] = xorChar(cs[9], 0x11)
            cs[11] = xorChar(cs[2], 0xb)
            return cs
        }

        private fun vendorListErrorText(): CharArray {
            val cs = CharArray(32)
            cs[9] = (0x2bd1 xor 0x2bbf).toChar()
            cs[1] = xorChar(cs[9], 0x1c)
            cs[16] = xorChar(cs[9], 0xf)
            cs[12] = xorChar(cs[1], 0x1c)
            cs[6] = xorChar(cs[1], 5)
            cs[20] = xorChar(cs[1], 0x1b)
            cs[0] = xorChar(cs[12], 0x2b)
            cs[29] = xorChar(cs[6], 0x46)
            cs[22] = xorChar(cs[9], 9)
            cs[8] = xorChar(cs[9], 0xb)
            cs[19] = xorChar(cs[9], 0x14)
            cs[18] = xorChar(cs[0], 0x2c)
            cs[30] = xorChar(cs[8], 0x54)
            cs[15] = xorChar(cs[8], 0xc)
            cs[2] = xorChar(cs[8], 0x17)
            cs[23] = xorChar(cs[19], 0x5a)
            cs[11] = xorChar(cs[30], 0x58)
            cs[14] = xorChar(cs[6], 3)
            cs[10] = xorChar(cs[19], 0x5a)
            cs[21] = xorChar(cs[22], 9)
            cs[27] = xorChar(cs[8], 0x45)
            cs[17] = xorChar(cs[20], 5)
            cs[3] = xorChar(cs[19], 0x15)
            cs[7] = xorChar(cs[11], 1)
            cs[24] = xorChar(cs[29], 0x65)
            cs[26] = xorChar(cs[21], 0x28)
            cs[28] = xorChar(cs[20], 0x4a)
            cs[13] = xorChar(cs[21], 7)
            cs[25] = xorChar(cs[10], 0x63)
            cs[5] = xorChar(cs[1], 0x52)
            cs[4] = xorChar(cs[22], 0x15)
            cs[31] = xorChar(cs[3], 0x5e)
            return cs
        }
    }

    /**
     * Renames the JVM setter so it does not clash with the explicit setVendorIds(List<Int>?)
     * method, which has the same JVM signature.
     */
    @set:JvmName("assignVendorIds")
    var vendorIds: List<Int>? = null
    /**
     * Set only by applyVendorList, after vendors has been rebuilt.
     */
    var isLoaded = false
    var allVendors: Map<String, Vendor> = emptyMap()

    /**
     * Computed once per instance from a fixed seed and interned; loadLanguage compares against it
     * to skip redundant fetches.
     */
    var currentLanguage: String =
        String(initialLanguage((0x53abb98b xor 0x4c18ced9) + 27)).intern()

    suspend fun loadLanguage(lang: String): Result<Unit> {
        // The early return fires only when the upper-cased argument equals the stored value
        // exactly.
        if (lang.uppercase() == currentLanguage) {
            return Result.success(Unit)
        }
        try {
            val result = repository.resolveNamed(lang)
            // Rethrows a resolver failure so the catch below wraps it the same way as any other
            // exception.
            result.exceptionOrNull()?.let { throw it }
            currentLanguage = lang
            applyDeclarations(result.getOrNull()!!)

            return Result.success(Unit)
        } catch ( e: Exception ) {
            // Message is start text + requested lang + middle text + the cause's message, and the
            // cause is kept as the BaseException's cause.
            val message: String =
                String(languageErrorStart()).intern() + lang +
                        String(languageErrorMiddle()).intern() + e.message

            return Result.failure(BaseException(message, e))
        }
    }

    suspend fun fetchVendorList(): Result<Unit> {

        val result = repository.resolve()
        // Returns the resolver's own exception when there is one, and falls back to a
        // BaseException with a built message only when the Result carries neither value nor
        // exception.
        val vendorList = result.getOrNull() ?: return Result.failure(
                result.exceptionOrNull() ?: BaseException( String(
                    vendorListErrorText())
                    .intern()
                )
            )

        // Runs only on success, so a failed fetch leaves every field as it was.
        applyVendorList(vendorList)
        return Result.success(Unit)
    }


    /**
     * Replaces only the localized maps; the version fields, vendors and allVendors stay as they
     * were.
     */
    fun applyDeclarations(list: Declarations ) {
        features = list.c()
        specialPurposes = list.f()
        purposes = list.d()
        specialFeatures = list.e()
        dataCategories = list.g()
        stacks = list.b()
    }

    fun applyVendorList(list: VendorList ) {
        features = list.c()
        specialPurposes = list.h()
        purposes = list.f()
        specialFeatures = list.g()
        dataCategories = list.i()
        stacks = list.b()

        policyVersion = list.d()
        vendorListVersion = list.j()
        specVersion = list.k()
        listVersion = list.e()
        vendors = list.l()
        // Throws if the list has no vendor map, leaving isLoaded false.
        allVendors = list.l()!!

        // Overwrites the vendors assignment above with a rebuilt map, so vendors and vendorIds
        // stay in step with allVendors.
        setVendorIds(null)
        isLoaded = true
    }

    fun setVendorIds(resolvedIds: List<Int>?) {
        // With null, every key of allVendors is parsed as an Int; a non-numeric key throws
        // NumberFormatException.
        val ids: List<Int> = resolvedIds ?: allVendors.keys.map(String::toInt)

        // Keeps the iteration order of ids. For example, ids [3, 7, 3] where only "3" qualifies
        // yields vendors {"3"}.
        val filtered: MutableMap<String, Vendor> = LinkedHashMap()
        for (id in ids) {
            // Looks up in allVendors, not the current vendors, so a later call can widen
            // the map again.
            val vendor: Vendor? = allVendors[id.toString()]

            // keep only known vendors whose f() is unset
            if (vendor != null && vendor.f() == null) {
                    val key: String = id.toString()
                    filtered[key] = vendor
            }
        }

        vendors = filtered
        // Keeps duplicates and unknown ids, so [3, 7, 3] is stored as is even though vendors holds
        // one entry.
        vendorIds = ids.toList()
    }


    /**
     * The non-null parameter means the all-vendors fallback of setVendorIds never applies here.
     */
    fun setVendorIdsStrict(resolvedIds: List<Int>) {
        setVendorIds(resolvedIds)
    }

}
