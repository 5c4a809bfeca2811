/* The task AppServices.runDailyCheck runs once a day (kind 22). Its body is in no file of the first
 * commit, so it does nothing. */
package androidx.compose.ui.platform

class o_2(private val kind: Int) : Runnable {
    override fun run() {}
}
