/* Stand-in for Firebase Sessions' settings, as the grab-bag `MultiTypeHolder`'s sessions kind reads them. */
package com.google.firebase.sessions.settings

class SessionsSettings
