/*
 * Checks the mail intents that the support tabs build. One test taps the first launcher tab, and
 * the others call SupportEmailTabbarItem directly, with and without a stored registration id.
 * Started activities are read back from Robolectric's shadow of the application.
 */
package wk

import android.content.Intent
import android.preference.PreferenceManager
import com.velrotor.reader.base.model.json.configuration.TabbarItemConfiguration
import com.velrotor.reader.launcherRows
import dk.velrotor.news_modules.tabbar.SupportEmailTabbarItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class SupportEmailTest {

    private val app = RuntimeEnvironment.getApplication()
    private val configuration = TabbarItemConfiguration("support", "Support")

    @Test
    fun tappingTheDebugTabStartsTheSupportMail() {
        // Row 0 is the first tab button, and its click handler starts the intent of the External
        // item.
        launcherRows()[0].performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:", intent.dataString)
        assertArrayEquals(arrayOf("support@example.org"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Support request", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The whole body is compared, so any change to its line format or to the build's version
        // values breaks this test.
        assertEquals(
            "3.24.01.4-8-gf94e042e2 324014\nAndroid: 15\nRobolectric robolectric",
            intent.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun libraryTabSendsPackageAndRegistrationId() {
        // The id is stored under the key that CloudMessagingUtilities reads.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("registration_id", "reg-42").commit()

        val intent = SupportEmailTabbarItem().handleExternalClick(configuration)

        assertEquals(Intent.ACTION_SEND, intent.action)
        // The SENDTO mailto selector decides which apps can handle the intent, while the SEND
        // intent carries the extras.
        assertEquals(Intent.ACTION_SENDTO, intent.selector!!.action)
        assertEquals("mailto:", intent.selector!!.dataString)
        assertArrayEquals(arrayOf("support@example.org"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Support request", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("de.westfalenblatt.ereader reg-42 3.24.01.4-8-gf94e042e2 324014", intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun libraryTabSendsMailWithoutRegistrationId() {
        val intent = SupportEmailTabbarItem().handleExternalClick(configuration)

        // Without a stored id, the id is left out, with no extra space between the package and the
        // version.
        assertEquals("de.westfalenblatt.ereader 3.24.01.4-8-gf94e042e2 324014", intent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
