/*
 * Holds the root view that a module creates and later binds.
 */
package com.velrotor.reader.base.modules

import android.view.View

open class ModuleViewHolder(val view: View)
