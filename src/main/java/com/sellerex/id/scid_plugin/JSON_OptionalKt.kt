/*
 * Provides typed reads for org.json objects and arrays that return null instead of throwing. Each
 * read fetches the value with opt and keeps it only if its runtime type fits, so missing keys,
 * out-of-range indexes and wrong types all give null. Long reads widen Int, and Double reads widen
 * Int and Long. Int, Boolean and String reads convert nothing.
 */
@file:JvmName("JSON_OptionalKt")

package com.sellerex.id.scid_plugin

import org.json.JSONArray
import org.json.JSONObject

// Object: optional reads

fun JSONObject.getOrNull(name: String): Any? {
    val v = opt(name)
    // JSONObject.NULL is a sentinel object, not Kotlin null, so it is mapped to null here.
    return if (v == null || v == JSONObject.NULL) null else v
}

fun JSONObject.getBooleanOrNull(name: String): Boolean? = (opt(name) as? Boolean)

/**
 * For example, {"n": 5} gives 5L, while {"n": 5.0} gives null because a Double is not narrowed.
 */
fun JSONObject.getLongOrNull(name: String): Long? = when (val v = opt(name)) {
    is Int -> v.toLong()
    is Long -> v
    else -> null
}

fun JSONObject.getDoubleOrNull(name: String): Double? = when (val v = opt(name)) {
    is Int -> v.toDouble()
    is Long -> v.toDouble()
    is Double -> v
    else -> null
}

/**
 * Numbers are not turned into text, so {"email": 5} gives null.
 */
fun JSONObject.getStringOrNull(name: String): String? = opt(name) as? String
/**
 * A value stored as Long gives null here even when it would fit in an Int.
 */
fun JSONObject.getIntOrNull(name: String): Int? = opt(name) as? Int

fun JSONObject.getJSONObjectOrNull(name: String): JSONObject? = optJSONObject(name)
fun JSONObject.getJSONArrayOrNull(name: String): JSONArray? = optJSONArray(name)

// Array: optional reads

fun JSONArray.getOrNull(i: Int): Any? {
    val v = opt(i)
    return if (v == null || v == JSONObject.NULL) null else v
}

fun JSONArray.getBooleanOrNull(i: Int): Boolean? = (opt(i) as? Boolean)

fun JSONArray.getIntOrNull(i: Int): Int? = (opt(i) as? Int)

fun JSONArray.getStringOrNull(i: Int): String? = (opt(i) as? String)

fun JSONArray.getLongOrNull(i: Int): Long? = when (val v = opt(i)) {
    is Int -> v.toLong()
    is Long -> v
    else -> null
}

fun JSONArray.getDoubleOrNull(i: Int): Double? = when (val v = opt(i)) {
    is Int -> v.toDouble()
    is Long -> v.toDouble()
    is Double -> v
    else -> null
}

fun JSONArray.getJSONObjectOrNull(i: Int): JSONObject? = optJSONObject(i)

fun JSONArray.getJSONArrayOrNull(i: Int): JSONArray? = optJSONArray(i)
