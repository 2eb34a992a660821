package com.velrotor.reader.base.modules

import android.content.Intent
import com.velrotor.reader.base.model.json.configuration.TabbarItemConfiguration

abstract class TabbarItem {

    /** A tab that leaves the app: tapping it starts the intent that it builds. */
    abstract class External : TabbarItem() {
        abstract fun handleExternalClick(tabbarItemConfiguration: TabbarItemConfiguration): Intent
    }
}
