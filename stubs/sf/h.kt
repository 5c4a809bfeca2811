/* Stand-in for an obfuscated class of an outside library (Firebase's app handle, which no registry
 * serves): the type an unreached kind of app/core2/TaggedHolder hands to com.google.firebase.sessions.l0_2. */
package sf

class h
