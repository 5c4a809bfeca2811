/* Stand-in for TTVideoEngine's log listener type (com.ss.ttvideoengine, not served by a registry): the
 * engine hands its console log lines to it. */
package com.ss.ttvideoengine.utils;

public interface TTVideoEngineLogListener {
    void consoleLog(String message);
}
