/*
 * Dialog button listener whose onClick performs no action for any button.
 */
package com.project.fotograpp.view

import android.content.DialogInterface

object DeletePhotoClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {

    }
}
