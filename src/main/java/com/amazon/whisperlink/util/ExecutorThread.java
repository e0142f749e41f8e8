/*
 * Runs one ExecutorAwareTask on its own daemon thread, together with a TaskExecutor pool that the
 * thread creates before the task starts and shuts down once the task returns or throws. The task
 * reaches that pool through submitTask and execute, which forward only after the thread body has
 * attached it. Status moves from IDLE to RUNNING on start, and to STOPPED on stop or when the
 * thread body ends. Nothing moves it back to IDLE, so each instance runs its task at most once.
 */
package com.amazon.whisperlink.util;

import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorThread {
    private static final Integer STATUS_IDLE;
    private static final Integer STATUS_RUNNING;
    private static final Integer STATUS_STOPPED;
    private final ExecutorAwareTask task;
    private final String threadName;
    private Thread thread;
    /**
     * Holds one of the three status codes. It is atomic because the thread body sets STOPPED from
     * the worker thread while start and stop run on callers' threads.
     */
    private AtomicInteger status;
    private final int executorThreads;
    private TaskExecutor taskExecutor;

    /**
     * Base class for the work run on the thread. Before the thread body attaches the pool,
     * submitTask and execute drop the work without any error or return value.
     */
    public static abstract class ExecutorAwareTask implements Runnable {
        private TaskExecutor executor;

        public ExecutorAwareTask() {
            this.executor = null;
        }

        private void setExecutor(TaskExecutor taskExecutor) {
            this.executor = taskExecutor;
        }

        public void submitTask(TaskExecutor.Task task) {
            if (this.executor != null) {
                this.executor.submitTask(task);
            }
        }

        public void execute(Runnable runnable) {
            if (this.executor != null) {
                this.executor.execute(runnable);
            }
        }

        public abstract void run();
    }

    static {
        STATUS_IDLE = Integer.valueOf(0);
        STATUS_RUNNING = Integer.valueOf(1);
        STATUS_STOPPED = Integer.valueOf(2);
    }

    public ExecutorThread(String name, int executorThreads, ExecutorAwareTask task) {
        this.thread = null;
        this.taskExecutor = null;
        this.status = new AtomicInteger(STATUS_IDLE.intValue());
        // For a name "sync", the thread is named "TEC.sync" and the pool created in the thread
        // body becomes "TaskExecutor.TEC.sync".
        this.threadName = "TEC." + name;
        this.executorThreads = executorThreads;
        this.task = task;
    }

    public synchronized void start() {
        Integer oldStatus = this.status.get();
        if (oldStatus == STATUS_IDLE) {
            this.status.set(STATUS_RUNNING);
            this.thread = new Thread(new Runnable() {
                public void run() {
                    try {
                        // The pool is built on the new thread, so it exists only while the task
                        // runs. The finally block shuts it down even if initialize or the task
                        // throws.
                        ExecutorThread.this.taskExecutor = new TaskExecutor(ExecutorThread.this.threadName);
                        ExecutorThread.this.taskExecutor.initialize(ExecutorThread.this.executorThreads);
                        ExecutorThread.this.task.setExecutor(ExecutorThread.this.taskExecutor);
                        ExecutorThread.this.task.run();
                    } finally {
                        if (ExecutorThread.this.taskExecutor != null) {
                            // A zero timeout interrupts the pool's running work and does not wait
                            // for it to finish.
                            ExecutorThread.this.taskExecutor.shutdownNow(0L);
                        }
                        ExecutorThread.this.status.set(STATUS_STOPPED);
                    }
                }
            });
            this.thread.setDaemon(true);
            this.thread.setName(this.threadName);
            this.thread.start();
            return;
        }
        Log.debug(this.threadName, "start(), invalid status=" + oldStatus);
    }

    public synchronized void stop() {
        // getAndSet marks the instance STOPPED whatever its earlier status, so calling stop before
        // start also makes any later start only log.
        Integer oldStatus = this.status.getAndSet(STATUS_STOPPED);
        if (oldStatus == STATUS_RUNNING) {
            // The interrupt is the only signal the task gets. The thread ends only if the task
            // notices it, and the finally block then shuts the pool down.
            this.thread.interrupt();
            this.thread = null;
            return;
        }
        Log.debug(this.threadName, "stop(), invalid status=" + oldStatus);
    }
}
