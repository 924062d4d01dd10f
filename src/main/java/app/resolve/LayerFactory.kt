/*
 * Assembles a RuleEvaluator from a set of consent adapters. buildResult creates one adapter per
 * supported service and keys each by an identifier from Messages.instance. It passes that map, a
 * list holding two of the same adapter instances, and a LocaleOptions object to the evaluator.
 * Every adapter shares the logger, and three also receive the nullable context. Each adapter's
 * name is rebuilt at call time by a private helper, which fills a fixed-length char array from one
 * integer seed; the name is then interned.
 */
package app.resolve

import android.content.Context
import app.consent2.AdjustAdapter
import app.consent2.AppLovinAdapter
import app.consent2.ChartboostConsent
import app.consent2.CrashlyticsConsent
import app.consent2.FirebaseAdConsent
import app.consent2.FirebaseAnalyticsConsent
import app.consent2.IronSourceConsent
import app.consent2.LocaleOptions
import app.consent2.UnityConsentProvider
import app.log2.Logger
import app.pipeline.AbstractTask
import app.text.Messages
import app.util.Pairs
import app.util2.CollectionUtils
import app.util2.MapUtils2

internal class LayerFactory(val logger: Logger, val context: Context?) {

    /**
     * Every call builds fresh instances, so two calls yield two evaluators with separate adapters.
     */
    fun buildResult(): RuleEvaluator {
        // These two consents are built first because they are used twice: as map values and in the
        // hybrid list. The evaluator therefore reaches the same objects through both paths.
        val firebaseAnalyticsConsent = FirebaseAnalyticsConsent(String(xorCharsB((43 - 1935788074) xor 0xaa49945d.toInt())).intern(), 755, logger)
        // The int argument comes after logger here but before it for the analytics consent, so
        // the two constructors take their parameters in different orders.
        val firebaseAdConsent = FirebaseAdConsent(String(xorCharsH((10 - 1445940417) xor 0xe7a59781.toInt())).intern(), logger, 755)
        // The map is built from Any? pairs and later cast to Map<String, AbstractTask>. Because
        // generic types are erased, that cast is not checked when made; a mismatched key or value
        // would surface only where an entry is read.
        val serviceDependencies =
            Messages.instance.let { mapping ->
                MapUtils2.ofPairs<Any?, Any?>(
                    Pairs.of(mapping.getThird(), UnityConsentProvider(String(xorCharsC(825143079 + 648512358 + 70)).intern(), logger, context)),
                    Pairs.of(mapping.getFirst(), AppLovinAdapter(String(xorCharsG(1322480004 - 156189462 - 31)).intern(), logger, context)),
                    Pairs.of(mapping.getSecond(), IronSourceConsent(String(xorCharsD((0x35311980 xor 0x7c28fa52) + 55)).intern(), logger)),
                    Pairs.of(mapping.getFourth(), firebaseAnalyticsConsent),
                    Pairs.of(mapping.getFifth(), firebaseAdConsent),
                    Pairs.of(mapping.getSixth(), CrashlyticsConsent(String(xorCharsA((0x536d8f0 xor 0x4c231ac4) - 90)).intern(), logger)),
                    Pairs.of(mapping.getSeventh(), ChartboostConsent(String(xorCharsE(165898163 + 771568495 - 46)).intern(), logger, context))
                )
            }
        // The list holds the two consents built first, in that order, spread from a fresh array.
        val hybridMediationProviders = CollectionUtils.asList(
            *arrayOf<AbstractTask>(firebaseAnalyticsConsent, firebaseAdConsent)
        )
        // LocaleOptions receives its own AdjustAdapter, which appears in neither the map nor the
        // list.
        return RuleEvaluator(serviceDependencies as Map<String, AbstractTask>, hybridMediationProviders, LocaleOptions(String(xorCharsF(371211067 + 1610319036 - 75)).intern(), logger, AdjustAdapter(logger)))
    }

    // Each helper rebuilds the characters of an obfuscated string from the given seed.
    private fun xorCharsG(i: Int): CharArray {
        // Each helper seeds one slot by XOR of a constant with the argument. Every other slot is
        // an already-filled slot XOR a small constant, so each source slot must be written before
        // it is read. Here cs[1] is cs[2] XOR 0, so those two slots hold the same character.
        val cs = CharArray(9)
        cs[0] = (0x2e0e xor i).toChar()
        cs[5] = (cs[0].code xor 0x2e).toChar()
        cs[2] = (cs[0].code xor 0x31).toChar()
        cs[7] = (cs[0].code xor 0x28).toChar()
        cs[8] = (cs[5].code xor 1).toChar()
        cs[6] = (cs[2].code xor 6).toChar()
        cs[4] = (cs[5].code xor 0x23).toChar()
        cs[1] = (cs[2].code xor 0).toChar()
        cs[3] = (cs[7].code xor 0x49).toChar()
        return cs
    }

    private fun xorCharsB(i: Int): CharArray {
        val cs = CharArray(8)
        // toChar keeps only the low 16 bits, so the high bits of the negative constant and the
        // seed never reach the character.
        cs[5] = (0xffffac3d.toInt() xor i).toChar()
        cs[1] = (cs[5].code xor 8).toChar()
        cs[4] = (cs[1].code xor 0xb).toChar()
        cs[2] = (cs[5].code xor 0x13).toChar()
        cs[7] = (cs[2].code xor 0x17).toChar()
        cs[6] = (cs[2].code xor 1).toChar()
        cs[3] = (cs[5].code xor 4).toChar()
        cs[0] = (cs[2].code xor 0x34).toChar()
        return cs
    }

    private fun xorCharsC(i: Int): CharArray {
        val cs = CharArray(9)
        // cs[0] depends on cs[8], which depends on cs[7], so those three must be filled in this
        // order.
        cs[6] = (0x3292 xor i).toChar()
        cs[7] = (cs[6].code xor 0x25).toChar()
        cs[8] = (cs[7].code xor 0x17).toChar()
        cs[4] = (cs[6].code xor 0x38).toChar()
        cs[3] = (cs[6].code xor 0x35).toChar()
        cs[5] = (cs[6].code xor 0x61).toChar()
        cs[2] = (cs[6].code xor 0x28).toChar()
        cs[0] = (cs[8].code xor 0x26).toChar()
        cs[1] = (cs[6].code xor 0x2f).toChar()
        return cs
    }

    private fun xorCharsD(i: Int): CharArray {
        val cs = CharArray(11)
        // cs[6] comes last because it needs cs[8], which needs cs[3], which in turn needs cs[1].
        cs[9] = (0xffffe46a.toInt() xor i).toChar()
        cs[4] = (cs[9].code xor 0x43).toChar()
        cs[7] = (cs[9].code xor 0x16).toChar()
        cs[2] = (cs[7].code xor 0x1a).toChar()
        cs[1] = (cs[7].code xor 7).toChar()
        cs[3] = (cs[1].code xor 0x1c).toChar()
        cs[10] = (cs[7].code xor 0x10).toChar()
        cs[5] = (cs[4].code xor 0x73).toChar()
        cs[8] = (cs[3].code xor 0x1c).toChar()
        cs[0] = (cs[4].code xor 0x69).toChar()
        cs[6] = (cs[8].code xor 0x1d).toChar()
        return cs
    }

    private fun xorCharsE(i: Int): CharArray {
        val cs = CharArray(10)
        // cs[4] and cs[9] are both cs[7] XOR 0x1b, so the result holds that character twice.
        cs[6] = (0xffff9a9b.toInt() xor i).toChar()
        cs[0] = (cs[6].code xor 0x2c).toChar()
        cs[7] = (cs[0].code xor 0x2c).toChar()
        cs[3] = (cs[0].code xor 0x31).toChar()
        cs[4] = (cs[7].code xor 0x1b).toChar()
        cs[8] = (cs[3].code xor 1).toChar()
        cs[2] = (cs[7].code xor 0xe).toChar()
        cs[1] = (cs[7].code xor 7).toChar()
        cs[5] = (cs[8].code xor 0x11).toChar()
        cs[9] = (cs[7].code xor 0x1b).toChar()
        return cs
    }

    private fun xorCharsF(i: Int): CharArray {
        val cs = CharArray(6)
        // cs[1] is reached only through cs[5] and cs[0], so it is filled last.
        cs[2] = (0xffffbfc6.toInt() xor i).toChar()
        cs[0] = (cs[2].code xor 0x2b).toChar()
        cs[5] = (cs[0].code xor 0x35).toChar()
        cs[3] = (cs[0].code xor 0x34).toChar()
        cs[4] = (cs[2].code xor 0x19).toChar()
        cs[1] = (cs[5].code xor 0x10).toChar()
        return cs
    }

    private fun xorCharsA(i: Int): CharArray {
        val cs = CharArray(11)
        // cs[3] and cs[10] are both cs[4] XOR 0x1b and are therefore equal.
        cs[4] = (0xffffc1b2.toInt() xor i).toChar()
        cs[3] = (cs[4].code xor 0x1b).toChar()
        cs[10] = (cs[4].code xor 0x1b).toChar()
        cs[6] = (cs[10].code xor 0xa).toChar()
        cs[1] = (cs[6].code xor 0xb).toChar()
        cs[7] = (cs[10].code xor 7).toChar()
        cs[9] = (cs[7].code xor 0x17).toChar()
        cs[5] = (cs[6].code xor 0x15).toChar()
        cs[2] = (cs[4].code xor 9).toChar()
        cs[0] = (cs[10].code xor 0x30).toChar()
        cs[8] = (cs[6].code xor 0x10).toChar()
        return cs
    }

    private fun xorCharsH(i: Int): CharArray {
        val cs = CharArray(20)
        // This helper yields twenty characters. cs[19] is written early because cs[7] and cs[4]
        // derive from it.
        cs[6] = (0x24bb xor i).toChar()
        cs[1] = (cs[6].code xor 0x1a).toChar()
        cs[8] = (cs[6].code xor 0x53).toChar()
        cs[19] = (cs[8].code xor 0x47).toChar()
        cs[12] = (cs[1].code xor 0xc).toChar()
        cs[3] = (cs[6].code xor 0x16).toChar()
        cs[9] = (cs[6].code xor 0x32).toChar()
        cs[13] = (cs[1].code xor 0x1b).toChar()
        cs[0] = (cs[12].code xor 0x23).toChar()
        cs[5] = (cs[6].code xor 0x12).toChar()
        cs[14] = (cs[12].code xor 0x11).toChar()
        cs[11] = (cs[9].code xor 0x37).toChar()
        cs[10] = (cs[3].code xor 1).toChar()
        cs[7] = (cs[19].code xor 2).toChar()
        cs[2] = (cs[9].code xor 0x33).toChar()
        cs[4] = (cs[19].code xor 5).toChar()
        cs[16] = (cs[1].code xor 0x1a).toChar()
        cs[17] = (cs[0].code xor 0x2f).toChar()
        cs[15] = (cs[2].code xor 0x1b).toChar()
        cs[18] = (cs[16].code xor 0x1d).toChar()
        return cs
    }
}
