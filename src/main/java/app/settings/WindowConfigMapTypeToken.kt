/*
 * Subclass of di.a_2 fixed to map of WindowShowConfig entries.
 */
package app.settings

import com.android.now.windowcontrol.model.WindowShowConfig

internal class WindowConfigMapTypeToken : di.a_2<Map<String?, WindowShowConfig?>?>()
