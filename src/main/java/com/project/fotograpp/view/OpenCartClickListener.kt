/*
 * Click listener that opens the shopping cart screen from the photo detail activity, using an
 * explicit intent with no extras.
 */
package com.project.fotograpp.view

import android.content.Intent
import android.view.View

class OpenCartClickListener(private val activity: DetailPhotoUserActivity) : View.OnClickListener{
    override fun onClick(view: View) {
        val intent = Intent(activity, ShoppingCartActivity::class.java)
        activity.startActivity(intent)
    }
}
