/*
 * Installs a WorkManager before the app's own start. Both its work executor and its task executor
 * only append to pending, so no scheduled work runs until a test removes each Runnable and calls
 * it.
 */
package com.fenlatra.control.simplecontrol.controlcenter.app;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * The application under Robolectric (found by its "Test" name): Robolectric runs no manifest providers, so this
 * sets up the WorkManager the device's start-up provider would, before the app's own start. Its work waits in
 * pending until a test runs it.
 */
public class TestGlobalApp extends GlobalApp {
    public final List<Runnable> pending = new ArrayList<>();

    @Override
    public void onCreate() {
        Configuration configuration = new Configuration.Builder().setExecutor(pending::add).setTaskExecutor(pending::add).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        // The delegate is set before super.onCreate, so any work the app's start enqueues goes to
        // this queued instance.
        super.onCreate();
    }
}
