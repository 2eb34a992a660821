package com.velrotor.reader.base

/** Holds what the app sets up in Application.onCreate() for code that is not injected. */
class ContextHolder private constructor() {

    lateinit var appResources: AppResources

    companion object {
        private val instance = ContextHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}
