/* Stand-in for Firebase's Kotlin entry object (com.google.firebase:firebase-common), which no
 * registry here serves: the receiver of the Firebase.<product> extensions. */
package com.google.firebase

object Firebase
