/*
 * Aliases AndroidX's AppCompatSeekBar, so both names denote the same widget class.
 */
package l

typealias c0_2 = androidx.appcompat.widget.AppCompatSeekBar
