package com.fenlatra.control.simplecontrol.controlcenter.app;

import android.app.Application;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fenlatra.control.simplecontrol.controlcenter.service.ServiceWorker;

import ads.AdHolder;
import common.LanguageItem;

/**
 * The application: the ad and consent state is set up before any screen, and the language the
 * user chose is kept as the current one. The worker that restarts the services runs once per process start.
 */
public class GlobalApp extends Application {
    public static GlobalApp instance;
    public LanguageItem currentLanguage;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdHolder.init(this);
        String code = getSharedPreferences("sharedpreferences", MODE_PRIVATE).getString("KEY_LANGUAGE", null);
        currentLanguage = code == null ? null : LanguageItem.of(code);
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(ServiceWorker.class));
    }
}
