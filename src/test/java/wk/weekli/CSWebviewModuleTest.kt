/*
 * Checks the module registered as VLModuleWebView. A configured url is loaded directly. A
 * configuration without a url makes the module store the region and the attributes in the weekli
 * preferences and load a brochure page. The tests choose the selected titles, the fillContainer
 * flag and the container, then compare the stored values and the HTML that reached the web view.
 */
package wk.weekli

import android.content.Context
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import com.velrotor.reader.MainActivity
import com.velrotor.reader.base.model.json.modules.ModuleItemConfiguration
import com.velrotor.reader.base.modules.ModuleContainer
import com.velrotor.reader.launcherRows
import de.lordeno.ApplicationWrapper
import dk.velrotor.webview.WebviewViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class CSWebviewModuleTest {

    private val app = RuntimeEnvironment.getApplication() as ApplicationWrapper
    /**
     * The preference file where the module keeps the last region and attribute string.
     */
    private val weekli = app.getSharedPreferences("weekli", Context.MODE_PRIVATE)

    /**
     * Writes the titles under region id 1, one per line, as UserConfig reads them.
     */
    private fun selectTitles(titles: String) =
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("selected_titles_1", titles).commit()

    /**
     * Builds and binds a module outside the launcher, with no title and no url, so only the flag
     * and the container vary.
     */
    private fun bind(fillContainer: Boolean, container: ModuleContainer?): WebviewViewHolder {
        val module = app.vlModuleFactory.getModule("VLModuleWebView")!!
        module.moduleConfiguration = ModuleItemConfiguration("VLModuleWebView", null, null, fillContainer)
        module.moduleContainer = container
        val holder = module.createViewHolder(FrameLayout(app))
        module.bindViewHolder(holder, 0)
        return holder as WebviewViewHolder
    }

    /**
     * This is null when nothing was loaded as data.
     */
    private fun page(holder: WebviewViewHolder) = shadowOf(holder.webview).lastLoadDataWithBaseURL?.data

    /**
     * The expected page holds the attributes in query-string order, then the region, each as a
     * data attribute.
     */
    private fun brochures(view: String, region: String) =
        "<html><body><div class=\"wis-$view\" data-slot=\"ereader\" data-key=\"ereader-key\" " +
            "data-config=\"default\" data-showTitle=\"true\" data-region=\"$region\"></div></body></html>"

    @Test
    fun configuredUrlIsShownUnderTheTitle() {
        val holder = WebviewViewHolder(launcherRows()[1])
        assertEquals("https://example.org/", shadowOf(holder.webview).lastLoadedUrl)
        assertEquals(View.VISIBLE, holder.optionalTitle.visibility)
    }

    @Test
    fun brochuresOfTheSelectedRegionAreStoredAndLoaded() {
        // With this selection, the module must store and load the region value 32052.
        selectTitles("Herford/Land\nBielefeld/Stadt")
        val holder = WebviewViewHolder(launcherRows()[2])
        assertEquals("32052", weekli.getString("region", null))
        assertEquals("slot=ereader&key=ereader-key&config=default&showTitle=true", weekli.getString("attrFromQueryString", null))
        assertEquals(brochures("widget", "32052"), page(holder))
    }

    @Test
    fun aModuleThatFillsItsContainerGetsTheKiosk() {
        selectTitles("Paderborn")
        // fillContainer switches the page from widget to kiosk.
        assertEquals(brochures("kiosk", "33098"), page(bind(true, Robolectric.buildActivity(MainActivity::class.java).setup().get())))
    }

    @Test
    fun regionCodeIsEmptyWithoutSelectionOrMatch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(brochures("widget", ""), page(bind(false, activity)))
        // A selection that yields no region still loads a page, with an empty region.
        selectTitles("Berlin/Mitte")
        assertEquals(brochures("widget", ""), page(bind(false, activity)))
    }

    @Test
    fun withoutAnActivityNothingIsStoredOrLoaded() {
        // With no container there is no activity, so nothing is stored or loaded. The title is
        // hidden because the configuration has none.
        val holder = bind(false, null)
        assertFalse(weekli.contains("region"))
        assertNull(page(holder))
        assertEquals(View.GONE, holder.optionalTitle.visibility)
    }
}
