/*
 * Extends the Hilt-generated application base to add this app's own parts at startup. It registers
 * a support tab bar item under the key "debug" and a web view module under "VLModuleWebView" with
 * the injected factories. It then listens for requests to swap the authentication provider.
 */
package de.lordeno

import com.velrotor.reader.Application
import com.velrotor.reader.base.authenticate.AuthenticationProvider
import com.velrotor.reader.base.model.json.modules.ModuleItemConfiguration
import com.velrotor.reader.base.modules.ModuleViewHolder
import com.velrotor.reader.base.modules.TabbarItem
import com.velrotor.reader.base.modules.VLModule
import com.velrotor.reader.base.modules.factory.TabBarItemFactory
import com.velrotor.reader.base.modules.factory.VLModuleFactory
import com.velrotor.reader.login.StandardAuthenticationProvider

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject
import javax.inject.Provider

import wk.WeserKurierSupportTabbarItem
import wk.weekli.CSWebviewModule

@HiltAndroidApp(Application::class)
class ApplicationWrapper : Hilt_ApplicationWrapper() {

    @Inject
    lateinit var supportTabbar: Provider<WeserKurierSupportTabbarItem>

    @Inject
    lateinit var csWebviewModule: Provider<CSWebviewModule>

    @Inject
    lateinit var tabBarItemFactory: TabBarItemFactory

    @Inject
    lateinit var vlModuleFactory: VLModuleFactory

    /**
     * The suppression covers the two Provider casts below, which type erasure leaves unchecked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        // This must come first: Hilt's generated base injects the lateinit fields here, and
        // reading them earlier throws UninitializedPropertyAccessException.
        super.onCreate()
        tabBarItemFactory.insertTabBarItem("debug", supportTabbar as Provider<TabbarItem>)
        vlModuleFactory.insertModule(
            "VLModuleWebView",
            csWebviewModule as Provider<VLModule<ModuleViewHolder, ModuleItemConfiguration>>
        )
        // Each STANDARD emission installs a new StandardAuthenticationProvider, and this
        // subscriber ignores every other provider name.
        authenticateManager.swapAuthProviderStream.subscribe {
            when (it) {
                is AuthenticationProvider.ProviderName.STANDARD -> authenticateManager.setAuthProvider(
                    StandardAuthenticationProvider()
                )
                else -> Unit
            }
        }
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun registerAuthProvider() {
        super.registerAuthProvider()
    }
}
