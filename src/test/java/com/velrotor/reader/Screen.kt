package com.velrotor.reader

import android.view.View
import android.view.ViewGroup
import org.robolectric.Robolectric

/** Starts the launcher screen and hands back its rows: the tab buttons, then the module views. */
fun launcherRows(): List<View> {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val scroll = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
    val screen = scroll.getChildAt(0) as ViewGroup
    return List(screen.childCount) { screen.getChildAt(it) }
}
