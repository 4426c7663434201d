// Stand-in for Firebase's Kotlin extensions entry point com.google.firebase.ktx.Firebase
// (firebase-common-ktx is not on the classpath): the receiver of the per-product accessors.
package com.google.firebase.ktx

object Firebase
