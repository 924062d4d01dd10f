/*
 * Groups five Spans taken from a LogConfig, converting each entry with Span.from.
 */
package app.typeface

import app.model.LogConfig

data class SpanSet(
    val first: Span,
    val second: Span,
    val third: Span,
    val fourth: Span,
    val fifth: Span
) {
    companion object {
        /**
         * Each accessor feeds the field of the same name, so first() becomes first and fifth()
         * becomes fifth.
         */
        fun from(r: LogConfig): SpanSet {
            return SpanSet(
                Span.from(r.first()),
                Span.from(r.second()),
                Span.from(r.third()),
                Span.from(r.fourth()),
                Span.from(r.fifth())
            )
        }
    }
}
