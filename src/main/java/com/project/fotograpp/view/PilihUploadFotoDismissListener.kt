/*
 * Closes the given dialog when the attached view is clicked.
 */
package com.project.fotograpp.view

import android.app.Dialog
import android.view.View

class PilihUploadFotoDismissListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
