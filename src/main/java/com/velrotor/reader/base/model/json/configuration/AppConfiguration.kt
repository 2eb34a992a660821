/*
 * Parses app_configuration.json into the auth provider name, the tab entries and the module
 * entries. Each call to load reads and parses the asset again.
 */
package com.velrotor.reader.base.model.json.configuration

import android.content.Context
import com.velrotor.reader.base.model.json.modules.ModuleItemConfiguration
import org.json.JSONArray
import org.json.JSONObject

/** The app configuration: the asset app_configuration.json. */
class AppConfiguration(json: JSONObject) {

    /**
     * authProvider, tabbar and modules are required, as are each entry's type and each tab's
     * title; a missing one makes the constructor throw JSONException.
     */
    val authProvider: String = json.getString("authProvider")

    val tabbarItems = json.getJSONArray("tabbar").objects().map {
        TabbarItemConfiguration(it.getString("type"), it.getString("title"))
    }

    val modules = json.getJSONArray("modules").objects().map {
        // A missing or empty title or url becomes null, and a missing fillContainer becomes false.
        ModuleItemConfiguration(
            it.getString("type"),
            it.optString("moduleTitle").ifEmpty { null },
            it.optString("url").ifEmpty { null },
            it.optBoolean("fillContainer")
        )
    }

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    companion object {
        fun load(context: Context) = AppConfiguration(
            JSONObject(context.assets.open("app_configuration.json").bufferedReader().use { it.readText() })
        )
    }
}
