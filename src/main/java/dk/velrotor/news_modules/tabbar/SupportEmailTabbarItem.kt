/*
 * Builds the Intent used when this external tab bar item is tapped: an email to the support
 * address with a subject and a body filled with diagnostics. The diagnostics are the package name,
 * messaging registration id, app version, OS release and device name. The selector limits the
 * choice to apps that handle mailto, while the ACTION_SEND intent carries the extras.
 */
package dk.velrotor.news_modules.tabbar

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html

import com.velrotor.reader.Application
import com.velrotor.reader.base.model.json.configuration.TabbarItemConfiguration
import com.velrotor.reader.base.modules.TabbarItem
import com.velrotor.reader.receivers.CloudMessagingUtilities

import dk.velrotor.news_modules.R

import javax.inject.Inject

class SupportEmailTabbarItem @Inject constructor() : TabbarItem.External() {
    override fun handleExternalClick(tabbarItemConfiguration: TabbarItemConfiguration): Intent {
        val emailSelector = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }

        // The version name and version code are joined by a single space.
        val versionInfo =
            Application.getVersionName() + " " + Application.getVersionCode()
        val osInfo = "Android: " + Build.VERSION.RELEASE

        // Manufacturer with its first letter upper-cased, followed by the model
        val deviceName =
            Build.MANUFACTURER[0].uppercaseChar() + Build.MANUFACTURER.substring(1) + " " + Build.MODEL

        // The registration id stays empty while cloud messaging has not given one yet.
        val emailTemplateText = CloudMessagingUtilities.getRegistrationId().run {
            // The resource's format arguments must keep this order. Literal backslash-n sequences
            // in the result become <br/> so that HTML parsing keeps them as line breaks.
            Application.getVR().getString(
                R.string.support_email_body,
                Application.getAppContext().packageName!!,
                this ?: "",
                versionInfo,
                osInfo,
                deviceName
            )
        }.replace("\\n", "<br/>", false)

        val emailAddress = Application.getVR().getString(R.string.support_email_address)
        val emailSubject = Application.getVR().getString(R.string.support_email_subject)

        // EXTRA_EMAIL takes a String array, even for a single recipient.
        return Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            putExtra(Intent.EXTRA_SUBJECT, emailSubject)
            // With flag 0 (legacy mode), fromHtml parses the markup and toString drops it, turning
            // each <br/> into a newline.
            putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailTemplateText, 0).toString())
            // The system resolves the target app through the SENDTO mailto selector, so non-email
            // share targets are excluded.
            selector = emailSelector
        }
    }

}
