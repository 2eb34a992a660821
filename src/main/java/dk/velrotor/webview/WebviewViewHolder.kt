/*
 * Finds the web view and the title once; requireViewById throws if the wrapped layout lacks either
 * id.
 */
package dk.velrotor.webview

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.velrotor.reader.base.modules.ModuleViewHolder

class WebviewViewHolder(view: View) : ModuleViewHolder(view) {
    val webview = view.requireViewById<WebView>(R.id.webview)
    val optionalTitle = view.requireViewById<TextView>(R.id.optional_title)
}
