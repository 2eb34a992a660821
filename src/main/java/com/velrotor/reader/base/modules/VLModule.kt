/*
 * Base of a screen module. The caller must set moduleConfiguration before binding reads it, then
 * creates and binds the view holder.
 */
package com.velrotor.reader.base.modules

import android.view.ViewGroup
import com.velrotor.reader.base.model.json.modules.ModuleItemConfiguration

abstract class VLModule<VH : ModuleViewHolder, C : ModuleItemConfiguration> {

    lateinit var moduleConfiguration: C

    var moduleContainer: ModuleContainer? = null

    abstract fun createViewHolder(parent: ViewGroup): VH

    open fun bindViewHolder(holder: VH, position: Int) {}
}
