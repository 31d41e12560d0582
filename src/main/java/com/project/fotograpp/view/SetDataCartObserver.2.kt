package com.project.fotograpp.view

import android.view.MenuItem
import androidx.lifecycle.Observer
import com.project.fotograpp.R
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.model.Cart
import com.project.fotograpp.util.snackBarIconError

/**
 * Counts the carts in each emitted result and shows the count as a badge on the menu item.
 */
class SetDataCartObserver(
    private val outerActivity: DetailPhotoUserActivity,
    private val menuItem: MenuItem?
) : Observer<Resource<List<Cart>>> {

    override fun onChanged(result: Resource<List<Cart>>?) {
        when(result!!.status) {
            Status.ERROR -> {
                snackBarIconError(outerActivity, result.message.toString())
            }
            Status.SUCCESS -> {
                val data = result.data
                if (data != null) {
                    // Reset before counting, so a repeated SUCCESS does not add to the last total.
                    // A null data list leaves the previous count in place.
                    outerActivity.cart = 0
                    for (cart in data) {
                        outerActivity.cart++
                    }
                }
                menuItem?.let { item ->
                    if (outerActivity.cart == 0) {
                        if (item.actionView != null) {
                            item.actionView = null
                        }
                    } else {
                        // The badge layout is inflated again on every non-zero update, so the
                        // badge view and its click listener are replaced.
                        item.setActionView(R.layout.cart_badge)
                        val view = item.actionView

                        outerActivity.badgeCart = view!!.findViewById(R.id.badge_counter)
                        outerActivity.badgeCart.text = outerActivity.cart.toString()
                        val cartBadgeClickListener = CartBadgeClickListener(this@SetDataCartObserver)
                        outerActivity.badgeCart.setOnClickListener(cartBadgeClickListener)
                    }
                }
            }
        }
    }
}
