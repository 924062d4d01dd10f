/*
 * The accessibility texts of the layers' controls (content descriptions), taken from the
 * translation; the last is the logo's alternative text from the customization.
 */
package app.model

/**
 * Not a data class, so two trackers with the same labels are not equal and have no copy; every
 * label is a read-only optional that defaults to null, so callers name only the ones they have.
 */
class AdTracker(
    val label_a: String? = null,
    val label_b: String? = null,
    val label_c: String? = null,
    val label_d: String? = null,
    val label_e: String? = null,
    val label_f: String? = null,
    val label_g: String? = null,
    val label_h: String? = null,
    val label_i: String? = null,
    val label_j: String? = null,
    val label_k: String? = null,
    val label_l: String? = null,
    val label_m: String? = null,
    val label_n: String? = null,
    val label_o: String? = null,
    val label_p: String? = null,
    val label_q: String? = null,
    val label_r: String? = null,
    val label_s: String? = null,
    val label_t: String? = null,
    val label_u: String? = null,
    val label_v: String? = null,
    val label_w: String? = null,
    val label_x: String? = null,
    val label_y: String? = null,
    val label_z: String? = null,
    val label_A: String? = null,
    val label_B: String? = null
) {
    /**
     * Each accessor returns its property unchanged; the function's letter is the property's
     * suffix.
     */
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
    /**
     * A and B read label_A and label_B, which are separate from a and b because Kotlin names are
     * case-sensitive.
     */
    fun A(): String? = label_A
    fun B(): String? = label_B
}
