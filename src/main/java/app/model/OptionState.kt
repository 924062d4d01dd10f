/*
 * Describes one option's title, optional subtitle and required and enabled flags. The primary
 * constructor takes every value directly. The two secondary constructors fill the fields from a
 * ServiceConfig or from a d_2 settings object, building a fixed seven-character title and leaving
 * subtitle null.
 */
package app.model

import com.usercentrics.sdk.models.settings.d_2

data class OptionState(
    val title: String,
    val subtitle: String? = null,
    val required: Boolean,
    val enabled: Boolean
) {
    /**
     * required mirrors the service's essential flag, and enabled mirrors its status.
     */
    constructor(
        service: ServiceConfig
    ) : this(
        // title is assembled at run time from an encoded char table
        title = kotlin.run {
            // Each slot is XORed from a slot set earlier, so reordering these assignments would
            // read an unset zero char.
            val cs = CharArray(7)
            cs[0] = (0x7d87 xor 0x7de4).toChar()
            cs[2] = (cs[0].code xor 0xd).toChar()
            cs[3] = (cs[0].code xor 0x10).toChar()
            cs[1] = (cs[0].code xor 0xc).toChar()
            cs[4] = (cs[3].code xor 0x16).toChar()
            cs[6] = (cs[1].code xor 0x1b).toChar()
            cs[5] = (cs[0].code xor 0xd).toChar()
            // intern returns the pooled String instance, so equal titles share one object.
            String(cs).intern()
        },
        required = service.isEssential,
        enabled = service.status.active
    )

    /**
     * required is always false here; enabled comes from settings.a().
     */
    constructor(
        settings: d_2
    ) : this(
        // title is assembled at run time from an encoded char table
        title = kotlin.run {
            val cs = CharArray(7)
            cs[3] = (0xffffcad9.toInt() xor 0xffffcaaa.toInt()).toChar()
            cs[2] = (cs[3].code xor 0x1d).toChar()
            cs[4] = (cs[3].code xor 0x16).toChar()
            cs[6] = (cs[4].code xor 0x11).toChar()
            cs[5] = (cs[4].code xor 0xb).toChar()
            cs[0] = (cs[3].code xor 0x10).toChar()
            cs[1] = (cs[3].code xor 0x1c).toChar()
            String(cs).intern()
        },
        required = false,
        enabled = settings.a()
    )

}
