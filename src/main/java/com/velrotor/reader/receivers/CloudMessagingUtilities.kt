package com.velrotor.reader.receivers

import android.preference.PreferenceManager
import com.velrotor.reader.Application

object CloudMessagingUtilities {

    /** The push registration id that the app keeps, or null before it has one. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getRegistrationId(): String? =
        PreferenceManager.getDefaultSharedPreferences(Application.getAppContext())
            .getString("registration_id", null)
}
