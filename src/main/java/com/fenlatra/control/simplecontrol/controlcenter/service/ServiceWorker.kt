package com.fenlatra.control.simplecontrol.controlcenter.service

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

class ServiceWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Reports success once both context.startService calls return, so WorkManager does not retry this work.
     */
    override fun doWork(): Result {

        context.startService(Intent(context, ServiceControl::class.java))
        context.startService(Intent(context, ServiceScreen::class.java))
        return Result.success()
    }
}
