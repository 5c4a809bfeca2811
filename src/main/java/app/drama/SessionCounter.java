/*
 * Process-wide holder for the started-activity count and idle flag that ActivityTracker mode 0
 * updates. getInstance creates it on first use under a class lock, starting idle with a count of
 * zero.
 */
package app.drama;

public final class SessionCounter {
    public int count; // 已启动 Activity 计数
    public boolean idle; // true 表示进入 Idle 状态（无前台 Activity）

    public static SessionCounter getInstance() {
        if (instance == null) {
            synchronized (SessionCounter.class) {
                if (instance == null) {
                    SessionCounter counter = new SessionCounter();
                    counter.count = 0;
                    counter.idle = true; // 初始为后台状态
                    instance = counter;
                }
            }
        }
        return instance;
    }

    public static SessionCounter instance;

}
