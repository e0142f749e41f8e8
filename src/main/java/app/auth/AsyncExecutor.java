package app.auth;

import com.zalsalia.cymeren.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared executors and helpers that name threads, tag a thread while a task runs, and record how
 * long a task waited before it started.
 */
public class AsyncExecutor {
    public static final String TAG = "ThreadUtils";

    /**
     * Every thread made by NamedThreadFactory joins this group, and dumpThreads uses it to
     * separate these threads from all others.
     */
    public static final ThreadGroup threadGroup = new ThreadGroup("WPThreadGroup");

    public static final ExecutorService workerPool = newCachedPool("WPWorker");

    public static final String mainThreadName = "CalbeDorMainThread";

    /**
     * One thread, so tasks sent to the main executor run one at a time. Its thread names contain
     * mainThreadName, which describeThread matches to report the queue size.
     */
    public static final ScheduledExecutorService mainExecutor = newScheduledPool(mainThreadName,1);

    /**
     * Volatile so readers outside the lock see the latest value; writes happen only in
     * setThreadDumpEnabled under the class lock.
     */
    public static volatile boolean threadDumpEnabled = false;

    private static ScheduledFuture<?> threadDumpFuture;

    public static final Runnable threadDumpTask = new Runnable() {
        @Override
        public void run() {
            Log.b(TAG,"***** Thread Dump Start *****");
            dumpThreads();
            Log.b(TAG,"***** Thread Dump End *****");
        }
    };

    public static ThreadGroup getThreadGroup() {
        return threadGroup;
    }

    public static String describeThread(Thread t) {

        StringBuilder sb = new StringBuilder();

        sb.append("Thread:").append(t.getName()).append(" ");

        if (t.isDaemon()) {
            sb.append("Daemon").append(" ");
        }
        sb.append("Status:").append(t.getState().name());
        // This is a substring match, because factory names wrap the base name in a prefix and a
        // counter (for example "WP_2_CalbeDorMainThread_0").
        if (t.getName().indexOf(mainThreadName) != -1 && mainExecutor instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor stpe = (ScheduledThreadPoolExecutor)mainExecutor;
            sb.append(" Queue Size:").append(stpe.getQueue().size());
        }
        return sb.toString();
    }

    /**
     * With a null tag the End line is not logged, but the name is still reset.
     */
    public static void restoreThreadName(String threadTag, String resetTo){
        if(threadTag != null) {
            Log.b(TAG,"End " + Thread.currentThread().getName());
        }
        Thread.currentThread().setName(resetTo);
    }

    /**
     * The timer records the time from wrapper creation (or the end of the previous run) to the
     * start of this run, minus the expected wait. For example, if the wrapper is built at 0 µs,
     * runs at 1500 µs, and waitMicros is 1000, it records 500.
     */
    public static Runnable wrapWithTiming(final String threadTag, final Runnable task, final String metric, final long waitMicros, final long delayMicros){
        Runnable toRun = new Runnable() {
            // This is captured when the wrapper is built, so any time between building and
            // submitting counts as waiting.
            public long startMicros = System.nanoTime() / 1000;
            public long expectedWaitMicros = waitMicros;
            public void run() {
                long now = System.nanoTime() / 1000;
                Log.h(null, metric, Log.LogHandler.Metrics.ADD_TIMER, now - startMicros - expectedWaitMicros);
                String resetTo = setThreadTag(threadTag);
                try {
                    task.run();
                } finally {
                    // The name is restored in finally so that a throwing task does not leave its
                    // tag on a pooled thread that later runs other tasks.
                    restoreThreadName(threadTag, resetTo);
                    // Re-arm the timer for periodic tasks after the run so the time
                    // spent in Runnable.run() is not counted as time waiting by the
                    // scheduler.  All waiting will be counted together at the head.
                    startMicros = System.nanoTime() / 1000;
                    // After the first run, the expected wait is delayMicros: the period for
                    // fixed-delay tasks, or 0 for one-shot tasks.
                    expectedWaitMicros = delayMicros;
                }
            }
        };
        return toRun;
    }

    /**
     * This is the Callable form of wrapWithTiming. The timer is never re-armed, because the
     * Callable is run at most once.
     */
    public  static <T> Callable<T> wrapCallableWithTiming(final String threadTag, final Callable<T> toCall, final String metric, final long waitMicros) {

        Callable<T> wrappedCallable = new Callable<T>() {
            public long startMicros = System.nanoTime() / 1000;;

            @Override
            public T call() throws Exception {
                long now = System.nanoTime() / 1000;
                Log.h(null, metric, Log.LogHandler.Metrics.ADD_TIMER, now - startMicros - waitMicros);
                String resetTo = setThreadTag(threadTag);
                try {
                    return toCall.call();
                } finally {
                    restoreThreadName(threadTag, resetTo);
                }
            }
        };
        return wrappedCallable;
    }

    public static void dumpThreads() {

        // activeCount is an estimate, and threads may start or stop between this call and the
        // enumeration below.
        int wpThreadGroupSize = threadGroup.activeCount();

        // dump threads in parallel thread groups.
        ThreadGroup rootThreadGroup = threadGroup.getParent();
        // Counting from the parent group means threads outside threadGroup are listed as well.
        int totalThreads = rootThreadGroup.activeCount();
        Thread[] threads = new Thread[totalThreads];

        // will store thread info to print it later
        ArrayList<String> wpThreads = new ArrayList<String>(wpThreadGroupSize);
        ArrayList<String> nonWpThreads = new ArrayList<String>(totalThreads - wpThreadGroupSize);

        // This enumeration is recursive, so threads in nested groups are included. Threads beyond
        // the array's length are not stored.
        rootThreadGroup.enumerate(threads,true);
        int clingThreads =0;
        for (int i = 0; i < totalThreads; i++) {
            Thread t = threads[i];
            if (t == null) {
                continue;
            }
            // A thread is grouped with the WP threads if its group is threadGroup, any descendant
            // of it, or any group named "WPThreads".
            if (threadGroup.equals(t.getThreadGroup()) || threadGroup.parentOf(t.getThreadGroup()) || "WPThreads".equals(t.getThreadGroup().getName())) {
                wpThreads.add(describeThread(t));
            } else {
                nonWpThreads.add(describeThread(t));
                // A "WP_" name outside threadGroup gets an extra line naming its actual group, or
                // "noGroup".
                if(t.getName().startsWith("WP_")) {
                    ThreadGroup tg = t.getThreadGroup();
                    nonWpThreads.add(new StringBuilder("  Above thread group:").append(tg != null ? tg.getName() : "noGroup").toString());
                }
            }
            if (t.getName().contains("cling")) {
                clingThreads++;
            }
        }

        Log.b(TAG, new StringBuilder("Thread dump of ").append(wpThreadGroupSize).append(" threads for ").append(threadGroup.getName())
                .append(" and ").append(clingThreads).append(" cling threads out of total:").append(totalThreads)
                .toString());
        // this is to provide some sort of order in the thread dump to reduce diffs.
        Collections.sort(wpThreads);
        for (String info : wpThreads) {
            Log.b(TAG,info);
        }
        Log.b(TAG,"=======================");
        for (String info : nonWpThreads) {
            Log.b(TAG,info);
        }
    }

    public static void setThreadDumpEnabled(boolean enabled) {
        // Under the class lock, the dump task is scheduled only on a false-to-true change. The
        // first dump comes after 5 s, then one every 2 s.
        synchronized(AsyncExecutor.class) {
            if (threadDumpEnabled != enabled) {
                if (enabled) {
                    threadDumpFuture = mainExecutor.scheduleAtFixedRate(threadDumpTask,5,2, TimeUnit.SECONDS);
                } else if (threadDumpFuture != null) {
                    threadDumpFuture.cancel(false);
                    threadDumpFuture = null;
                }
                threadDumpEnabled = enabled;
            }
        }
    }

    public static ThreadGroup getDefaultThreadGroup() {
        return threadGroup;
    }

    public static ExecutorService newCachedPool(String name) {
        return Executors.newCachedThreadPool(new NamedThreadFactory(name));
    }

    public static ExecutorService newFixedPool(String name, int size) {
        return Executors.newFixedThreadPool(size,new NamedThreadFactory(name));
    }

    public static ScheduledExecutorService newScheduledPool(String name, int size) {
        return Executors.newScheduledThreadPool(size,new NamedThreadFactory(name));
    }

    public static ExecutorService newSinglePool(String name) {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
    }

    /**
     * Returns a named thread with no task, not yet started.
     */
    public static Thread newThread2(String name) {
        return newThreadWithTask(name, null);
    }

    public static Thread newThreadWithTask(String name, Runnable task) {
        ThreadFactory threadFactory = new NamedThreadFactory(name);
        // The thread is not started here; the caller must call start().
        return threadFactory.newThread(task);
    }

    /**
     * Threads are named "WP_<factory number>_<name>_<thread number>". For example, the third
     * factory created for "WPWorker" yields WP_3_WPWorker_0, WP_3_WPWorker_1, and so on.
     */
    public static class NamedThreadFactory implements ThreadFactory {

        public static final String PREFIX = "WP";
        public static final String SEPARATOR = "_";
        /**
         * Shared by all factories, so each factory gets a distinct number, starting at 1.
         */
        public static final AtomicInteger poolNumber = new AtomicInteger(0);
        public final String namePrefix;
        public final AtomicInteger threadCounter = new AtomicInteger(0);

        public NamedThreadFactory(String name) {
            namePrefix = new StringBuilder(PREFIX)
                .append(SEPARATOR)
                .append(poolNumber.incrementAndGet())
                .append(SEPARATOR)
                .append(name)
                .append(SEPARATOR).toString();
        }

        @Override
        public Thread newThread(Runnable r) {
            int cnt = threadCounter.getAndIncrement();
            // Every thread joins threadGroup, whatever group the calling thread belongs to.
            return new Thread(getThreadGroup(), r, namePrefix + cnt);
        }
    }

    public static void scheduleMainDelayed(final Runnable task, final long delay) {
        mainExecutor.schedule(task,delay, TimeUnit.MILLISECONDS);
    }

    public static void scheduleMainWithFixedDelay(final Runnable task, final long initialDelay, final long period) {
        // The delay is measured from the end of one run to the start of the next. All times are in
        // milliseconds.
        mainExecutor.scheduleWithFixedDelay(task,initialDelay, period, TimeUnit.MILLISECONDS);
    }

    public static void scheduleMainTimed(final String threadTag, final Runnable task, final long delay) {

        String metric = "CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN_";

        // One-shot timing: the expected wait is the schedule delay, and the re-arm value is 0.
        Runnable toRun = wrapWithTiming(threadTag, task, metric, TimeUnit.MILLISECONDS.toMicros(delay), 0);
        mainExecutor.schedule(toRun, delay, TimeUnit.MILLISECONDS);
    }

    public static void scheduleMainWithFixedDelayTimed(final String threadTag, final Runnable task, final long initialDelay, final long period) {

        String metric = "CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN_";

        Runnable toRun = wrapWithTiming(threadTag, task, metric, TimeUnit.MILLISECONDS.toMicros(initialDelay), TimeUnit.MILLISECONDS.toMicros(period));


        // The period is passed as the re-arm wait, so each later run is measured against its own
        // fixed delay.
        mainExecutor.scheduleWithFixedDelay(toRun, initialDelay, period, TimeUnit.MILLISECONDS);
    }

    public static void executeOnMain(final Runnable task) {
        // Untimed and untagged, unlike executeOnMainNamed.
        mainExecutor.execute(task);
    }

    /**
     * This method is used to run a named task with a defined metric on the Cymeren Main Thread. The wrapWithTiming
     * method is used to name the task for tracking, and to add a metric for how long the event took to run versus how
     * long it waited to be run.
     * @param namedThread The name of the thread that should be trackable. A tag is added to the thread while the task
     *                    is running on the main thread.
     * @param task The actual task of the main thread to run.
     */

    public static void executeOnMainNamed(final String namedThread, final Runnable task) {

        String metric = "CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN_";
        long initialDelay = 0;
        long period =  0;
        Runnable toRun = wrapWithTiming(namedThread, task, metric, initialDelay, period);

        mainExecutor.execute(toRun);
    }

    public static void executeInPool(final Runnable task) {
        // A fixed tag means untagged pool tasks still log Start and End lines and are still timed.
        executeInPoolNamed("TagUnset", task);
    }

    /**
     * This method is used to run a named task with a defined metric on the Cymeren Thread Pool. The wrapWithTiming
     * method is used to name the task for tracking, and to add a metric for how long the event took to run versus how
     * long it waited to be run.
     * @param namedThread The name of the thread that should be trackable. A tag is added to the thread while the task
     *                    is running in the pool.
     * @param task The actual task of the thread pool to run.
     */

    public static void executeInPoolNamed(final String namedThread, final Runnable task) {

        String metric = "CYMEREN_THREADPOOL_TASK_TIME_TO_RUN_";
        long initialDelay = 0;
        long period =  0;
        Runnable toRun = wrapWithTiming(namedThread, task, metric, initialDelay, period);

        workerPool.execute(toRun);
    }

    /**
     * Returns the name from before tagging so restoreThreadName can put it back. A null tag leaves
     * the name unchanged and logs nothing.
     */
    public static String setThreadTag(String threadTag){
        String resetTo = Thread.currentThread().getName();
        if(threadTag != null){
            Thread.currentThread().setName(resetTo + "(" + threadTag + ")");
            Log.b(TAG,"Start " + Thread.currentThread().getName());
        }
        return resetTo;
    }

    /*
     * Puts the current thread to sleep, ignoring interruption.
     */
    public static void sleepQuietly(final long timeInMs) {
        try {
            // An interrupt ends the sleep early, and the thread's interrupted status stays cleared
            // afterward.
            Thread.sleep(timeInMs);
        } catch (InterruptedException ignored) {
        }
    }

    public static <T> Future<T> submitToPool(final String threadTag, final Callable<T> toCall){
        String metric = "CYMEREN_THREADPOOL_TASK_TIME_TO_RUN_";
        long delay = 0;
        Callable<T> wrapped = wrapCallableWithTiming(threadTag, toCall, metric, delay);
        // A task's exception reaches the caller from Future.get, wrapped in ExecutionException.
        return workerPool.submit(wrapped);
    }
}
