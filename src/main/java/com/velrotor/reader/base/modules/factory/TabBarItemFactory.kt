package com.velrotor.reader.base.modules.factory

import com.velrotor.reader.base.modules.TabbarItem
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/** The tab items that the app registers, by the type name that the app configuration gives. */
@Singleton
class TabBarItemFactory @Inject constructor() {

    private val tabBarItems = HashMap<String, Provider<TabbarItem>>()

    fun insertTabBarItem(type: String, provider: Provider<TabbarItem>) {
        tabBarItems[type] = provider
    }

    fun getTabBarItem(type: String): TabbarItem? = tabBarItems[type]?.get()
}
