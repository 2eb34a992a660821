/*
 * Builds the launcher screen from the configuration asset: one button per tab, then one view per
 * module, stacked vertically inside a ScrollView. Tabs and modules are looked up by type name in
 * the singleton factories, which are reached through a Hilt entry point. Tapping a tab starts the
 * intent of an External item, and any other item or a missing one does nothing.
 */
package com.velrotor.reader

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import com.velrotor.reader.base.model.json.configuration.AppConfiguration
import com.velrotor.reader.base.modules.ModuleContainer
import com.velrotor.reader.base.modules.TabbarItem
import com.velrotor.reader.base.modules.factory.TabBarItemFactory
import com.velrotor.reader.base.modules.factory.VLModuleFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/** The launcher screen: a button per configured tab and, under them, each configured module. */
class MainActivity : Activity(), ModuleContainer {

    /**
     * Lets this activity, which is not itself injected, get the same singleton factories that
     * startup registers items into.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Factories {
        fun tabBarItemFactory(): TabBarItemFactory
        fun vlModuleFactory(): VLModuleFactory
    }

    override val activity: Activity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factories = EntryPointAccessors.fromApplication(this, Factories::class.java)
        val configuration = AppConfiguration.load(this)
        val screen = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }

        for (tab in configuration.tabbarItems) {
            screen.addView(Button(this).apply {
                text = tab.title
                setOnClickListener {
                    // The item is looked up on each tap, so a provider may hand out a new instance
                    // every time.
                    val item = factories.tabBarItemFactory().getTabBarItem(tab.type)
                    if (item is TabbarItem.External) startActivity(item.handleExternalClick(tab))
                }
            })
        }

        // An unregistered type is skipped, but position stays the index in the configuration. With
        // modules A, unknown and B, B is bound with position 2.
        configuration.modules.forEachIndexed { position, moduleConfiguration ->
            val module = factories.vlModuleFactory().getModule(moduleConfiguration.type) ?: return@forEachIndexed
            // Both are set before creating and binding, because a module reads its lateinit
            // configuration and its container while it binds.
            module.moduleConfiguration = moduleConfiguration
            module.moduleContainer = this
            val holder = module.createViewHolder(screen)
            screen.addView(holder.view)
            module.bindViewHolder(holder, position)
        }

        setContentView(ScrollView(this).apply { addView(screen) })
    }
}
