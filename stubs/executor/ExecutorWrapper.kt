/* Stand-in for the Firebase executor wrapper that `config/ServiceProvider` hands out around a new single-thread executor: it runs tasks on that executor. */
package executor

import java.util.concurrent.Executor

class ExecutorWrapper(val executor: Executor, val kind: Int) : Executor by executor
