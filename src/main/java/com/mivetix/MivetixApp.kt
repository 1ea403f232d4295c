/*
 * Builds the process-wide AppConfigRepository once in onCreate and exposes the running Application
 * through getInstance, which throws until onCreate has stored the instance.
 */
package com.mivetix

import android.app.Application
import unnamed.AppConfigRepository

/**
 * The Application: owns the one AppConfigRepository that every view model gets.
 */
class MivetixApp : Application() {
    lateinit var appConfigRepository: AppConfigRepository

    override fun onCreate() {
        super.onCreate()
        instance = this
        appConfigRepository = AppConfigRepository(this)
    }

    companion object {
        private lateinit var instance: MivetixApp

        @JvmStatic
        fun getInstance(): MivetixApp = instance
    }
}
