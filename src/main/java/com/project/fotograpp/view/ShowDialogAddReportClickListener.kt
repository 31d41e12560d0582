/*
 * Click listener that only dismisses the dialog it was given.
 */
package com.project.fotograpp.view

import android.app.Dialog
import android.view.View

class ShowDialogAddReportClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
