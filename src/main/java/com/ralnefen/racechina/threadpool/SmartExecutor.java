/*
 * Runs each instance's tasks on a shared daemon pool while capping how many run at once. submit
 * either starts a task or queues it, and a worker that finishes pulls the next queued task itself.
 * The queue and the running count change only under the waitingList lock.
 */
package com.ralnefen.racechina.threadpool;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * 线程池：submit 的任务在工作线程中运行，不占用主线程。
 * <p>
 * Worker threads are shared by all instances and end after a minute idle, so a new instance per
 * call costs no thread of its own. An instance runs at most CORE_SIZE of its tasks at once; the
 * rest wait in a queue of at most QUEUE_SIZE, from which the SchedulePolicy picks the next one to
 * run, while the OverloadPolicy decides what happens to a task submitted to a full queue.
 */
public class SmartExecutor {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "SmartExecutor");
        // Daemon threads do not keep the JVM alive when they are the only threads left.
        thread.setDaemon(true);
        return thread;
    });

    /**
     * At least 2, even on a one-core device; with 8 cores it is 8.
     */
    private static final int CORE_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());
    private static final int QUEUE_SIZE = 32;
    /**
     * First in, first run; a full queue drops its oldest task to take the new one.
     */
    private final SchedulePolicy schedulePolicy = SchedulePolicy.FirstInFistRun;
    private final OverloadPolicy overloadPolicy = OverloadPolicy.DiscardOldTaskInQueue;
    /**
     * Waiting tasks, oldest first. Also the lock for runningCount.
     */
    private final LinkedList<Runnable> waitingList = new LinkedList<>();
    private int runningCount;

    /**
     * Runs the task on a worker thread now, or queues it while CORE_SIZE tasks are running.
     *
     * @throws RejectedExecutionException when the queue is full and the policy is ThrowExecption
     */
    public void submit(Runnable task) {
        synchronized (waitingList) {
            if (runningCount < CORE_SIZE) {
                // Counted before the task starts, and under the lock, so two racing submits cannot
                // both take the last slot.
                runningCount++;
                start(task);
                return;
            }
            if (waitingList.size() < QUEUE_SIZE) {
                waitingList.addLast(task);
                return;
            }
            switch (overloadPolicy) {
                case DiscardNewTaskInQueue:
                    waitingList.removeLast();
                    waitingList.addLast(task);
                    return;
                case DiscardOldTaskInQueue:
                    // With QUEUE_SIZE 32, a submit that finds 32 tasks waiting pushes out the
                    // oldest one and appends itself.
                    waitingList.removeFirst();
                    waitingList.addLast(task);
                    return;
                case DiscardCurrentTask:
                    return;
                case ThrowExecption:
                    throw new RejectedExecutionException("SmartExecutor queue is full");
                default:
                    // CallerRuns: run it below, outside the lock.
                    break;
            }
        }
        // CallerRuns runs the task on the submitting thread after the lock is released, so other
        // submits and finishing workers are not blocked while it runs.
        task.run();
    }

    /**
     * Runs the task on a shared worker and, once it ends (also by an exception), the next waiting
     * one.
     */
    private void start(final Runnable task) {
        WORKERS.execute(() -> {
            try {
                task.run();
            } finally {
                synchronized (waitingList) {
                    // A finishing worker hands its slot straight to the next task, so runningCount
                    // drops only when the queue is empty.
                    Runnable next = schedulePolicy == SchedulePolicy.LastInFirstRun
                            ? waitingList.pollLast() : waitingList.pollFirst();
                    if (next == null) {
                        runningCount--;
                    } else {
                        // start only posts to WORKERS, so calling it while holding the lock does
                        // not run the task inside the lock.
                        start(next);
                    }
                }
            }
        });
    }
}
