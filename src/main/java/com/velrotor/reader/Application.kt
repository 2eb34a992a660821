/*
 * Sets up app-wide state when the process starts, then emits the configured auth provider name on
 * the manager's stream. onCreate stores the context that the static getters read, and fills
 * ContextHolder, before registerAuthProvider runs, so code that reacts to the emitted name finds
 * both already set. appContext is lateinit, so calling any getter before onCreate throws.
 */
package com.velrotor.reader

import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Resources
import com.velrotor.reader.base.AppResources
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.authenticate.AuthenticateManager
import com.velrotor.reader.base.authenticate.AuthenticationProvider
import com.velrotor.reader.base.model.json.configuration.AppConfiguration

open class Application : android.app.Application() {

    val authenticateManager = AuthenticateManager()

    override fun onCreate() {
        super.onCreate()
        appContext = this
        ContextHolder.getInstance().appResources = AppResources(this)
        registerAuthProvider()
    }

    /** Asks for the provider that the app configuration names. */
    open fun registerAuthProvider() {
        // The name comes from a fresh read of the configuration asset, and any value other than
        // STANDARD maps to EXTERNAL.
        authenticateManager.swapAuthProviderStream.onNext(
            AuthenticationProvider.ProviderName.valueOf(AppConfiguration.load(this).authProvider)
        )
    }

    companion object {
        private lateinit var appContext: Context

        private fun packageInfo(): PackageInfo =
            appContext.packageManager.getPackageInfo(appContext.packageName, 0)

        @JvmStatic
        fun getVersionName(): String? = packageInfo().versionName

        @JvmStatic
        fun getVersionCode(): Long = packageInfo().longVersionCode

        @JvmStatic
        fun getVR(): Resources = appContext.resources

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
