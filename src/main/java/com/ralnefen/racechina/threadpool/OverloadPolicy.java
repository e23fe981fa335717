package com.ralnefen.racechina.threadpool;

/**
 * 当工作队列满之后策略
 */
public enum OverloadPolicy {
    /**
     * 队列满之后，直接丢弃新的任务
     */
    DiscardNewTaskInQueue,

    /**
     * 丢弃工作队列中最老的任务
     */
    DiscardOldTaskInQueue,

    /**
     * 直接丢弃新任务
     */
    DiscardCurrentTask,

    /**
     * 在调用者线程中直接执行任务
     */
    CallerRuns,

    /**
     * 抛出异常
     */
    ThrowExecption
}
