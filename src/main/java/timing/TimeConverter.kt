/*
 * An interface that maps one Long time value to another through convertTime.
 */
package timing

interface TimeConverter {
    fun convertTime(time: Long): Long
}
