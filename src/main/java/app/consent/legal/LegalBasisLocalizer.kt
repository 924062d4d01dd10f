/*
 * Loads legal-basis data for one settings id, second-layer version, language and data processor,
 * and wraps the outcome in a Result. loadLegalBasis runs four steps in a fixed order.
 * fetchAndApply fills fetcher.result and localize prepares what getLegalBasis returns, so the two
 * reads only work after those calls. legalBasisProvider.resolve then combines the metadata's
 * settings and services with that localization. Any failure other than cancellation becomes a
 * BaseException with a fixed message.
 */
package app.consent.legal

import app.consent3.HistoryRepository
import app.legal.LegalBasisProvider
import app.consent.state.Resolver
import app.error.BaseException
import app.model.ConsentSettings2
import kotlin.coroutines.cancellation.CancellationException

/** Implementation for loading legal basis data */
class LegalBasisLocalizer(
    private val fetcher: HistoryRepository,
    private val translator: LegalBasisProvider,
    private val legalBasisProvider: Resolver
) : LegalBasisLoader {
    /**
     * Any other Exception from the four steps becomes Result.failure with the cause attached.
     * CancellationException is rethrown, so cancellation of the calling coroutine propagates
     * instead of becoming a failure.
     */
    override suspend fun loadLegalBasis(
        settingsId: String,
        secondLayerVersion: String,
        language: String,
        dataProcessorId: String
    ): Result<ConsentSettings2> = try {
        /* 1. Fetch metadata. */
        fetcher.fetchAndApply(settingsId, secondLayerVersion, language)

        /* 2. Ensure translations are loaded. */
        translator.localize(language)

        /* 3. Read the loaded values; both must be present. */
        val metadata = fetcher.result!!
        // If either read is null, the !! throws NullPointerException, which the generic catch
        // below turns into Result.failure rather than letting it escape.
        val localization = translator.getLegalBasis()!!

        /* 4. Resolve the legal-basis data. */
        val result = legalBasisProvider.resolve(
            metadata.settings, metadata.services, localization, dataProcessorId
        )
        // Reached only when all four steps finished without throwing.
        Result.success(result)
    } catch (e: CancellationException) {
        // This catch must stay ahead of the Exception catch, because CancellationException is
        // itself an Exception and would otherwise be swallowed into a failure.
        throw e
    } catch (e: Exception) {
        // Error message assembled from an encoded char table
        val chars = CharArray(49)
        // The first entry comes from two constants, and every later entry is XORed from an entry
        // already set above it, so these assignments must keep this order. All 49 slots, indexes 0
        // to 48, receive a value before String(chars) reads them.
        chars[21] = (0xfffffdbc.toInt() xor 0xfffffdcb.toInt()).toChar()
        chars[43] = (chars[21].code xor 3).toChar()
        chars[20] = (chars[21].code xor 0x57).toChar()
        chars[9] = (chars[43].code xor 0x54).toChar()
        // XOR with 0 copies the source entry unchanged, as it also does for chars[41] and
        // chars[44].
        chars[15] = (chars[21].code xor 0).toChar()
        chars[2] = (chars[15].code xor 0x1a).toChar()
        chars[5] = (chars[9].code xor 0x48).toChar()
        chars[47] = (chars[9].code xor 0x53).toChar()
        chars[24] = (chars[2].code xor 1).toChar()
        chars[11] = (chars[21].code xor 0x12).toChar()
        chars[28] = (chars[20].code xor 0x45).toChar()
        chars[41] = (chars[28].code xor 0).toChar()
        chars[12] = (chars[24].code xor 2).toChar()
        chars[46] = (chars[20].code xor 0x47).toChar()
        chars[19] = (chars[28].code xor 2).toChar()
        chars[26] = (chars[19].code xor 0x47).toChar()
        chars[3] = (chars[9].code xor 0x45).toChar()
        chars[31] = (chars[2].code xor 5).toChar()
        chars[40] = (chars[15].code xor 4).toChar()
        chars[42] = (chars[24].code xor 0x18).toChar()
        chars[48] = (chars[24].code xor 0x42).toChar()
        chars[7] = (chars[19].code xor 9).toChar()
        chars[27] = (chars[21].code xor 0x11).toChar()
        chars[16] = (chars[28].code xor 0x17).toChar()
        chars[39] = (chars[28].code xor 0x45).toChar()
        chars[35] = (chars[40].code xor 0x53).toChar()
        chars[17] = (chars[40].code xor 0x1c).toChar()
        chars[1] = (chars[21].code xor 0x18).toChar()
        chars[6] = (chars[40].code xor 0x1a).toChar()
        chars[18] = (chars[21].code xor 0x19).toChar()
        chars[30] = (chars[5].code xor 0xb).toChar()
        chars[10] = (chars[7].code xor 0x19).toChar()
        chars[36] = (chars[1].code xor 0x1b).toChar()
        chars[34] = (chars[6].code xor 0xe).toChar()
        chars[32] = (chars[46].code xor 0xe).toChar()
        chars[23] = (chars[11].code xor 0xc).toChar()
        chars[44] = (chars[6].code xor 0).toChar()
        chars[33] = (chars[40].code xor 0x1d).toChar()
        chars[37] = (chars[7].code xor 6).toChar()
        chars[14] = (chars[30].code xor 0x43).toChar()
        chars[8] = (chars[35].code xor 0x47).toChar()
        chars[22] = (chars[44].code xor 1).toChar()
        chars[29] = (chars[44].code xor 0x1d).toChar()
        chars[45] = (chars[29].code xor 0x1a).toChar()
        chars[0] = (chars[14].code xor 0x73).toChar()
        chars[38] = (chars[32].code xor 0xc).toChar()
        chars[13] = (chars[35].code xor 0x54).toChar()
        chars[25] = (chars[44].code xor 0xc).toChar()
        chars[4] = (chars[3].code xor 0x11).toChar()
        // The message text is identical for every failure, so the original exception e, kept as
        // the cause, is what tells failures apart. intern() returns the pooled instance of that
        // string.
        Result.failure(
            BaseException(String(chars).intern(), e)
        )
    }
}
