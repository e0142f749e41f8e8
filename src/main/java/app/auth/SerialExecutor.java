package app.auth;

import java.util.LinkedList;

/**
 * Runs queued tasks one at a time, in queue order, on one background thread per worker. Until
 * start() is called and after shutdown(), enqueue returns false.
 */
public class SerialExecutor {

    public ExecutorThread worker;

    public class ExecutorThread implements Runnable {

        public LinkedList<Runnable> queue = new LinkedList<Runnable>();
        /**
         * volatile so the run loop sees the stop task's write.
         */
        public volatile boolean isRunning = true;

        /**
         * Removes all tasks of a given type.
         * @param type The type of tasks to be removed or NULL to remove all taks.
         */
        private void removeTasksOfType(Class<Runnable> type) {
            // Iterates over a snapshot array so the list can be changed during the loop. The match
            // is on the exact class, so subclasses and anonymous classes of the type are kept.
            synchronized (this) {
                Object[] list = queue.toArray();
                for (Object Object : list) {
                    if (type == null || Object.getClass() == type) {
                        queue.remove(Object);
                    }
                }
            }
        }

        /**
         * clear the queue
         */
        private void clearQueue() {
            synchronized (this) {
                queue.clear();
            }
        }

        /**
         * Method to poll the task at the head of the queue
         *
         * @return the first task in the list.
         */
        private Runnable pollTask() {
            Runnable toRet = null;
            synchronized (this) {
                if (queue.isEmpty()) {
                    return null;
                }
                toRet = queue.removeFirst();
            }
            return toRet;
        }

        /**
         * Method to add a new task at the head of the task queue
         *
         * @param t
         */
        private void addFirstTask(final Runnable t) {
            synchronized (this) {
                queue.addFirst(t);
                // Wakes the worker if it is waiting in run.
                this.notifyAll();
            }
        }

        /**
         * Method to add a new task at the tail of the task queue
         *
         * @param t
         */
        private void addTask(final Runnable t) {
            synchronized (this) {
                queue.add(t);
                this.notifyAll();
            }
        }

        /**
         * Starts a new thread running this worker.
         */
        private void startThread() {
            synchronized (this) {
                Thread t = new Thread(this);
                t.start();
            }
        }

        /**
         * Message is sent to the thread runner to terminate this thread.
         */
        private void requestShutdown() {
            synchronized (this) {
                // Drops pending tasks, then puts the stop task at the head. A task that is already
                // running still finishes first.
                clearQueue();
                addFirstTask(new Runnable() {
                    @Override
                    public void run() {

                        // Here this is the anonymous task, not the worker, so the lock guards
                        // nothing shared. The volatile write is what ends the loop.
                        synchronized (this) {
                            isRunning = false;
                        }
                    }
                });
            }
        }

        @Override
        public void run() {

            int errorswap = 0;
            while (isRunning) {
                Runnable taskToRun = null;
                synchronized (this) {
                    isRunning = true;
                    taskToRun = pollTask();
                    if (taskToRun == null) {
                        try {
                            // wait releases the lock until addTask or addFirstTask calls
                            // notifyAll. A normal wake-up resets the interrupt count.
                            this.wait();
                            errorswap = 0;
                        } catch (InterruptedException e) {
                            Thread.yield();
                            errorswap++;
                            // After 10 interrupts in a row with no normal wake-up, the loop ends
                            // and the thread exits.
                            if (errorswap >= 10) {
                                isRunning = false;
                            }
                        }
                        continue;
                    }
                }
                // The task runs outside the lock, so enqueue and cancel are not blocked while it
                // runs. A runtime exception thrown by a task is dropped and the loop goes on.
                try {
                    taskToRun.run();
                } catch (RuntimeException e) {
                    // The next task still runs.
                }
                Thread.yield();
            }
        }
    }

    /**
     * Method to get the worker of the Serial Executor
     *
     * @return the current worker, or null if there is none.
     */
    private ExecutorThread getWorker() {
        synchronized (this) {
            return worker;
        }
    }

    /**
     * Returns false when there is no worker. Otherwise the task is queued, and the result does not
     * say whether it will run.
     */
    private boolean post(Runnable r, boolean isfirst) {
        ExecutorThread w = getWorker();
        if (w == null) {
            return false;
        }

        if (isfirst) {
            w.addFirstTask(r);
        } else {
            w.addTask(r);
        }

        return true;
    }

    /**
     * REsponsible for adding the tasks to the Executor queue
     *
     * @param r
     *            task to be added
     * @return the result of the execution request
     */
    public boolean enqueue(Runnable r) {
        return post(r, false);
    }

    /**
     * Responsible for adding the task at the head of the queue with giving it a highest priority
     *
     * @param r
     *            task tobe added
     * @return false if there is no worker to take the task
     */
    public boolean enqueueFirst(Runnable r) {
        return post(r, true);
    }

    /**
     * Removes the pending tasks
     */
    public void cancelAll() {
        // Only pending tasks are removed. A task that is already running is not stopped.
        synchronized (this) {
            if (worker != null) {
                worker.removeTasksOfType(null);
            }
        }
    }

    /**
     * Removes the pending tasks
     *
     * @param classOfRunnable
     *            the type of tasks to remove from the list.
     */
    public void cancelType(Class<Runnable> classOfRunnable) {
        synchronized (this) {
            if (worker != null) {
                worker.removeTasksOfType(classOfRunnable);
            }
        }
    }

    /**
     * Start the new thread and any existing threads are terminated
     */
    public void start() {
        // The old worker stops after its current task, but the new thread starts at once. For a
        // short time a task on each thread may run concurrently.
        synchronized (this) {
            if (worker != null) {
                worker.requestShutdown();
            }

            worker = new ExecutorThread();
            worker.startThread();
        }
    }

    /**
     * Requests shutdown of the current worker and drops it.
     */
    public void shutdown() {
        synchronized (this) {
            if (worker != null) {
                worker.requestShutdown();
                // Until start() is called again, enqueue returns false.
                worker = null;
            }
        }
    }

}
