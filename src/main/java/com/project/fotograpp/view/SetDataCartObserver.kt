/*
 * Keeps the toolbar cart icon in step with the user's cart list. On success the list is recounted
 * into activity.cart. A zero count removes the menu item's action view, and a non-zero count shows
 * a badge with the number. Errors only show a snackbar and leave both the count and the icon
 * unchanged.
 */
package com.project.fotograpp.view

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.project.fotograpp.R
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.model.Cart
import com.project.fotograpp.util.snackBarIconError

/**
 * menuItem defaults to activity.menuItem as read when the observer is built, so later changes to
 * that activity field are not seen here.
 */
class SetDataCartObserver(
    val activity: DetailPhotoUserActivity,
    private val menuItem: MenuItem? = activity.menuItem
) : Observer<Resource<List<Cart>>> {
    override fun onChanged(resources: Resource<List<Cart>>?) {
        // LOADING matches no branch and has no effect.
        when (resources!!.status) {
            Status.SUCCESS -> {
                // Menyelesaikan data cart
                resources.data?.let {
                    // The count is reset before the loop, so a list of 3 items always gives cart =
                    // 3. Null data keeps the previous count, but the icon is still redrawn from
                    // it.
                    activity.cart = 0
                    for (i in it) {
                        activity.cart += 1
                    }
                }

                // Without a menu item the count is still updated, but nothing is drawn.
                if (menuItem != null) {
                    if (activity.cart == 0) {
                        if (menuItem.actionView != null) {
                            menuItem.actionView = null
                        }
                    } else {
                        // replace default cart dengan button cart bola merah
                        // The badge layout is inflated again on every non-zero update, so the
                        // badge view and its click listener are replaced.
                        menuItem.setActionView(R.layout.cart_badge)
                        activity.badgeCart = menuItem.actionView!!.findViewById(R.id.badge_counter)
                        activity.badgeCart.text = activity.cart.toString()
                        val cartBadgeClickListener = CartBadgeClickListener(this@SetDataCartObserver)
                        activity.badgeCart.setOnClickListener(cartBadgeClickListener)
                    }
                }
            }
            Status.ERROR -> {
                // Pesan error
                snackBarIconError(activity, resources.message.toString())
            }
        }
    }
}
