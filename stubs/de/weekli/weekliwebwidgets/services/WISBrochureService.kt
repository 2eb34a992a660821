/*
 * Stand-in for weekli's web-widgets library, which no registry here serves. It has only the
 * members that the app calls: execute() loads into the given web view a page for the kiosk or the
 * widget, holding the attributes of the query string and the region as data attributes.
 */
package de.weekli.weekliwebwidgets.services

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView

class WISBrochureService private constructor() {

    private var view = "widget"
    private lateinit var activity: Activity
    private lateinit var webView: WebView
    private var attributes = ""
    private var region = ""

    fun kiosk() = apply { view = "kiosk" }

    fun widget() = apply { view = "widget" }

    fun activity(activity: Activity) = apply { this.activity = activity }

    fun webView(webView: WebView) = apply { this.webView = webView }

    fun attrFromQueryString(attributes: String) = apply { this.attributes = attributes }

    fun region(region: String) = apply { this.region = region }

    fun execute() {
        val data = (attributes.split("&").filter { it.isNotEmpty() } + "region=$region").joinToString(" ") {
            "data-" + it.substringBefore("=") + "=\"" + TextUtils.htmlEncode(Uri.decode(it.substringAfter("=", ""))) + "\""
        }
        val page = "<html><body><div class=\"wis-$view\" $data></div></body></html>"
        activity.runOnUiThread { webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null) }
    }

    companion object {
        /** A new request each time, so no setting of an earlier one carries over. */
        @JvmStatic
        fun getInstance() = WISBrochureService()
    }
}
