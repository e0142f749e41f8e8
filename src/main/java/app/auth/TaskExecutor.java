/*
 * Runs submitted Runnables on a ThreadPoolExecutor, wrapping each one in an ExecutorTask that
 * carries a sequential ID, the log tag and a listener. One of the initialize methods must run
 * first, or dispatchTask throws IllegalStateException. The DefaultListener runs on the worker
 * thread: when a task starts it adds the task to pendingTasks and increments activeCount, and when
 * the task completes it reverses both. dispatchTask reads activeCount to reject work when
 * rejectWhenBusy is set. The object's own monitor guards setup, dispatch and shutdown, while lock
 * guards the tracking state; both shutdown methods reset the instance so it can be initialized
 * again.
 */
package app.auth;

import com.zalsalia.cymeren.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor implements Executor
{
    public String logTag = "TaskExecutor.";

    public static final int KEEP_ALIVE_SECONDS = 60;

    public TaskListener listener;
    /**
     * Assigned and incremented in dispatchTask under this object's monitor, so IDs start at 1 and
     * are not reused while the instance lives.
     */
    public int nextTaskId = 1;
    public final Object lock = new Object();
    /**
     * Holds the tasks now running. Shutdown sets it to null, after which the listener only logs.
     */
    public List<ExecutorTask> pendingTasks;
    /**
     * Counts tasks that have started and not yet completed, not tasks merely waiting in the pool's
     * queue.
     */
    public AtomicInteger activeCount;
    public boolean rejectWhenBusy;

    public ThreadPoolExecutor executor = null;
    public int totalThreads;

    public boolean initialized = false;

    /**
     * The Runnable handed to the pool. Its run() reports start, error and completion to the
     * callback around the wrapped runnable, while the worker thread carries a #id_name tag.
     */
    public static class ExecutorTask implements Runnable
    {
        public Runnable runnable;
        public String name;
        public String tag;
        public int taskId;
        public TaskListener callback;

        public ExecutorTask()
        {
        }

        public ExecutorTask(String name)
        {
            this.name = name;
        }

        public ExecutorTask(Runnable runnable)
        {
            this.runnable = runnable;
        }

        public ExecutorTask(String name, Runnable runnable)
        {
            this.runnable = runnable;
            this.name = name;
        }

        private int getTaskId()
        {
            return this.taskId;
        }

        private void setTaskId(int id)
        {
            this.taskId = id;
        }

        private void setTag(String tag)
        {
            this.tag = tag;
        }

        private void setCallback(TaskListener callback)
        {
            this.callback = callback;
        }

        public void runRunnable()
        {
            if (runnable != null)
            {
                runnable.run();
            }
        }

        public String nameSuffix()
        {
            return name == null ? "" : "_" + name;
        }

        /**
         * Does nothing here. shutdownAndAwait calls it on each task still tracked when the
         * graceful wait runs out.
         */
        public void cancel()
        {
        }

        @Override
        public void run()
        {
            // The value kept here is passed back to restoreThreadName in the finally block once
            // the task ends.
            String actualName = AsyncExecutor.setThreadTag("#" + taskId + nameSuffix());
            try
            {
                if (callback != null)
                {
                    callback.onStart(this);
                }

                runRunnable();
            }
            catch (Exception e)
            {
                // Only Exception is caught and reported as onError with code 0. An Error still
                // propagates, but the finally block reports completion and restores the thread
                // name first.
                Log.errorWithThrowable(tag, "Exception when executing task with ID :" + taskId, e);
                if (callback != null)
                {
                    callback.onError(this, 0);
                }
            }
            finally
            {
                // A failing onComplete is only logged, so the thread name is still restored.
                try
                {
                    if (callback != null)
                    {
                        callback.onComplete(this);
                    }
                }
                catch (Exception e)
                {
                    Log.errorWithThrowable(tag, "Exception when completing task with ID :" + taskId, e);
                }
                AsyncExecutor.restoreThreadName(nameSuffix(), actualName);
            }
        }
    }

    /**
     * Keeps pendingTasks and activeCount in step with running tasks. It is the listener that
     * dispatchTask attaches to every task.
     */
    public class DefaultListener implements TaskListener
    {
        @Override
        public void onStart(ExecutorTask task)
        {
            enqueueTask(task);
        }

        @Override
        public void onError(ExecutorTask task, int errorCode)
        {
            Log.error(logTag, "Error executing task :" + task.getTaskId() + ". Error Code :" + errorCode);
        }

        @Override
        public void onComplete(ExecutorTask task)
        {
            removeTask(task);
        }
    }

    /**
     * Skips the bookkeeping once shutdown has set pendingTasks to null, so a task that starts
     * after shutdown is neither counted nor listed, and removeTask likewise leaves the count
     * alone.
     */
    private void enqueueTask(ExecutorTask task)
    {
        synchronized (lock)
        {
            if (pendingTasks == null)
            {
                Log.fine2(logTag, "Executor shutdown already. Could not execute task: " + task.getTaskId() + ". #Threads in use :"
                        + activeCount + ". #Total threads :" + totalThreads);
            }
            else
            {
                activeCount.incrementAndGet();
                pendingTasks.add(task);
            }
        }
    }

    private void removeTask(ExecutorTask task)
    {
        synchronized (lock)
        {
            if (pendingTasks == null)
            {
                Log.fine2(logTag, "Executor shutdown already. Not removing task : " + task.getTaskId() + ". #Threads in use :"
                        + activeCount + ". #Total threads :" + totalThreads);
            }
            else
            {
                activeCount.decrementAndGet();
                pendingTasks.remove(task);
            }
        }
    }

    public TaskExecutor(String tag)
    {
        logTag += tag;
    }

    /**
     * Passes no name and, unlike execute, first discards every task still waiting in the pool's
     * queue.
     */
    public void submitRunnable(Runnable runnable)
    {
        synchronized (this)
        {
            replaceAndExecute(null, runnable);
        }
    }

    @Override
    public void execute(Runnable runnable)
    {
        synchronized (this)
        {
            dispatchTask(new ExecutorTask(runnable));
        }
    }

    public void replaceAndExecute(String name, Runnable runnable)
    {
        synchronized (this)
        {
            if (runnable != null)
            {

                // Remove pending tasks.
                for (Runnable r : executor.getQueue())
                {
                    // Queued tasks removed here never start, so they reach no listener callbacks
                    // and leave activeCount unchanged. The LinkedBlockingQueue from
                    // createThreadPool has a weakly consistent iterator, so removing entries while
                    // iterating does not throw.
                    executor.remove(r);
                    Log.fine2(logTag, "Clearing queue - removed task: " + r);
                }

                executeNamed(name, runnable);
            }
            else
            {
                Log.fine2(logTag, "Cannot execute a null runnable");
            }
        }
    }

    public void executeNamed(String name, Runnable runnable)
    {
        synchronized (this)
        {
            dispatchTask(new ExecutorTask(name, runnable));
        }
    }

    /**
     * Takes lock only for the busy check. It then stamps the ID, the listener and the log tag
     * under this object's monitor and hands the task to the pool.
     */
    public void dispatchTask(ExecutorTask task)
    {
        synchronized (this)
        {
            if (!initialized)
            {
                throw new IllegalStateException("Task Executor not initialized");
            }

            synchronized (lock)
            {
                // If there are no free threads for execution of this task and the executor is set
                // to prevent queueing, then reject this task
                if (rejectWhenBusy && activeCount.get() >= totalThreads)
                {
                    // Example: with totalThreads 4 and four tasks running, the next dispatch
                    // throws here. Because activeCount rises only in onStart, tasks that are
                    // queued but not yet started do not count, so several quick dispatches can all
                    // pass.
                    throw new RejectedExecutionException("No free threads for execution. #Threads in use :" + activeCount.get()
                            + ". #Total threads :" + totalThreads);
                }
            }

            task.setTaskId(nextTaskId++);
            task.setCallback(listener);
            task.setTag(logTag);
            Log.fine2(logTag, "Setting up task# " + task.getTaskId() + " to execute. #Threads in use :" + activeCount.get()
                    + ". #Total threads :" + totalThreads);
            executor.execute(task);
        }
    }

    public void initialize(int threads)
    {
        synchronized (this)
        {
            initializeFull(threads, null, false);
        }
    }

    @Deprecated
    public void initializeWithPool(int threads, ThreadPoolExecutor executor)
    {
        synchronized (this)
        {
            initializeFull(threads, executor, false);
        }
    }

    /**
     * Only logs when already initialized. Otherwise it builds its own fixed pool when executor is
     * null, or else uses the given pool, with threads as the busy limit. Fresh tracking state
     * replaces any left over from a previous run.
     */
    @Deprecated
    public void initializeFull(int threads, ThreadPoolExecutor executor, boolean reject)
    {
        synchronized (this)
        {
            if (!initialized)
            {
                this.executor = executor == null ? createThreadPool(threads) : executor;
                this.totalThreads = threads;
                synchronized (lock)
                {
                    this.pendingTasks = new ArrayList<>();
                    this.activeCount = new AtomicInteger(0);
                }
                this.listener = new DefaultListener();
                initialized = true;
                this.rejectWhenBusy = reject;
            }
            else
            {
                Log.fine2(logTag, "Task Executor already initialized. Skipping initialization");
            }
        }
    }

    /**
     * Takes the pool's maximum size as totalThreads, the limit used by the busy check.
     */
    public void initializeFromPool(ThreadPoolExecutor executor, boolean reject)
    {
        synchronized (this)
        {
            initializeFull(executor.getMaximumPoolSize(), executor, reject);
        }
    }

    public boolean isInitialized()
    {
        synchronized (this)
        {
            return initialized;
        }
    }

    /**
     * Times are in milliseconds. After shutdown() the pool finishes queued work. If it has not
     * terminated within gracefulTime, tracked tasks get cancel() and the wait continues for
     * terminationTime minus gracefulTime, so 500 and 2000 allow up to 1500 ms more. A gracefulTime
     * of 0 skips the first wait.
     */
    public void shutdownAndAwait(long gracefulTime, long terminationTime)
    {
        synchronized (this)
        {
            if (executor == null || executor.isShutdown())
            {
                Log.info5(logTag, "Executor Service was already shutdown");
                return;
            }

            // Shutdown and wait for any pending work to finish.
            executor.shutdown();
            if (gracefulTime > 0L)
            {
                try
                {
                    executor.awaitTermination(gracefulTime, TimeUnit.MILLISECONDS);
                }
                catch (InterruptedException e)
                {
                    Log.warningWithThrowable(logTag, "Interrupted waiting for Server termination", e);
                    Thread.currentThread().interrupt();
                }
            }

            // If anything is left, cancel the tracked tasks and give them some more time.
            if (!executor.isTerminated())
            {
                synchronized (lock)
                {
                    if (pendingTasks != null && !pendingTasks.isEmpty())
                    {
                        for (ExecutorTask tr : pendingTasks)
                        {
                            tr.cancel();
                        }
                    }
                    pendingTasks = null;
                }

                long remainingTime = terminationTime - gracefulTime;
                // Skipped when the calling thread has been interrupted, including an interrupt
                // caught during the first wait.
                if (remainingTime > 0 && !Thread.interrupted())
                {
                    try
                    {
                        executor.awaitTermination(remainingTime, TimeUnit.MILLISECONDS);
                    }
                    catch (InterruptedException e)
                    {
                        Log.warningWithThrowable(logTag, "Interrupted waiting for Server termination", e);
                        Thread.currentThread().interrupt();
                    }
                }
            }

            // Clearing executor and initialized lets a later initialize call build a new pool.
            executor = null;
            initialized = false;
        }
    }

    /**
     * shutdownNow interrupts running workers and returns the queued tasks that never started, as
     * the wrappers dispatchTask queued. The method then waits up to msDuration ms for termination,
     * and it returns an empty list when there is no pool.
     */
    public List<Runnable> shutdownImmediately(long msDuration)
    {
        synchronized (this)
        {
            if (executor == null)
            {
                return new ArrayList<>();
            }
            List<Runnable> queue = executor.shutdownNow();
            synchronized (lock)
            {
                pendingTasks = null;
            }
            if (msDuration > 0L && !Thread.interrupted())
            {
                try
                {
                    executor.awaitTermination(msDuration, TimeUnit.MILLISECONDS);
                }
                catch (InterruptedException e)
                {
                    Log.warning2(logTag, "shutdownNow() interrupted.");
                    Thread.currentThread().interrupt();
                }
            }

            executor = null;
            initialized = false;

            return queue;
        }
    }

    /**
     * Core and maximum size are both threads over an unbounded queue, so the pool never grows past
     * threads and excess work waits in the queue. allowCoreThreadTimeOut lets idle threads end
     * after 60 seconds.
     */
    private ThreadPoolExecutor createThreadPool(int threads)
    {
        ThreadPoolExecutor newPool = new ThreadPoolExecutor(
                threads,
                threads,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new AsyncExecutor.NamedThreadFactory(logTag));

        newPool.allowCoreThreadTimeOut(true);
        return newPool;
    }

    /**
     * Callbacks run on the worker thread that executes the task.
     */
    public interface TaskListener
    {
        void onStart(ExecutorTask task);

        void onError(ExecutorTask task, int errCode);

        void onComplete(ExecutorTask task);
    }

}
