/* InMobi SDK stand-in; see com/inmobi/media/DispatchTaskKinds.kt. */
package com.inmobi.ads

class InMobiAudio { companion object { fun a(target: InMobiAudio) {} } }
