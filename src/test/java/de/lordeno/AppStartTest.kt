/*
 * Checks under Robolectric what startup leaves in place: the registered tab and module items, the
 * launcher rows built from the test configuration, and how the provider stream installs
 * authentication providers. The application is cast to ApplicationWrapper, and the tests read its
 * factories and its manager.
 */
package de.lordeno

import android.widget.Button
import com.velrotor.reader.base.authenticate.AuthenticationProvider.ProviderName
import com.velrotor.reader.launcherRows
import com.velrotor.reader.login.StandardAuthenticationProvider
import de.westfalenblatt.ereader.R
import dk.velrotor.webview.WebviewViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wk.WeserKurierSupportTabbarItem
import wk.weekli.CSWebviewModule

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication() as ApplicationWrapper

    @Test
    fun startRegistersTheItemsAndTheScreenShowsTheConfiguredTabAndModules() {
        // The tab registered as debug must get string resources through its injected AppResources.
        val tab = app.tabBarItemFactory.getTabBarItem("debug") as WeserKurierSupportTabbarItem
        assertEquals("Support request", tab.appResources.getString(R.string.support_email_subject))
        val module = app.vlModuleFactory.getModule("VLModuleWebView") as CSWebviewModule
        // The module and the test see one factory, as the singleton scope requires.
        assertSame(app.tabBarItemFactory, module.tabbarItemFactory)

        val rows = launcherRows()
        // The screen shows one tab button, then two modules whose titles come from the
        // configuration.
        assertEquals(3, rows.size)
        assertEquals("Support", (rows[0] as Button).text)
        assertEquals("News", WebviewViewHolder(rows[1]).optionalTitle.text)
        assertEquals("Brochures", WebviewViewHolder(rows[2]).optionalTitle.text)
    }

    @Test
    fun onlyAStandardRequestInstallsTheStandardProvider() {
        val manager = app.authenticateManager
        val installed = manager.getAuthProvider()
        assertTrue(installed is StandardAuthenticationProvider)

        // EXTERNAL leaves the installed provider alone. Only STANDARD replaces it, and each time
        // with a new instance.
        manager.swapAuthProviderStream.onNext(ProviderName.EXTERNAL)
        assertSame(installed, manager.getAuthProvider())

        manager.swapAuthProviderStream.onNext(ProviderName.STANDARD)
        assertNotSame(installed, manager.getAuthProvider())
        assertTrue(manager.getAuthProvider() is StandardAuthenticationProvider)
    }
}
