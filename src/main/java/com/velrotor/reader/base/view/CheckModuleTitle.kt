package com.velrotor.reader.base.view

import android.view.View
import android.widget.TextView

class CheckModuleTitle {

    /** Shows a non-empty title in the view; hides the view otherwise. */
    fun check(title: String?, textView: TextView) {
        textView.text = title
        textView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
