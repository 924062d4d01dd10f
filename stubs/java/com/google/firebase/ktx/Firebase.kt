// Stand-in for Firebase's Kotlin entry object, which the product extensions hang from.
package com.google.firebase.ktx

object Firebase
