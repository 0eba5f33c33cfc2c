package com.fenlatra.control.simplecontrol.controlcenter.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.vungle.warren.utility.e_2

class ServiceWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Reports success once both e_2.w1 calls return, so WorkManager does not retry this work.
     */
    override fun doWork(): Result {

        e_2.w1(context, ServiceControl::class.java)
        e_2.w1(context, ServiceScreen::class.java)
        return Result.success()
    }
}
