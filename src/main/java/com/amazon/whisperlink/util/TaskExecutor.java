/*
 * Wraps a ThreadPoolExecutor so that each submitted Runnable runs inside a Task, which gets an id,
 * a log tag and a listener when submitted. When a task starts and finishes on a pool thread, the
 * listener adds it to and removes it from a running-task list and count, both guarded by a
 * separate lock. One of the initialize methods must be called before any submit, and
 * rejectWhenBusy uses the running count to refuse work when every thread is busy. shutdown and
 * shutdownNow set the list to null, after which listener bookkeeping only logs, and they clear the
 * initialized flag so the executor can be set up again.
 */
package com.amazon.whisperlink.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor implements Executor {
    private static final int KEEP_ALIVE_SECONDS = 60;
    /**
     * Counts tasks that have started and not yet finished, as tracked by the listener. Queued
     * tasks that have not started are not included.
     */
    private AtomicInteger activeCount;
    private ThreadPoolExecutor executor;
    private boolean initialized;
    private TaskListener listener;
    /**
     * Guards tasks and activeCount separately from the object monitor, so listener callbacks on
     * pool threads never wait on the monitor held by submit and shutdown.
     */
    private final Object lock;
    private String name;
    private boolean rejectWhenBusy;
    private int taskCounter;
    /**
     * Lists started tasks that are still running. It is null before initialize and after shutdown.
     */
    private List<Task> tasks;
    private int totalThreads;

    /**
     * Attached to every submitted Task, this listener links each task's start and end to the
     * running-task bookkeeping.
     */
    private class ExecutorTaskListener implements TaskListener {
        private ExecutorTaskListener() {
        }

        public void onStart(Task task) {
            TaskExecutor.this.addTask(task);
        }

        public void onComplete(Task task) {
            TaskExecutor.this.removeTask(task);
        }

        public void onError(Task task, int i) {
            Log.error(TaskExecutor.this.name, "Error executing task :" + task.getId() + ". Error Code :" + i);
        }
    }

    public static class Task implements Runnable {
        private int id;
        private TaskListener listener;
        private Runnable runnable;
        private String tag;
        private String taskName;

        public Task() {
        }

        public Task(Runnable r) {
            this.runnable = r;
        }

        public Task(String name, Runnable r) {
            this.runnable = r;
            this.taskName = name;
        }

        public Task(String name) {
            this.taskName = name;
        }

        private int getId() {
            return this.id;
        }

        private void setId(int id) {
            this.id = id;
        }

        private void setTag(String tag) {
            this.tag = tag;
        }

        private void setListener(TaskListener listener) {
            this.listener = listener;
        }

        /**
         * A Task built without a Runnable does nothing here unless a subclass overrides this
         * method.
         */
        protected void runTask() {
            if (this.runnable != null) {
                this.runnable.run();
            }
        }

        protected String getNameSuffix() {
            // For a task named "sync" the suffix is "_sync", so task 7 is traced as "#7_sync".
            return this.taskName == null ? "" : "_" + this.taskName;
        }

        /**
         * shutdown calls this on each task still running after its first wait, and by default it
         * does nothing.
         */
        public void onRemoved() {
        }

        /**
         * Runs onStart, then the body, then onError only if the body threw an Exception, and
         * always onComplete. An exception thrown by onComplete is logged so that the trace is
         * still ended.
         */
        public void run() {
            String beginTrace = ExecutorUtil.beginTrace("#" + this.id + getNameSuffix());
            try {
                if (this.listener != null) {
                    this.listener.onStart(this);
                }
                runTask();
            } catch (Exception e) {
                Log.error(this.tag, "Exception when executing task with ID :" + this.id, e);
                if (this.listener != null) {
                    this.listener.onError(this, 0);
                }
            } finally {
                try {
                    if (this.listener != null) {
                        this.listener.onComplete(this);
                    }
                } catch (Exception e2) {
                    Log.error(this.tag, "Exception when completing task with ID :" + this.id, e2);
                }
                ExecutorUtil.endTrace(getNameSuffix(), beginTrace);
            }
        }
    }

    private interface TaskListener {
        void onComplete(Task task);

        void onError(Task task, int i);

        void onStart(Task task);
    }

    public TaskExecutor(String n) {
        this.name = "TaskExecutor.";
        this.taskCounter = 1;
        this.lock = new Object();
        this.executor = null;
        this.initialized = false;
        this.name += n;
    }

    /**
     * Skipped after shutdown, so a task that starts late is neither counted nor listed.
     */
    private void addTask(Task t) {
        synchronized (this.lock) {
            if (this.tasks == null) {
                Log.debug(this.name, "Executor shutdown already. Could not execute task: " + t.getId() + ". #Threads in use :" + this.activeCount + ". #Total threads :" + this.totalThreads);
                return;
            }
            this.activeCount.incrementAndGet();
            this.tasks.add(t);
        }
    }

    private void removeTask(Task t) {
        synchronized (this.lock) {
            if (this.tasks == null) {
                Log.debug(this.name, "Executor shutdown already. Not removing task : " + t.getId() + ". #Threads in use :" + this.activeCount + ". #Total threads :" + this.totalThreads);
                return;
            }
            this.activeCount.decrementAndGet();
            this.tasks.remove(t);
        }
    }

    public synchronized void executeWithoutName(Runnable r) {
        replaceAndExecute(null, r);
    }

    public synchronized void execute(Runnable r) {
        submitTask(new Task(r));
    }

    /**
     * Removes every queued task that has not started before submitting r, and tasks already
     * running are untouched. The pool is used directly here, so this needs initialize to have run
     * first.
     */
    public synchronized void replaceAndExecute(String taskName, Runnable r) {
        if (r == null) {
            Log.debug(this.name, "Cannot execute a null runnable");
        } else {
            for (Runnable task : this.executor.getQueue()) {
                this.executor.remove(task);
                Log.debug(this.name, "Clearing queue - removed task: " + task);
            }
            executeNamed(taskName, r);
        }
    }

    /**
     * Throws IllegalStateException before initialize or after shutdown. With rejectWhenBusy and 4
     * threads, a submit made while 4 tasks are running throws RejectedExecutionException, even if
     * the queue is empty.
     */
    public synchronized void submitTask(Task t) {
        if (this.initialized) {
            synchronized (this.lock) {
                if (this.rejectWhenBusy && this.activeCount.get() >= this.totalThreads) {
                    throw new RejectedExecutionException("No free threads for execution. #Threads in use :" + this.activeCount.get() + ". #Total threads :" + this.totalThreads);
                }
            }
            // Ids start at 1 and keep rising across shutdown and re-initialization, because
            // taskCounter is never reset.
            t.setId(this.taskCounter);
            this.taskCounter++;
            t.setListener(this.listener);
            t.setTag(this.name);
            Log.debug(this.name, "Setting up task# " + t.getId() + " to execute. #Threads in use :" + this.activeCount.get() + ". #Total threads :" + this.totalThreads);
            this.executor.execute(t);
        } else {
            throw new IllegalStateException("Task Executor not initialized");
        }
    }

    public synchronized void executeNamed(String taskName, Runnable r) {
        submitTask(new Task(taskName, r));
    }

    public synchronized int getActiveCount() {
        return this.activeCount.get();
    }

    public synchronized void initialize(int nThreads) {
        initializeInternal(nThreads, null, false);
    }

    @Deprecated
    public synchronized void initializeWithExecutor(int totalThreads, ThreadPoolExecutor tpe) {
        initializeInternal(totalThreads, tpe, false);
    }

    @Deprecated
    public synchronized void initializeInternal(int totalThreads, ThreadPoolExecutor tpe, boolean rejectWhenBusy) {
        if (this.initialized) {
            Log.debug(this.name, "Task Executor already initialized. Skipping initialization");
            return;
        }
        if (tpe != null) {
            this.executor = tpe;
        } else {
            this.executor = newThreadPool(totalThreads);
        }
        this.totalThreads = totalThreads;
        synchronized (this.lock) {
            this.tasks = new ArrayList();
            this.activeCount = new AtomicInteger(0);
        }
        this.listener = new ExecutorTaskListener();
        this.initialized = true;
        this.rejectWhenBusy = rejectWhenBusy;
    }

    private ThreadPoolExecutor newThreadPool(int totalThreads) {
        // Fixed at totalThreads threads with an unbounded queue, so submits never block. Idle
        // threads exit after 60 seconds. A value of zero or less makes the ThreadPoolExecutor
        // constructor throw IllegalArgumentException.
        ThreadPoolExecutor exec = new ThreadPoolExecutor(totalThreads, totalThreads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ExecutorUtil.NamedThreadFactory(this.name));
        exec.allowCoreThreadTimeOut(true);
        return exec;
    }

    public synchronized void initializeWithPool(ThreadPoolExecutor tpe, boolean rejectWhenBusy) {
        initializeInternal(tpe.getMaximumPoolSize(), tpe, rejectWhenBusy);
    }

    public synchronized boolean isInitialized() {
        return this.initialized;
    }

    /**
     * For shutdown(1000, 3000), it stops accepting work and waits up to 1000 ms. If tasks are
     * still running, it calls onRemoved on each one and waits up to 2000 ms more. The second wait
     * is skipped when tasksTimeOutMillis is not above threadTimeoutMillis or the thread is
     * interrupted.
     */
    public synchronized void shutdown(long threadTimeoutMillis, long tasksTimeOutMillis) {
        if (this.executor == null || this.executor.isShutdown()) {
            Log.info(this.name, "Executor Service was already shutdown");
        } else {
            // Queued tasks still run after this call, but new submits are refused by the pool.
            this.executor.shutdown();
            if (threadTimeoutMillis > 0) {
                try {
                    this.executor.awaitTermination(threadTimeoutMillis, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Log.warn(this.name, "Interrupted waiting for Server termination", e);
                    Thread.currentThread().interrupt();
                }
            }
            if (!this.executor.isTerminated()) {
                synchronized (this.lock) {
                    if (!(this.tasks == null || this.tasks.isEmpty())) {
                        for (Task t : this.tasks) {
                            t.onRemoved();
                        }
                    }
                    // Tasks that finish after this point skip removeTask bookkeeping.
                    this.tasks = null;
                }
                long timeout = tasksTimeOutMillis - threadTimeoutMillis;
                if (timeout > 0 && !Thread.currentThread().isInterrupted()) {
                    try {
                        this.executor.awaitTermination(timeout, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e2) {
                        Log.warn(this.name, "Interrupted waiting for Server termination", e2);
                        Thread.currentThread().interrupt();
                    }
                }
            }
            this.executor = null;
            this.initialized = false;
        }
    }

    /**
     * Queued tasks that never started are returned unrun; with no executor the list is empty.
     */
    public synchronized List<Runnable> shutdownNow(long threadTimeOutMillis) {
        if (this.executor == null) {
            return new ArrayList<>();
        }
        List<Runnable> unfinishedTasks;
        // Interrupts running tasks and drains the queue. The drained, never-started work is what
        // the caller gets back.
        unfinishedTasks = this.executor.shutdownNow();
        synchronized (this.lock) {
            this.tasks = null;
        }
        // A zero timeout or an interrupted caller skips the wait, so pool threads may still be
        // finishing when this returns.
        if (threadTimeOutMillis > 0 && !Thread.currentThread().isInterrupted()) {
            try {
                this.executor.awaitTermination(threadTimeOutMillis, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Log.warn(this.name, "shutdownNow() interrupted.");
                Thread.currentThread().interrupt();
            }
        }
        this.executor = null;
        this.initialized = false;
        return unfinishedTasks;
    }
}
