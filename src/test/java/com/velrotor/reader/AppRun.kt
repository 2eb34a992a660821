package com.velrotor.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.Button
import dk.velrotor.webview.WebviewViewHolder
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: starts the app under Robolectric, its host here, prints what the launcher screen
 * shows and writes target/screenshot.png. Run it as the README says.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    @Test
    fun run() {
        // What the region picker would have stored
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("selected_titles_1", "Bielefeld/Stadt").commit()
        val rows = launcherRows()
        shadowOf(Looper.getMainLooper()).idle()
        for (row in rows) {
            if (row is Button) {
                println("Tab: ${row.text}")
            } else {
                val holder = WebviewViewHolder(row)
                val web = shadowOf(holder.webview)
                println("Module: ${holder.optionalTitle.text}: ${web.lastLoadedUrl ?: web.lastLoadDataWithBaseURL?.data}")
            }
        }
        val root = rows[0].rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }
}
