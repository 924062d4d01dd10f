/*
 * Prepares a CacheState from its parent VendorListStore and then runs one of two filters on it,
 * chosen by the state's limit. applyConsentSettings checks the store, copies its language and
 * optional spec version into the state, and then picks either a pass-through or
 * updateVendorConsents. updateVendorConsents resolves restrictions from the state's policy and
 * trims the queue. It then walks the done and pending sets with one VendorConsentUpdater each, and
 * finally appends every vendor's j() value to the stash. The updater removes set members in place,
 * so the result lives in the collections of the passed state, and that same instance is returned.
 */
package app.strings4

import app.codes.Cell
import app.codes.EvictionPolicy
import app.codes.IntIndexSet
import app.consent8.CacheState
import app.consent8.ConsentResult
import app.consent8.VendorListStore
import app.errors.FormatException

/**
 * Holds no instance state; all behaviour sits in the companion, so callers use it as
 * TcfRestrictionProcessor.applyConsentSettings(...) without creating an instance.
 */
abstract class TcfRestrictionProcessor {

    companion object {

        /**
         * Identity step that returns the same CacheState object, so any changes made before the
         * call, such as the label and limit, are all the caller gets.
         */
        fun passThrough(cacheStateData: CacheState) = cacheStateData

        /**
         * Takes the store only so that its type matches updateVendorConsents and both fit in the
         * filters list; the store is ignored and the state is returned as is.
         */
        private fun passThroughWithVendor(cacheStateData: CacheState, vendorListStore: VendorListStore
        ): CacheState = passThrough(cacheStateData)

        /**
         * Throws FormatException if the store is null or not loaded; neither check changes data.
         * Otherwise it sets the language, sets the version when specVersion is present, then runs
         * the filter picked by data.getLimit(). Example: limit 1 returns data after those two setters;
         * limit 2 also runs updateVendorConsents.
         */
        fun applyConsentSettings(data: CacheState): CacheState {
            // The parent store is read once and reused for the language, the version and as the
            // second argument of the chosen filter.
            val vendorListStore = data.getParent()
            if (vendorListStore == null) {
                // The message text is built in a fixed 38-slot array where each slot is XORed from
                // a slot set earlier, so the assignments cannot be reordered; intern() then shares
                // the resulting String.
                val chars = CharArray(38)
                chars[6] = (0xfffffda3.toInt() xor 0xfffffd83.toInt()).toChar()
                chars[32] = (chars[6].code xor 0).toChar()
                chars[28] = (chars[6].code xor 0x48).toChar()
                chars[37] = (chars[28].code xor 0x24).toChar()
                chars[5] = (chars[6].code xor 0x45).toChar()
                chars[10] = (chars[5].code xor 0).toChar()
                chars[26] = (chars[10].code xor 0xc).toChar()
                chars[35] = (chars[32].code xor 0x67).toChar()
                chars[20] = (chars[5].code xor 0xa).toChar()
                chars[19] = (chars[20].code xor 0x22).toChar()
                chars[24] = (chars[35].code xor 0x67).toChar()
                chars[11] = (chars[6].code xor 0x4e).toChar()
                chars[36] = (chars[19].code xor 0x1b).toChar()
                chars[0] = (chars[37].code xor 0x19).toChar()
                chars[30] = (chars[0].code xor 0x20).toChar()
                chars[22] = (chars[0].code xor 0x30).toChar()
                chars[8] = (chars[22].code xor 0xa).toChar()
                chars[16] = (chars[0].code xor 0x75).toChar()
                chars[18] = (chars[11].code xor 0x2d).toChar()
                chars[1] = (chars[22].code xor 0xb).toChar()
                chars[23] = (chars[37].code xor 0x20).toChar()
                chars[9] = (chars[30].code xor 0x55).toChar()
                chars[21] = (chars[8].code xor 0xb).toChar()
                chars[14] = (chars[10].code xor 1).toChar()
                chars[2] = (chars[6].code xor 0x41).toChar()
                chars[17] = (chars[11].code xor 0x3a).toChar()
                chars[7] = (chars[30].code xor 1).toChar()
                chars[3] = (chars[6].code xor 0x42).toChar()
                chars[12] = (chars[21].code xor 7).toChar()
                chars[27] = (chars[24].code xor 0x54).toChar()
                chars[25] = (chars[28].code xor 0x1f).toChar()
                chars[29] = (chars[28].code xor 7).toChar()
                chars[13] = (chars[18].code xor 0x2c).toChar()
                chars[15] = (chars[0].code xor 0x30).toChar()
                chars[4] = (chars[35].code xor 0x2b).toChar()
                chars[33] = (chars[16].code xor 0x41).toChar()
                chars[34] = (chars[21].code xor 0x44).toChar()
                chars[31] = (chars[34].code xor 0x54).toChar()
                throw FormatException(String(chars).intern())
            }
            if (!vendorListStore.isLoaded) {
                // Same scheme as the null case but with 65 slots; here the store exists but is not
                // loaded, so no language or version is read from it.
                val chars = CharArray(65)
                chars[61] = (0xffffdce6.toInt() xor 0xffffdc8a.toInt()).toChar()
                chars[50] = (chars[61].code xor 5).toChar()
                chars[45] = (chars[50].code xor 4).toChar()
                chars[18] = (chars[50].code xor 0x2a).toChar()
                chars[31] = (chars[18].code xor 0x2f).toChar()
                chars[12] = (chars[50].code xor 0xa).toChar()
                chars[27] = (chars[12].code xor 0x2e).toChar()
                chars[6] = (chars[27].code xor 0x6d).toChar()
                chars[49] = (chars[61].code xor 0x4c).toChar()
                chars[47] = (chars[49].code xor 0x53).toChar()
                chars[4] = (chars[49].code xor 0x4c).toChar()
                chars[10] = (chars[12].code xor 6).toChar()
                chars[55] = (chars[47].code xor 7).toChar()
                chars[41] = (chars[27].code xor 0x34).toChar()
                chars[36] = (chars[49].code xor 0xe).toChar()
                chars[56] = (chars[47].code xor 0x53).toChar()
                chars[63] = (chars[56].code xor 0x45).toChar()
                chars[28] = (chars[56].code xor 0x4f).toChar()
                chars[0] = (chars[56].code xor 0x75).toChar()
                chars[48] = (chars[18].code xor 0x26).toChar()
                chars[19] = (chars[28].code xor 0x22).toChar()
                chars[11] = (chars[18].code xor 0x2d).toChar()
                chars[44] = (chars[31].code xor 3).toChar()
                chars[52] = (chars[6].code xor 0).toChar()
                chars[57] = (chars[48].code xor 0x17).toChar()
                chars[46] = (chars[52].code xor 0x49).toChar()
                chars[24] = (chars[52].code xor 0).toChar()
                chars[37] = (chars[44].code xor 0x1d).toChar()
                chars[39] = (chars[57].code xor 0x13).toChar()
                chars[30] = (chars[44].code xor 0xa).toChar()
                chars[8] = (chars[24].code xor 0x4f).toChar()
                chars[5] = (chars[46].code xor 0xc).toChar()
                chars[17] = (chars[8].code xor 0x3b).toChar()
                chars[51] = (chars[28].code xor 0x1c).toChar()
                chars[9] = (chars[19].code xor 0x6d).toChar()
                chars[16] = (chars[28].code xor 0x4f).toChar()
                chars[7] = (chars[50].code xor 0x1d).toChar()
                chars[22] = (chars[49].code xor 0x45).toChar()
                chars[15] = (chars[57].code xor 0x17).toChar()
                chars[53] = (chars[51].code xor 0x1d).toChar()
                chars[59] = (chars[0].code xor 0x26).toChar()
                chars[40] = (chars[56].code xor 0x44).toChar()
                chars[42] = (chars[24].code xor 0x70).toChar()
                chars[26] = (chars[11].code xor 0xd).toChar()
                chars[3] = (chars[36].code xor 0x4c).toChar()
                chars[2] = (chars[9].code xor 0x41).toChar()
                chars[54] = (chars[36].code xor 0x41).toChar()
                chars[32] = (chars[50].code xor 0x47).toChar()
                chars[43] = (chars[50].code xor 0x1b).toChar()
                chars[35] = (chars[24].code xor 0x4c).toChar()
                chars[64] = (chars[56].code xor 0x44).toChar()
                chars[13] = (chars[39].code xor 0xe).toChar()
                chars[25] = (chars[37].code xor 6).toChar()
                chars[21] = (chars[64].code xor 0).toChar()
                chars[29] = (chars[48].code xor 1).toChar()
                chars[23] = (chars[36].code xor 0x42).toChar()
                chars[1] = (chars[46].code xor 7).toChar()
                chars[14] = (chars[16].code xor 0x44).toChar()
                chars[62] = (chars[9].code xor 0x56).toChar()
                chars[34] = (chars[23].code xor 0x1a).toChar()
                chars[20] = (chars[42].code xor 0x3f).toChar()
                chars[33] = (chars[6].code xor 0x47).toChar()
                chars[60] = (chars[13].code xor 0).toChar()
                chars[38] = (chars[42].code xor 0x35).toChar()
                chars[58] = (chars[48].code xor 0).toChar()
                throw FormatException(String(chars).intern())
            }

            // Kotlin's uppercase() uses root-locale rules, so a language such as "en" becomes "EN"
            // whatever the device locale is.
            val selectedLanguage = vendorListStore.currentLanguage.uppercase()
            data.setLabel(
                value = selectedLanguage
            )

            // When specVersion is null, the limit already held by data is kept, so the filter
            // choice falls back to whatever the state had before this call.
            vendorListStore.specVersion?.let {
                val maxTCFVersion = it.toInt()
                data.setLimit(
                    value = ConsentResult.Failure(maxTCFVersion)
                )
            }

            // Pick the filter for the model's version
            val filterIndex = data.getLimit() - 1
            // Any Throwable from the lookup, which for a list index out of range is an
            // IndexOutOfBoundsException, becomes a FormatException. With two filters only limits 1
            // and 2 succeed, so limit 0 (index -1) or limit 3 (index 2) ends here.
            val filter = try {
                filters[filterIndex]
            } catch (e: Throwable) {
                // The 16-slot prefix is built the same way, and getLimit() is read again and
                // appended, so the message ends with the rejected limit, for example 3.
                val chars = CharArray(16)
                chars[0] = (0xffffe255.toInt() xor 0xffffe21c.toInt()).toChar()
                chars[14] = (chars[0].code xor 0x27).toChar()
                chars[12] = (chars[0].code xor 0x20).toChar()
                chars[4] = (chars[12].code xor 5).toChar()
                chars[1] = (chars[4].code xor 2).toChar()
                chars[2] = (chars[4].code xor 0x1a).toChar()
                chars[11] = (chars[2].code xor 5).toChar()
                chars[3] = (chars[0].code xor 0x28).toChar()
                chars[9] = (chars[3].code xor 4).toChar()
                chars[7] = (chars[4].code xor 0x4c).toChar()
                chars[5] = (chars[12].code xor 0).toChar()
                chars[8] = (chars[5].code xor 0x1f).toChar()
                chars[15] = (chars[2].code xor 0x56).toChar()
                chars[13] = (chars[5].code xor 6).toChar()
                chars[6] = (chars[5].code xor 0xd).toChar()
                chars[10] = (chars[13].code xor 0x1d).toChar()
                throw FormatException(String(chars).intern() + data.getLimit())
            }
            // The chosen function reference is invoked with the same state and store, and its
            // returned CacheState is passed straight back to the caller.
            return filter(data, vendorListStore)
        }

        /**
         * Callback given to forEachMember, called once per member with a flag and the member's
         * index; it decides whether that index stays in targetIntIndexSet. key selects the rules.
         * A key equal to neither built key returns right after the f() check, so for it only
         * vendors that are missing or have a non-blank f() are dropped.
         */
        class VendorConsentUpdater(
            val vendorListStore: VendorListStore, val targetIntIndexSet: IntIndexSet,
            val key: String, val restrictionProcessorRestrictedVendor: EvictionPolicy,
            val initializedData: CacheState) : (Boolean, Int) -> Unit {
            /**
             * Members whose flag is false are left in the set untouched.
             */
            override fun invoke(p1: Boolean, index: Int) {
                if (!p1) return

                // Vendors are looked up by the index written as a decimal string, so index 7 is
                // looked up under "7". vendors!! throws NullPointerException when the store has no
                // vendor map, and an index with no vendor entry is dropped.
                val currentVendor = vendorListStore.vendors!![index.toString()] ?: run {
                    targetIntIndexSet.remove(index)
                    return
                }

                // A vendor whose f() value is set is removed from the set
                if (currentVendor.f()?.isNotBlank() == true) {
                    targetIntIndexSet.remove(index)
                    return
                }

                // Rebuilt on every call rather than cached; the keys are compared by value with
                // ==, so intern() only shares storage.
                val longKey = String(longKeyChars((-121 - 2030366275) xor 0xc48fd14a.toInt())).intern()

                // Early keep for the long key: a vendor with empty n() and k() but a non-empty p()
                // stays in the set without any restriction being consulted.
                if (key == longKey
                    && currentVendor.n().isEmpty()
                    && currentVendor.k().isEmpty()
                    && currentVendor.p().isNotEmpty()) {
                    return
                }

                // Restrictions for this index are fetched once and used twice: to rewrite the
                // lists in the long-key branch and for the final hasReferences test.
                val purposeConfigurations =
                    restrictionProcessorRestrictedVendor.restrictionsFor(
                        index
                    )

                // The rewritten lists are local copies; n() and k() themselves never change, and
                // the copies only feed the two keep-or-drop decisions after the loop.
                if (key == longKey) {
                    val vendorConsentPurposes =
                        currentVendor.n()
                    val vendorLIConsentOverrideVendorConsentTo =
                        currentVendor.k()
                    var updatedVendverConsent =
                        vendorLIConsentOverrideVendorConsentTo.toMutableList()
                    var updatedLIConsent =
                        vendorConsentPurposes.toMutableList()

                    // Restrictions apply in order. Example: n()=[1,2], k()=[3], i() contains 1.
                    // REQUIRE_LI with vendorId 1 gives [2] and [3,1]. A later NOT_ALLOWED with
                    // vendorId 2 gives [] and [3,1].
                    purposeConfigurations.forEach {
                        // Each restriction replaces a whole list through
                        // filter(...).toMutableList(), while a moved id is added to the other
                        // list's current object, so the next restriction sees both changes.
                        when (it.type) {
                            // Matching ids leave this list; those also in i() move to the other list
                            Cell.REQUIRE_LI -> updatedLIConsent = updatedLIConsent
                                .filter { item: Int ->
                                    if (item != it.vendorId) {
                                        true
                                    } else {
                                        // An id removed under REQUIRE_LI moves to the k()-based
                                        // list only if i() contains it; otherwise it simply
                                        // disappears from both lists.
                                        if (currentVendor.i().contains(item)) {
                                            updatedVendverConsent.add(item)
                                        }
                                        false
                                    }
                                }.toMutableList()

                            // Mirror of REQUIRE_LI: a matching id leaves the k()-based list and
                            // joins the n()-based list if i() contains it. For example, k()=[3]
                            // with 3 in i() and vendorId 3 gives an empty k() list, and 3 is added
                            // to the n() list.
                            Cell.REQUIRE_CONSENT -> updatedVendverConsent =
                                updatedVendverConsent
                                    .filter { item: Int ->
                                        if (item != it.vendorId) {
                                            true
                                        } else {
                                            if (currentVendor.i().contains(item)) {
                                                updatedLIConsent.add(item)
                                            }
                                            false
                                        }
                                    }.toMutableList()

                            // The matching id is removed from both current lists, so moves made
                            // by earlier restrictions are kept.
                            Cell.NOT_ALLOWED -> {
                                updatedLIConsent = updatedLIConsent
                                    .filter { item: Int ->
                                        item != it.vendorId
                                    }.toMutableList()
                                updatedVendverConsent = updatedVendverConsent
                                    .filter { item: Int ->
                                        item != it.vendorId
                                    }.toMutableList()
                            }

                            else -> {}
                        }
                    }
                    // Keeps the vendor when restrictions emptied both lists but p() is non-empty.
                    // For example, n()=[1] and k()=[] with NOT_ALLOWED 1 and p()=[4] leaves the
                    // index in the set.
                    if (updatedLIConsent.isEmpty() &&
                        updatedVendverConsent
                            .isEmpty() &&
                        currentVendor
                            .p()
                            .isNotEmpty()
                    ) return
                    // Otherwise an empty k()-based list drops the vendor. For example, n()=[2],
                    // k()=[] and p()=[] with no restrictions give [2] and [], which fails the
                    // check above and leads to removal.
                    if (updatedVendverConsent.isEmpty()) {
                        targetIntIndexSet.remove(index)
                        return
                    }
                }

                // The short key has 8 chars and the long key has 14, so the two can never be equal
                // and at most one of the comparisons below is true.
                val shortKey = String(shortKeyChars((70 - 1082676830) xor 0xbba81562.toInt())).intern()

                // Keeps the vendor and stops when the list tied to the key is non-empty: n() for
                // the short key, k() for the long key. A key matching neither yields -1, which is
                // non-zero, so such keys always return here.
                if ((0 != (if (key == shortKey) currentVendor.n().size else if (key == longKey) currentVendor.k().size else -1))) return

                // From here on the vendor survives only if the state is enabled, i() is non-empty
                // and a restriction of the matching type exists.
                if (initializedData.isEnabled()) {
                    if (currentVendor.i().isEmpty()) {
                        targetIntIndexSet.remove(index)
                        return
                    }
                } else {
                    // A disabled state drops every flagged vendor that reaches this point,
                    // whatever its restrictions are.
                    targetIntIndexSet.remove(index)
                    return
                }

                // Check if vendor can be removed from the set
                val hasReferences = purposeConfigurations.any {
                    (it.type == Cell.REQUIRE_CONSENT && key == shortKey) ||
                            (it.type == Cell.REQUIRE_LI && key == longKey)
                }

                // Only REQUIRE_CONSENT counts for the short key and only REQUIRE_LI for the long
                // key. For example, under the long key a vendor whose only restriction is
                // REQUIRE_CONSENT is removed.
                if (!hasReferences) {
                    targetIntIndexSet.remove(index)
                }
            }

            // Builds the 8-char key compared against this updater's key
            private fun shortKeyChars(seed: Int): CharArray {
                // The seed fixes slot 1, and every other slot is XORed from a slot set earlier, so
                // changing the seed changes every character of the key.
                val chars = CharArray(8)
                chars[1] = (0xffffbcff.toInt() xor seed).toChar()
                chars[6] = (chars[1].code xor 0x10).toChar()
                chars[7] = (chars[1].code xor 6).toChar()
                chars[5] = (chars[7].code xor 0).toChar()
                chars[2] = (chars[5].code xor 1).toChar()
                chars[4] = (chars[5].code xor 0x1c).toChar()
                chars[0] = (chars[5].code xor 3).toChar()
                chars[3] = (chars[1].code xor 5).toChar()
                return chars
            }

            // Builds the 14-char key compared against this updater's key
            private fun longKeyChars(seed: Int): CharArray {
                // Same chaining as shortKeyChars, but rooted at slot 5, which is the only slot
                // taken from the seed.
                val chars = CharArray(14)
                chars[5] = (0xffffc07a.toInt() xor seed).toChar()
                chars[7] = (chars[5].code xor 1).toChar()
                chars[12] = (chars[7].code xor 0x10).toChar()
                chars[3] = (chars[5].code xor 0x3d).toChar()
                chars[4] = (chars[5].code xor 0x1a).toChar()
                chars[13] = (chars[3].code xor 0x3a).toChar()
                chars[1] = (chars[4].code xor 0xb).toChar()
                chars[10] = (chars[5].code xor 0x1b).toChar()
                chars[9] = (chars[1].code xor 0x15).toChar()
                chars[2] = (chars[13].code xor 0x14).toChar()
                chars[11] = (chars[13].code xor 0).toChar()
                chars[8] = (chars[3].code xor 0x3b).toChar()
                chars[6] = (chars[12].code xor 0x35).toChar()
                chars[0] = (chars[7].code xor 0x19).toChar()
                return chars
            }
        }

        /**
         * Order matters here: restrictions are resolved and the queue trimmed before any set is
         * walked, and the stash is filled only after both walks. The same cacheStateData is
         * changed in place and returned.
         */
        private fun updateVendorConsents(cacheStateData: CacheState, vendorListStore: VendorListStore): CacheState {
            // Retrieve the current restriction processor restricted vendor
            val restrictionProcessorRestrictedVendor =
                cacheStateData.getPolicy().resolve(
                    vendorListStore
                )

            // Clear these entries from the queue
            cacheStateData.getQueue().removeAll(
                listOf(1, 3, 4, 5, 6)
            )

            // mapOf with two pairs keeps insertion order, so the done set is walked before the
            // pending set. Because its key has 14 chars, the done walk can only ever match the
            // updater's long key, and the 8-char pending key can only match the short key. Each
            // updater is given the very set it walks, so removals land in that set.
            mapOf(
                String(doneKeyChars((-7 - 942427021) xor 0xca964bc6.toInt())).intern() to cacheStateData.getDone(),
                String(pendingKeyChars(10679042 - -1986087153 + 25)).intern() to cacheStateData.getPending()
            ).forEach { (state, store) ->
                // Process each member of the vector under its key
                store.forEachMember(
                    VendorConsentUpdater(
                        vendorListStore,
                        store,
                        state,
                        restrictionProcessorRestrictedVendor,
                        cacheStateData
                    )
                )
            }

            // Appends one j() value per vendor entry, in the map's iteration order. The !! throws
            // NullPointerException when the vendor map is null, even if neither walk looked up a
            // vendor.
            cacheStateData.getStash().addAll(
                vendorListStore
                    .vendors?.map { it.value.j() }
                    ?.toList()!!
            )

            // Return configured instance
            return cacheStateData
        }

        // Builds the 14-char key for the done vector
        private fun doneKeyChars(seed: Int): CharArray {
            // Slot 9 comes from the seed, and the other 13 slots chain from it or from slots set
            // after it, so the assignment order is fixed.
            val chars = CharArray(14)
            chars[9] = (0xffffffda.toInt() xor seed).toChar()
            chars[5] = (chars[9].code xor 4).toChar()
            chars[2] = (chars[9].code xor 0x17).toChar()
            chars[6] = (chars[5].code xor 0x24).toChar()
            chars[8] = (chars[9].code xor 2).toChar()
            chars[13] = (chars[8].code xor 1).toChar()
            chars[10] = (chars[13].code xor 0x1c).toChar()
            chars[12] = (chars[5].code xor 0x11).toChar()
            chars[7] = (chars[2].code xor 0x12).toChar()
            chars[0] = (chars[6].code xor 0x3c).toChar()
            chars[3] = (chars[8].code xor 0x3b).toChar()
            chars[11] = (chars[6].code xor 0x23).toChar()
            chars[1] = (chars[11].code xor 0x16).toChar()
            chars[4] = (chars[3].code xor 0x27).toChar()
            return chars
        }

        // Builds the 8-char key for the pending vector
        private fun pendingKeyChars(seed: Int): CharArray {
            // The 8-char key is rooted at slot 3 from the seed, and each later slot is XORed from
            // one already set.
            val chars = CharArray(8)
            chars[3] = (0x3c7c xor seed).toChar()
            chars[5] = (chars[3].code xor 3).toChar()
            chars[1] = (chars[5].code xor 6).toChar()
            chars[4] = (chars[1].code xor 0x1a).toChar()
            chars[0] = (chars[5].code xor 3).toChar()
            chars[7] = (chars[1].code xor 6).toChar()
            chars[6] = (chars[3].code xor 0x15).toChar()
            chars[2] = (chars[6].code xor 0x17).toChar()
            return chars
        }

        // Filters indexed by the model's version minus one
        private val filters = listOf(
            ::passThroughWithVendor,
            ::updateVendorConsents
        )
    }
}
