/*
 * The accessibility texts of the layers' controls (content descriptions), taken from the
 * translation; the last is the logo's alternative text from the customization.
 */
package app.model

class AdTracker(
    val label_a: String?,
    val label_b: String?,
    val label_c: String?,
    val label_d: String?,
    val label_e: String?,
    val label_f: String?,
    val label_g: String?,
    val label_h: String?,
    val label_i: String?,
    val label_j: String?,
    val label_k: String?,
    val label_l: String?,
    val label_m: String?,
    val label_n: String?,
    val label_o: String?,
    val label_p: String?,
    val label_q: String?,
    val label_r: String?,
    val label_s: String?,
    val label_t: String?,
    val label_u: String?,
    val label_v: String?,
    val label_w: String?,
    val label_x: String?,
    val label_y: String?,
    val label_z: String?,
    val label_A: String?,
    val label_B: String?
) {
    fun a(): String? = label_a
    fun b(): String? = label_b
    fun c(): String? = label_c
    fun d(): String? = label_d
    fun e(): String? = label_e
    fun f(): String? = label_f
    fun g(): String? = label_g
    fun h(): String? = label_h
    fun i(): String? = label_i
    fun j(): String? = label_j
    fun k(): String? = label_k
    fun l(): String? = label_l
    fun m(): String? = label_m
    fun n(): String? = label_n
    fun o(): String? = label_o
    fun p(): String? = label_p
    fun q(): String? = label_q
    fun r(): String? = label_r
    fun s(): String? = label_s
    fun t(): String? = label_t
    fun u(): String? = label_u
    fun v(): String? = label_v
    fun w(): String? = label_w
    fun x(): String? = label_x
    fun y(): String? = label_y
    fun z(): String? = label_z
    fun A(): String? = label_A
    fun B(): String? = label_B
}
