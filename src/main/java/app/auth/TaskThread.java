/*
 * Runs a ThreadTask on its own daemon thread named TEC.<name>. That thread first creates and
 * initializes a TaskExecutor of poolSize threads and binds it to the task, so the task's post and
 * dispatch can hand work to that pool. When run returns or throws, the pool is shut down at once
 * and state becomes STOPPED. Since state only moves from IDLE to RUNNING to STOPPED, each instance
 * starts at most once.
 */
package app.auth;

import com.zalsalia.cymeren.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class TaskThread
{
    public static final Integer STATE_IDLE = 0;
    public static final Integer STATE_RUNNING = 1;
    public static final Integer STATE_STOPPED = 2;

    public final String name;
    public final int poolSize;
    public final ThreadTask task;
    public Thread thread = null;
    public TaskExecutor executor = null;
    public AtomicInteger state = new AtomicInteger(STATE_IDLE);

    public TaskThread(String name, int poolSize, ThreadTask task)
    {
        this.name = "TEC." + name;
        this.poolSize = poolSize;
        this.task = task;
    }

    public static abstract class ThreadTask implements Runnable
    {
        public TaskExecutor boundExecutor = null;

        private void bind(TaskExecutor tec)
        {
            this.boundExecutor = tec;
        }

        @Override
        public abstract void run();

        /**
         * Before the task is bound, post and dispatch silently drop the work.
         */
        public void post(Runnable r)
        {
            if (boundExecutor != null)
            {
                boundExecutor.execute(r);
            }
        }

        public void dispatch(TaskExecutor.ExecutorTask t)
        {
            if (boundExecutor != null)
            {
                boundExecutor.dispatchTask(t);
            }
        }

    }

    /**
     * Only an IDLE instance starts; in any other state this just logs, so a stopped instance
     * cannot be restarted.
     */
    public synchronized void start()
    {
        Integer previousState = state.get();
        if (previousState == STATE_IDLE)
        {
            state.set(STATE_RUNNING);
            thread = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        executor = new TaskExecutor(name);
                        executor.initialize(poolSize);
                        task.bind(executor);
                        task.run();
                    }
                    finally
                    {
                        if (executor != null)
                        {
                            executor.shutdownImmediately(0L);
                        }
                        state.set(STATE_STOPPED);
                    }
                }
            });
            thread.setDaemon(true);
            thread.setName(name);
            thread.start();
        }
        else
        {
            Log.fine2(name, "start(), invalid status=" + previousState);
        }
    }

    /**
     * Marks the instance STOPPED in every case and interrupts the thread only if it was RUNNING.
     * The task ends only if its run reacts to the interrupt, and the thread's own finally block
     * then shuts the pool down.
     */
    public synchronized void stop()
    {
        Integer previousState = state.getAndSet(STATE_STOPPED);
        if (previousState == STATE_RUNNING)
        {
            thread.interrupt();
            thread = null;
        }
        else
        {
            Log.fine2(name, "stop(), invalid status=" + previousState);
        }
    }

}
