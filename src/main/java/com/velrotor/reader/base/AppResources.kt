/*
 * Reads string resources from the application context, plain or formatted with arguments, for code
 * that holds no context.
 */
package com.velrotor.reader.base

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppResources @Inject constructor(@param:ApplicationContext private val context: Context) {

    fun getString(id: Int): String = context.getString(id)

    fun getString(id: Int, vararg args: Any): String = context.getString(id, *args)
}
