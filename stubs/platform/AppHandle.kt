/* Stand-in for the Firebase app handle that the grab-bag `MultiTypeHolder`'s Firebase kinds take. */
package platform

class AppHandle
