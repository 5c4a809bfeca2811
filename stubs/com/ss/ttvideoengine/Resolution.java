/* Stand-in for ByteDance TTVideoEngine (com.ss.ttvideoengine), which no registry serves: the
 * video resolutions a player can be asked for, lowest first. */
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine,
    Standard,
    High,
    SuperHigh,
    ExtremelyHigh,
    FourK
}
