// Stands in for the consent SDK's TCF settings of the settings (public model of com.usercentrics.sdk).
// Each text and flag is kept under the letter of the accessor the SDK code reads it by.
package com.usercentrics.sdk.v2.settings.data

import app.model.PlatformType
import kotlinx.serialization.Serializable

@Serializable
data class TCF2Settings(
    val label_A: String = "",
    val label_B: String = "",
    val label_C: String = "",
    val label_D: String = "",
    val label_E: String = "",
    val label_F: String = "",
    val label_P: String = "",
    val label_U: String = "",
    val label_V: String = "",
    val label_W: String = "",
    val label_X: String = "",
    val label_Z: String = "",
    val label_b: String = "",
    val label_b0: String = "",
    val label_c0: String = "",
    val label_d: String = "",
    val label_d0: String = "",
    val label_e: String = "",
    val label_e0: String = "",
    val label_f: String = "",
    val label_g: String = "",
    val label_k: String = "",
    val label_n: String = "",
    val label_o: String = "",
    val label_p: String = "",
    val label_u: String = "",
    val label_y: String = "",
    val label_z: String = "",
    val label_c: String? = null,
    val label_l: String? = null,
    val label_M: String? = null,
    val flag_N: Boolean = false,
    val flag_O: Boolean = false,
    val flag_T: Boolean = false,
    val flag_q: Boolean = false,
    val flag_r: Boolean = false,
    val flag_t: Boolean = false,
    val flag_w: Boolean = false,
    val flag_x: Boolean = false,
    val flag_f0: Boolean = false,
    val firstLayerLayout: PlatformType? = null,
    val selectedVendorIds: List<Int> = emptyList()
) {
    fun A(): String = label_A
    fun B(): String = label_B
    fun C(): String = label_C
    fun D(): String = label_D
    fun E(): String = label_E
    fun F(): String = label_F
    fun P(): String = label_P
    fun U(): String = label_U
    fun V(): String = label_V
    fun W(): String = label_W
    fun X(): String = label_X
    fun Z(): String = label_Z
    fun b(): String = label_b
    fun b0(): String = label_b0
    fun c0(): String = label_c0
    fun d(): String = label_d
    fun d0(): String = label_d0
    fun e(): String = label_e
    fun e0(): String = label_e0
    fun f(): String = label_f
    fun g(): String = label_g
    fun k(): String = label_k
    fun n(): String = label_n
    fun o(): String = label_o
    fun p(): String = label_p
    fun u(): String = label_u
    fun y(): String = label_y
    fun z(): String = label_z
    fun c(): String? = label_c
    fun l(): String? = label_l
    fun M(): String? = label_M
    fun N(): Boolean = flag_N
    fun O(): Boolean = flag_O
    fun T(): Boolean = flag_T
    fun q(): Boolean = flag_q
    fun r(): Boolean = flag_r
    fun t(): Boolean = flag_t
    fun w(): Boolean = flag_w
    fun x(): Boolean = flag_x
    fun f0(): Boolean = flag_f0
    fun s(): PlatformType? = firstLayerLayout
    fun Q(): MutableList<Any?> = selectedVendorIds.toMutableList()
}
