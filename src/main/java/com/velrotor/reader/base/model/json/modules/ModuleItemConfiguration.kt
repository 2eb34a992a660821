/*
 * One module entry, whose title and url are null when the configuration leaves them empty.
 */
package com.velrotor.reader.base.model.json.modules

open class ModuleItemConfiguration(
    val type: String,
    val moduleTitle: String?,
    val url: String?,
    val fillContainer: Boolean
)
