package ads.revenue

import logging.EventLog

/** Told when the controller's host activity is destroyed: the dialog and the pending show step go. */
class DestroyListener(val controller: InterstitialUnlockController) : () -> Unit {
    override fun invoke() {
        EventLog.logger.log(LazyValueFactory(11))
        controller.progressDialog?.dismiss()
        controller.handler.value.removeCallbacks(controller.dismissRunnable)
    }
}
