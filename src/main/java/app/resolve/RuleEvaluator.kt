/*
 * Turns a Settings2 request into a flat ItemList of Options by matching its entries against tasks,
 * and defers to a ConsentAdapter where it applies. resolve asks the adapter once whether purposes
 * apply to the request's keys. It then gathers per-code entries from the optional parser, followed
 * by per-name entries from `values`. That flag steers both collectors, and resolveFlag merges each
 * value with the optional global `enabled` setting.
 */
package app.resolve

import app.consent2.ConsentAdapter
import app.pipeline.AbstractTask
import app.text.TcfConsent
import app.text.ItemList
import app.text.Options
import app.text.Settings2

class RuleEvaluator(
    val rulesByKey: Map<String, AbstractTask>,
    val rules: List<AbstractTask>,
    val resolver: ConsentAdapter
) : RequestResolver {
    /**
     * A key is accepted when a task is registered under it or when it equals the adapter's own
     * name.
     */
    override fun isValid(key: String): Boolean = key in rulesByKey || key == resolver.name
    
    override fun resolve(settings: Settings2): ItemList {
        val result = mutableListOf<Options>()
        // Computed before either collector runs; both reuse this result instead of asking the
        // adapter again.
        val purposesApplied = resolver.applyPurposes(settings.values.keys)
        
        // Parser-based entries come first in the result, and only when `options` is non-null.
        settings.options?.let { consent ->
            result.addAll(collectIndexed(purposesApplied, consent))
        }
        
        result.addAll(collectDirect(purposesApplied, settings))
        
        return ItemList(result)
    }

    fun collectIndexed(
        purposesApplied: Boolean,
        parser: TcfConsent
    ): List<Options> {
        val result = java.util.ArrayList<Options>()
        val grantedTokens = java.util.LinkedHashSet<Int>()
        val rules = this.rules
        val resolver = this.resolver
        for (task in rules) {
            val code = task.code ?: continue
            val flags = parser.consentFor(code) ?: continue
            val isEnabled = task.accepts(flags)
            // Every matching task gets an entry whose name is task.name plus a suffix. The suffix
            // is rebuilt from a constant seed and interned on each iteration, and its enabled
            // state comes from task.accepts on the parser's flags.
            result.add(Options("${task.name}${String(decodeTail((-46 - 996739464) xor 0xbfd3f084.toInt())).intern()}", isEnabled, config = flags))
            // `grantedTokens` ensures the adapter's applyState runs at most once per code, even
            // when several tasks share that code.
            if (purposesApplied && !grantedTokens.contains(code)) {
                val _isEnabled = resolver.applyState(code, flags)
                result.add(Options("${task.name}${String(decodeHead((-119 - 1924109517) xor 0xe9fd8dd9.toInt())).intern()}", _isEnabled, config = flags))
                grantedTokens.add(code)
            }
        }
        return result
    }

    fun collectDirect(
        purposesApplied: Boolean,
        settings: Settings2
    ): List<Options> {
        val result = java.util.ArrayList<Options>()
        val resolver = this.resolver
        for (entry in settings.values.entries) {
            val name = entry.key as String
            // Merges the per-entry value with the request-wide flag before either branch sees it.
            val enabled = resolveFlag(settings.enabled, entry.value as Boolean)
            // The adapter takes precedence over a task registered under the same name when
            // purposes apply.
            if (purposesApplied && resolver.supports(name)) {
                val it = resolver.applyConsent(name, enabled)
                result.add(Options(it.name, it.isEnabled, name, enabled))
            } else {
                // Names the adapter did not handle and no task is registered for are dropped
                // without an entry.
                val task = rulesByKey[name] ?: continue
                // The second argument tells the task whether a global flag was present.
                val isEnabled = task.combine(enabled, settings.enabled != null)
                result.add(Options(task.name, isEnabled, name, enabled))
            }
        }
        return result
    }

    // Without a global setting the value is used as is; otherwise true wins, else the inverse of the setting.
    fun resolveFlag(globalFlag: Boolean?, value: Boolean): Boolean {
        globalFlag ?: return value
        // With global false, a false value becomes true; with global true, a false value stays
        // false; a true value is always true.
        return if (value) true else !globalFlag
    }

    // Rebuilds an obfuscated name suffix from the given seed.
    private fun decodeHead(seed: Int): CharArray {
        val cs = CharArray(16)
        // Slot 13 is the only one mixed with the seed; every other slot chains from it, so the
        // seed determines all 16 characters, and the assignment order must keep each source set
        // before it is read.
        cs[13] = (0xffffe704.toInt() xor seed).toChar()
        cs[6] = (cs[13].code xor 0x12).toChar()
        cs[3] = (cs[6].code xor 0x17).toChar()
        cs[11] = (cs[13].code xor 0x6).toChar()
        cs[4] = (cs[3].code xor 0xe).toChar()
        cs[7] = (cs[3].code xor 0x10).toChar()
        cs[15] = (cs[13].code xor 0x48).toChar()
        cs[9] = (cs[15].code xor 0x7a).toChar()
        cs[5] = (cs[9].code xor 0x26).toChar()
        cs[8] = (cs[7].code xor 0x54).toChar()
        cs[0] = (cs[8].code xor 0x0).toChar()
        cs[2] = (cs[13].code xor 0x20).toChar()
        cs[10] = (cs[4].code xor 0x3).toChar()
        cs[1] = (cs[13].code xor 0x49).toChar()
        cs[12] = (cs[11].code xor 0x9).toChar()
        cs[14] = (cs[7].code xor 0x18).toChar()
        return cs
    }

    // Rebuilds an obfuscated name suffix from the given seed.
    private fun decodeTail(seed: Int): CharArray {
        val cs = CharArray(18)
        // Slot 16 is seeded here and the other 17 slots derive from it in the order written, each
        // reading only slots already assigned.
        cs[16] = (0x6a2 xor seed).toChar()
        cs[1] = (cs[16].code xor 0x44).toChar()
        cs[8] = (cs[1].code xor 0x49).toChar()
        cs[15] = (cs[1].code xor 0x49).toChar()
        cs[7] = (cs[15].code xor 0xd).toChar()
        cs[13] = (cs[16].code xor 0xb).toChar()
        cs[6] = (cs[16].code xor 0x19).toChar()
        cs[3] = (cs[6].code xor 0x7).toChar()
        cs[11] = (cs[13].code xor 0x34).toChar()
        cs[14] = (cs[15].code xor 0xf).toChar()
        cs[5] = (cs[8].code xor 0xf).toChar()
        cs[12] = (cs[1].code xor 0x41).toChar()
        cs[10] = (cs[14].code xor 0x4e).toChar()
        cs[4] = (cs[15].code xor 0x0).toChar()
        cs[9] = (cs[1].code xor 0x5a).toChar()
        cs[2] = (cs[3].code xor 0x35).toChar()
        cs[0] = (cs[4].code xor 0x41).toChar()
        cs[17] = (cs[11].code xor 0x7a).toChar()
        return cs
    }
}
