package com.velrotor.reader.base.modules

import android.app.Activity

/** The screen that a module is shown in. */
interface ModuleContainer {
    val activity: Activity?
}
