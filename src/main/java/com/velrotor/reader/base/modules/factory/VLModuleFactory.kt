/*
 * Maps configuration type names to module providers in one app-wide instance, and registering a
 * type again replaces its provider. getModule calls the provider on every lookup, so each call may
 * yield a fresh module. It returns null for an unregistered type, which the launcher then skips.
 */
package com.velrotor.reader.base.modules.factory

import com.velrotor.reader.base.model.json.modules.ModuleItemConfiguration
import com.velrotor.reader.base.modules.ModuleViewHolder
import com.velrotor.reader.base.modules.VLModule
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/** The modules that the app registers, by the type name that the app configuration gives. */
@Singleton
class VLModuleFactory @Inject constructor() {

    private val modules = HashMap<String, Provider<VLModule<ModuleViewHolder, ModuleItemConfiguration>>>()

    fun insertModule(type: String, provider: Provider<VLModule<ModuleViewHolder, ModuleItemConfiguration>>) {
        modules[type] = provider
    }

    fun getModule(type: String): VLModule<ModuleViewHolder, ModuleItemConfiguration>? = modules[type]?.get()
}
