/*
 * Inflates a layout that holds a title and a web view. On binding, it shows the configured title,
 * styles it and loads the configured url.
 */
package dk.velrotor.webview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.velrotor.reader.base.model.json.modules.ModuleItemConfiguration
import com.velrotor.reader.base.modules.VLModule
import com.velrotor.reader.base.view.CheckModuleTitle

/** Shows the page at the configured url under the module title. */
open class WebviewModule : VLModule<WebviewViewHolder, ModuleItemConfiguration>() {

    /**
     * The view is not attached to the parent, because the caller adds it itself.
     */
    override fun createViewHolder(parent: ViewGroup) =
        WebviewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.webview_module, parent, false))

    override fun bindViewHolder(holder: WebviewViewHolder, position: Int) {
        CheckModuleTitle().check(moduleConfiguration.moduleTitle, holder.optionalTitle)
        imposeCustomTitle(holder.view.context, holder.optionalTitle)
        // The color is set after the text appearance, because the appearance can set its own color
        // and would otherwise override it.
        imposeCustomTitleColor(holder.optionalTitle)
        // A module of this type needs a url; with none configured, binding throws.
        holder.webview.loadUrl(moduleConfiguration.url!!)
    }

    @Suppress("DEPRECATION")
    fun imposeCustomTitle(context: Context, title: TextView) = title.setTextAppearance(context, R.style.ModuleTitle)

    fun imposeCustomTitleColor(title: TextView) = title.setTextColor(title.context.getColor(R.color.module_title))
}
