package com.ralnefen.racechina.threadpool;

/**
 * 线程池的调度策略
 */
public enum SchedulePolicy {
    //后进先出
    LastInFirstRun,
    //先进先出
    FirstInFistRun
}
