// Stand-in for Firebase's app start (com.google.firebase artifacts are not served): the entry
// object that the Firebase extensions hang on, and an initialize that has nothing to set up.
package com.google.firebase.ktx

import android.content.Context

object Firebase

fun Firebase.initialize(context: Context): Any? = null
