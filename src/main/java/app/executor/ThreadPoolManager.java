/*
 * Lazily creates one shared ThreadPoolExecutor on the first getExecutor call, guarded by the class
 * lock.
 */
package app.executor;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** 
 * description :(全局线程池，任务队列无界)
 */
public class ThreadPoolManager {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * At least three core threads; for example, 8 processors gives max(3, 4) = 4 core and 8 max.
     */
    public static final int CORE_POOL_SIZE = Math.max(3, CPU_COUNT / 2);
    public static final int MAX_POOL_SIZE = CORE_POOL_SIZE * 2;
    public static final long KEEP_ALIVE_MILLIS = 1000L;

    public static ThreadPoolExecutor executor;

    public static synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            // With an unbounded queue, tasks wait rather than add threads, so the pool does not
            // grow past CORE_POOL_SIZE.
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_MILLIS,
                    TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>());
        }
        return executor;
    }

}
