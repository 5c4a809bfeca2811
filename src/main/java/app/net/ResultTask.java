/*
 * Executes one Call per run and passes its outcome to the result queue of a
 * ClaimRewardContinuation. The result is delivered only while that manager still lists the call as
 * active.
 */
package app.net;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import tasks.QueuedTask;

public final class ResultTask extends QueuedTask {

    public ResultTask(String name, Call call, ClaimRewardContinuation manager) {
        super(name);
        this.call = call;
        this.manager = manager;
    }

    /**
     * Always returns -1 after a run. Any Throwable thrown by the put below, such as an
     * InterruptedException while waiting on the deque, is rethrown unchecked.
     */
    @Override
    public final long runOnce() {
        try {
            CoinPreferenceCollector result;
            Call  call = this.call;
            try {
                result = call.execute();
            } catch (Throwable t) {
                // A failing execute still yields a result: the call and the thrown error are
                // wrapped together with the code 2.
                result = new CoinPreferenceCollector(call, t, 2);
            }
            ClaimRewardContinuation manager = this.manager;
            // If the call was removed from activeCalls while it ran, its result is discarded
            // rather than queued.
            if (((CopyOnWriteArrayList) manager.activeCalls).contains(call)) {
                ((LinkedBlockingDeque)manager.results).put(result);
            }
            return -1L;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Call call;
    public final ClaimRewardContinuation manager;
}
