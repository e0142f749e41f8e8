/*
 * Runs posted Runnables one at a time on a single background thread owned by a WorkerThread,
 * taking them from the front of its queue. postFirst and postLast add to the front or back of the
 * queue and wake the thread. Both return false when no worker exists, which is the case before
 * start and after stop. start replaces any existing worker after telling it to stop. stop empties
 * the queue and places a stop marker at its front, so the task already running finishes and
 * nothing queued runs after it.
 */
package com.amazon.whisperlink.util;

import java.util.LinkedList;

public class RunnableDispatcher {
    private WorkerThread worker;

    /**
     * Owns the task queue. Its own monitor guards every queue change and is the object the loop
     * waits on.
     */
    private class WorkerThread implements Runnable {
        private LinkedList<Runnable> queue;
        private volatile boolean running;

        // Queued at the front of the queue to make the worker loop exit.
        class StopRunnable implements Runnable {
            StopRunnable() {
            }

            public void run() {
                synchronized (this) {
                    WorkerThread.this.running = false;
                }
            }
        }

        WorkerThread() {
            this.queue = new LinkedList<>();
            this.running = true;
        }

        /**
         * Matches on exact runtime class, so subclasses of cls stay queued, and null removes every
         * task. It loops over an array copy so that removing items does not disturb the iteration.
         */
        private synchronized void removeMatching(Class<Runnable> cls) {
            for (Object removeByEquality : this.queue.toArray()) {
                if (cls == null || removeByEquality.getClass() == cls) {
                    this.queue.remove(removeByEquality);
                }
            }
        }

        private synchronized void clearQueue() {
            this.queue.clear();
        }

        private synchronized Runnable takeNext() {
            return this.queue.isEmpty() ? null : this.queue.removeFirst();
        }

        private synchronized void pushFront(Runnable runnable) {
            this.queue.addFirst(runnable);
            notifyAll();
        }

        private synchronized void pushBack(Runnable runnable) {
            this.queue.add(runnable);
            notifyAll();
        }

        private synchronized void startThread() {
            new Thread(this).start();
        }

        private synchronized void stopThread() {
            // Because the queue is cleared first, the stop marker is the only entry left, so no
            // further queued task runs on this thread.
            clearQueue();
            pushFront(new StopRunnable());
        }

        public void run() {
            int i = 0;
            while (this.running) {
                Runnable takeNext;
                synchronized (this) {
                    this.running = true;
                    takeNext = takeNext();
                    if (takeNext == null) {
                        try {
                            // Sleeps until pushFront or pushBack calls notifyAll. A normal wake
                            // resets the interrupt count.
                            wait();
                            i = 0;
                        } catch (InterruptedException e) {
                            Thread.yield();
                            // Ten interrupts in a row with no normal wake end the loop. Otherwise
                            // the loop ends only when a StopRunnable runs.
                            if (++i >= 10) {
                                this.running = false;
                            }
                        }
                        continue;
                    }
                }
                // The task runs outside the monitor, so posting and removal are not blocked while
                // it executes.
                try {
                    takeNext.run();
                } catch (RuntimeException e) {
                    // A task that throws does not end the worker loop.
                }
                Thread.yield();
            }
        }
    }

    private synchronized WorkerThread getWorker() {
        return this.worker;
    }

    private boolean postTask(Runnable runnable, boolean z) {
        WorkerThread worker = getWorker();
        if (worker != null) {
            if (z) {
                worker.pushFront(runnable);
            } else {
                worker.pushBack(runnable);
            }
        }
        // False means no worker exists and the runnable was not queued.
        return worker != null;
    }

    public boolean postLast(Runnable runnable) {
        return postTask(runnable, false);
    }

    public boolean postFirst(Runnable runnable) {
        return postTask(runnable, true);
    }

    public synchronized void clear() {
        if (this.worker != null) {
            this.worker.removeMatching(null);
        }
    }

    public synchronized void removeTasksOfType(Class<Runnable> cls) {
        if (this.worker != null) {
            this.worker.removeMatching(cls);
        }
    }

    public synchronized void start() {
        // The old worker's pending tasks are discarded, not moved to the new worker.
        if (this.worker != null) {
            this.worker.stopThread();
        }
        this.worker = new WorkerThread();
        this.worker.startThread();
    }

    public synchronized void stop() {
        if (this.worker != null) {
            this.worker.stopThread();
            this.worker = null;
        }
    }
}
