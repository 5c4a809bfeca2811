/* Stand-in for Firebase Installations as the grab-bag `MultiTypeHolder`'s realtime kind takes it. */
package installs

interface InstallationsSource
