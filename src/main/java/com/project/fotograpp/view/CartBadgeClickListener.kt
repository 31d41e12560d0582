/*
 * Starts the shopping cart screen with no extras, using the activity held by the given
 * SetDataCartObserver, so that activity must still be live when the badge is clicked.
 */
package com.project.fotograpp.view

import android.content.Intent
import android.view.View

/**
 * Opens the shopping cart screen from the cart badge that SetDataCartObserver draws.
 */
class CartBadgeClickListener(private val observer: SetDataCartObserver) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(observer.activity, ShoppingCartActivity::class.java)
        observer.activity.startActivity(intent)
    }
}
