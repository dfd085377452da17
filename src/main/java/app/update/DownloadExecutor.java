/*
 * Lazily builds one shared thread pool for downloads on the first getExecutor call and returns
 * that same pool on later calls. The core size is at least three threads, or half the processors
 * when that is larger, and the maximum is twice the core size.
 */
package app.update;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载线程池管理类
 */

public class DownloadExecutor {
    public static final long KEEP_ALIVE_TIME = 0L;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Example: on 8 processors, max(3, 8 / 2) gives 4 core threads and a maximum of 8; on 2
     * processors the floor of 3 applies.
     */
    public static final int CORE_POOL_SIZE = Math.max(3, CPU_COUNT / 2);
    public static final int MAX_POOL_SIZE = CORE_POOL_SIZE * 2;
    public static ThreadPoolExecutor executor;

    /**
     * Synchronized, so threads racing on the first call cannot create two pools.
     */
    public static synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>());
        }
        return executor;
    }

}
