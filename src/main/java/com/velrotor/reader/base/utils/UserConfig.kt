package com.velrotor.reader.base.utils

import android.preference.PreferenceManager
import com.velrotor.reader.Application

object UserConfig {

    /** The titles that the user selected for the region, in order (one a line), or null when none. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getTitlesFromSelectedRegion(regionId: String): List<String>? =
        PreferenceManager.getDefaultSharedPreferences(Application.getAppContext())
            .getString("selected_titles_$regionId", null)?.lines()
}
