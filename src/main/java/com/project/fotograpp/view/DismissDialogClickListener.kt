/*
 * Click listener that closes the bottom sheet dialog it was given, whichever view was clicked.
 */
package com.project.fotograpp.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissDialogClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
