/*
 * Keeps one pool of four worker threads for the app's background loads; addToPool queues a task on
 * it and ignores the Future that submit returns.
 */
package com.talnerix.launchers;

import android.app.Application;

import com.talnerix.launchers.threadPool.callables.ThreadInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Owns the pool that the screens' loads run on.
 */
public class MainApplication extends Application {

    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    public void addToPool(Callable<ThreadInfo> task) {
        pool.submit(task);
    }
}
