/*
 * Click listener whose onClick performs no action for any view.
 */
package com.project.fotograpp.view

import android.view.View

object DialogSaveClickListener : View.OnClickListener {
    override fun onClick(view: View?) {

    }
}
