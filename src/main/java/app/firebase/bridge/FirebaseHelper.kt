/*
 * Returns the f_2 value produced by f_2.k(), given a Firebase instance.
 */
package app.firebase.bridge

import com.google.firebase.ktx.Firebase

import h7.f_2

fun provideFunctions(firebase: Firebase): f_2 {
    return f_2.k()
}
