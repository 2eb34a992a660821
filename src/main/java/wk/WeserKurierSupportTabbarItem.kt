/*
 * Builds the intent for an external tab bar item that opens a mail app to contact support. The
 * address, subject and body come from string resources, and the body is filled with the app
 * version, the Android release and the device name. The intent is returned to the caller and is
 * not started here.
 */
package wk

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.velrotor.reader.Application
import com.velrotor.reader.R
import com.velrotor.reader.base.AppResources
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.model.json.configuration.TabbarItemConfiguration
import com.velrotor.reader.base.modules.TabbarItem
import javax.inject.Inject

class WeserKurierSupportTabbarItem @Inject constructor() : TabbarItem.External() {

    @Inject
    lateinit var appResources: AppResources

    /**
     * The tabbarItemConfiguration argument is not read, so every item of this type yields the same
     * mail intent.
     */
    override fun handleExternalClick(tabbarItemConfiguration: TabbarItemConfiguration): Intent {
        val emailAddress = appResources.getString(R.string.support_email_address)


        val emailSubject = appResources.getString(R.string.support_email_subject)

        // The body format receives three arguments in order. For example, version name "3.2" with
        // code 120 gives "3.2 120", release 13 gives "Android: 13", and manufacturer "samsung"
        // with model "SM-G991B" gives "Samsung SM-G991B".
        val emailBody = ContextHolder.getInstance().appResources.getString(R.string.support_email_body,
                Application.getVersionName() + " " + Application.getVersionCode(),
                PLATFORM + Build.VERSION.RELEASE,
                Character.toUpperCase(Build.MANUFACTURER[0]).toString() + Build.MANUFACTURER.substring(1) + " " + Build.MODEL)

        val sendIntent = Intent(Intent.ACTION_SENDTO)
        // The bare "mailto:" URI with ACTION_SENDTO limits resolution to mail apps, and the
        // recipient is passed separately through EXTRA_EMAIL.
        sendIntent.data = Uri.parse(MAIL_TO)
        sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        sendIntent.putExtra(Intent.EXTRA_TEXT, emailBody)

        return sendIntent
    }

    companion object {
        const val MAIL_TO = "mailto:"
        const val PLATFORM = "Android: "
    }
}
