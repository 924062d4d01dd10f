/*
 * Builds the initial consent value from a cache state: it starts as a list holding only CORE, and
 * construction may add one more label.
 */
package app.consent10

import app.codes.Label
import app.consent8.CacheState
import app.util2.ListUtils
import app.util2.Lists

class ConsentHolder(state: CacheState) : TcfDataBase() {
    var value: ConsentValue = ConsentValue.ListValue(Lists.mutableOf(Label.CORE))

    init {
        state.apply {
            // The when takes at most one branch, so an enabled state gets PUBLISHER_TC and is
            // never checked for validity, and the list never holds both added labels; for example,
            // [CORE] becomes [CORE, PUBLISHER_TC], and it stays [CORE] if neither check holds.
            when {
                isEnabled() -> {
                    (value as ConsentValue.ListValue).items.run {
                        value = ListUtils.mutableCopy(this).run {
                            add(Label.PUBLISHER_TC)
                            ConsentValue.ListValue(ListUtils.immutableCopy(this))
                        }
                    }
                }
                isValid() -> {
                    (value as ConsentValue.ListValue).items.run {
                        value = ListUtils.mutableCopy(this).run {
                            add(Label.VENDORS_DISCLOSED)
                            ConsentValue.ListValue(ListUtils.immutableCopy(this))
                        }
                    }
                }
            }
        }
    }
}
