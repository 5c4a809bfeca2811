/* Stand-in for an obfuscated task of an outside library; see ee/TaskHolder.kt. */
package de

class HolderTask(@JvmField val holder: ee.TaskHolder, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
