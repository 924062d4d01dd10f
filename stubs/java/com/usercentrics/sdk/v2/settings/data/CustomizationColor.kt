// Stands in for the consent SDK's colours of the settings' customization (public model of com.usercentrics.sdk).
// Each colour is kept under the letter of the accessor the SDK code reads it by.
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class CustomizationColor(
    val color_a: String? = null,
    val color_b: String? = null,
    val color_c: String? = null,
    val color_d: String? = null,
    val color_e: String? = null,
    val color_f: String? = null,
    val color_g: String? = null,
    val color_h: String? = null,
    val color_i: String? = null,
    val color_j: String? = null,
    val color_k: String? = null,
    val color_l: String? = null,
    val color_m: String? = null,
    val color_n: String? = null,
    val color_o: String? = null,
    val color_p: String? = null,
    val color_q: String? = null,
    val color_r: String? = null,
    val color_s: String? = null,
    val color_t: String? = null,
    val color_u: String? = null
) {
    fun a(): String? = color_a
    fun b(): String? = color_b
    fun c(): String? = color_c
    fun d(): String? = color_d
    fun e(): String? = color_e
    fun f(): String? = color_f
    fun g(): String? = color_g
    fun h(): String? = color_h
    fun i(): String? = color_i
    fun j(): String? = color_j
    fun k(): String? = color_k
    fun l(): String? = color_l
    fun m(): String? = color_m
    fun n(): String? = color_n
    fun o(): String? = color_o
    fun p(): String? = color_p
    fun q(): String? = color_q
    fun r(): String? = color_r
    fun s(): String? = color_s
    fun t(): String? = color_t
    fun u(): String? = color_u
}
