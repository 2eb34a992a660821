/*
 * Binds one web view slot of a module list. If the module configuration has a URL, the base web
 * view module binds it; otherwise the web view becomes a weekli brochure view. For the brochure,
 * the region title is taken from the first selected title and mapped to a weekli region code. That
 * code and the query attributes are saved in the "weekli" shared preferences. The web view is then
 * handed to WISBrochureService as a kiosk when fillContainer is set, or as a widget otherwise. A
 * touch listener lets the web view keep drag gestures away from scrolling parents.
 */
package wk.weekli

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import com.velrotor.reader.Application
import com.velrotor.reader.base.modules.factory.TabBarItemFactory
import com.velrotor.reader.base.utils.UserConfig
import com.velrotor.reader.base.view.CheckModuleTitle
import de.weekli.weekliwebwidgets.services.WISBrochureService
import de.westfalenblatt.ereader.R
import dk.velrotor.webview.WebviewModule
import dk.velrotor.webview.WebviewViewHolder
import javax.inject.Inject

class CSWebviewModule @Inject constructor() :
        WebviewModule() {

    @Inject
    lateinit var tabbarItemFactory: TabBarItemFactory

    /**
     * Assigned only in the brochure branch of bindViewHolder, so reading it before that branch has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * startY and startX hold the position of the latest ACTION_DOWN and are overwritten on each
     * new press.
     */
    var startY: Float = 0f
    var startX: Float = 0f
    /**
     * One CheckModuleTitle instance is reused for every bind of this module.
     */
    private val checkTitle = CheckModuleTitle()


    override fun bindViewHolder(holder: WebviewViewHolder, position: Int) {

        if (!moduleConfiguration.url.isNullOrEmpty()) {
            // A configured URL is shown as a plain web view
            super.bindViewHolder(holder, position)
        } else {
            // Without a URL the weekli brochure view is set up

            val vr = Application.getVR()

            sharedPreferences = holder.webview.context.getSharedPreferences("weekli", Context.MODE_PRIVATE)

            val region: String

            // The region is the part of the first selected title before its first slash, so
            // "Bielefeld/Stadt" gives "Bielefeld". A null result leaves the region empty.
            val selectedTitles = UserConfig.getTitlesFromSelectedRegion("1")

            if (selectedTitles != null) {
                region = selectedTitles[0].split("/")[0]
            } else {
                region = ""
            }

            checkTitle.check(moduleConfiguration.moduleTitle, holder.optionalTitle)

            imposeCustomTitle(holder.view.context, holder.optionalTitle)
            imposeCustomTitleColor(holder.optionalTitle)

            holder.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            holder.webview.webChromeClient = WebChromeClient()
            holder.webview.settings.javaScriptEnabled = true
            // The listener returns false, so the web view still processes every event itself. On a
            // move it asks not to be intercepted, so a scrolling list does not take over the drag,
            // and on a cancel it releases its parent again.
            holder.webview.setOnTouchListener { v, event ->
                val parent = v.parent

                holder.webview.isFocusable = true

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startY = event.y
                        startX = event.x

                    }
                    MotionEvent.ACTION_MOVE -> {
                        holder.webview.requestDisallowInterceptTouchEvent(true)
                        holder.webview.isScrollContainer = true
                        holder.webview.bringToFront()
                        holder.webview.isScrollbarFadingEnabled = true
                        holder.webview.isVerticalScrollBarEnabled = true
                        holder.webview.isHorizontalScrollBarEnabled = true
                        holder.webview.settings.useWideViewPort = true
                    }
                    MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }

            // This runs after the listener is set, so the scrollbars start hidden and are turned
            // on by the first drag.
            with( holder.webview ){
                setBackgroundColor( Color.TRANSPARENT )
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                settings.setAllowFileAccess(true)
                settings.setAllowContentAccess(true)
                settings.javaScriptEnabled = true
                visibility = View.VISIBLE
            }

            var weekliRegionCode = ""
            val attributesFull = "slot=" + vr.getString(R.string.weekli_slot) + "&key=" + vr.getString(R.string.weekli_key) + "&config=" + vr.getString(R.string.weekli_config) + "&showTitle=true"
            val regions = vr.getStringArray(R.array.weekli_region_titles)
            val regionCodes = vr.getStringArray(R.array.weekli_region_codes)
            // The titles and codes are parallel arrays: the code at the index of the matching
            // title is used, for example title index 2 gives code index 2. The loop checks every
            // entry, so the last match wins, and no match leaves the code empty.
            for (id in regions.indices) {
                if (regions[id] == region) {
                    weekliRegionCode = regionCodes[id]
                }
            }

            // Built the same way as the set above; this set and its code are passed to the kiosk
            // call.
            val attributesSlim = "slot=" + vr.getString(R.string.weekli_slot) + "&key=" + vr.getString(R.string.weekli_key) + "&config=" + vr.getString(R.string.weekli_config) + "&showTitle=true"
            val regionsSlim = vr.getStringArray(R.array.weekli_region_titles)
            val regionCodesSlim = vr.getStringArray(R.array.weekli_region_codes)
            var weekliRegionCodeSlim = ""
            for (id in regionsSlim.indices) {
                if (regionsSlim[id] == region) {
                    weekliRegionCodeSlim = regionCodesSlim[id]
                }
            }

            // Built the same way again; this set and its code are the ones saved to shared
            // preferences.
            val attributesBrochure = "slot=" + vr.getString(R.string.weekli_slot) + "&key=" + vr.getString(R.string.weekli_key) + "&config=" + vr.getString(R.string.weekli_config) + "&showTitle=true"
            val regionsBrochure = vr.getStringArray(R.array.weekli_region_titles)
            val regionCodesBrochure = vr.getStringArray(R.array.weekli_region_codes)
            var weekliRegionCodeBrochure = ""
            for (id in regionsBrochure.indices) {
                if (regionsBrochure[id] == region) {
                    weekliRegionCodeBrochure = regionCodesBrochure[id]
                }
            }

            // Without an activity, nothing is saved and no brochure service is started.
            val activity : Activity? = moduleContainer?.activity
            if( activity != null ) {
                // Each value is written through its own editor and applied asynchronously.
                sharedPreferences.edit().putString("region", weekliRegionCodeBrochure).apply()
                sharedPreferences.edit().putString("attrFromQueryString", attributesBrochure).apply()

                // fillContainer selects the kiosk mode with the slim attributes; otherwise the
                // widget mode gets the full attributes.
                if (moduleConfiguration.fillContainer) {
                    WISBrochureService.getInstance()
                            .kiosk().activity(activity)
                            .webView(holder.webview)
                            .attrFromQueryString(attributesSlim)
                            .region(weekliRegionCodeSlim)
                            .execute()
                } else {
                    WISBrochureService.getInstance()
                            .widget().activity(activity)
                            .webView(holder.webview)
                            .attrFromQueryString(attributesFull)
                            .region(weekliRegionCode).execute()
                }
            }
        }

    } // End of bindViewHolder

}
