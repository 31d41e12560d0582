/*
 * Shows shopping cart entries in a RecyclerView and reports row actions through the OnItemOnClick
 * listener. The adapter works directly on the list passed to its constructor. updateNews replaces
 * its contents, removeItemList drops one entry, and totalList returns that same list, so callers
 * see the current isCheck flags. Checkbox toggles write into the Cart object and then call
 * onCheckedItem. Delete taps pass the row's position and Cart to deletedItem.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemShoppingCartBinding
import com.project.fotograpp.model.Cart
import com.project.fotograpp.util.ImageUtil

class CartAdapter(
        private val cartList: ArrayList<Cart>, private val context: Context
) : RecyclerView.Adapter<CartAdapter.MyAlbumViewHolder>() {

    /**
     * Must be set through SetOnItemClick before any checkbox toggle or delete tap, or reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemOnClick
    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }


    interface OnItemOnClick {
        fun deletedItem(position: Int, cart: Cart)
        fun onCheckedItem()
    }

    fun updateNews(newCartList: List<Cart>) {
        cartList.clear()
        cartList.addAll(newCartList)
        notifyDataSetChanged()
    }


    /**
     * Returns the adapter's own list rather than a copy, so changes made by a caller also change
     * what the adapter shows.
     */
    val totalList: ArrayList<Cart> get() {
        return cartList
    }

    /**
     * Sets every entry to the same flag and redraws. Each rebind detaches the checkbox listener
     * before setting isChecked, so onCheckedItem is not fired once per row.
     */
    fun changeCheckedBtn(change: Boolean) {
        for (data in cartList) {
            data.isCheck =
                    change
        }
        notifyDataSetChanged()
    }


    class MyAlbumViewHolder(val view: ItemShoppingCartBinding) :
            RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAlbumViewHolder {
        val binding: ItemShoppingCartBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_shopping_cart, parent, false
        )
        return MyAlbumViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cartList.size
    }

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        holder.view.setViewModel(cartList[position])
        val data = cartList[position]
        holder.view.txtUploadBy.text = "Upload by " + data.username
        // A caption stored as the text "null" (any letter case) is shown as a dash instead.
        if (data.caption.equals("null", false)) {
            holder.view.txtCaption.text = "-"
        } else if (data.caption.equals(null, false)) {
            holder.view.txtCaption.text = "-"

        } else {
            holder.view.txtCaption.text = data.caption
        }
        holder.view.txtPrice.text = "Rp " + data.price

        // Detach the listener of a recycled holder so it does not update the previous item
        holder.view.checkbox.setOnCheckedChangeListener(null)
        holder.view.checkbox.isChecked = data.isCheck

        // The image path is passed with the "upload" argument to ImageUtil, which loads it into
        // the row's image view.
        ImageUtil.imageGlide(context, "upload", data.image_path, holder.view.imageView)

        // Attached only after isChecked is set, so only a user toggle updates the Cart and
        // notifies the listener.
        holder.view.checkbox.setOnCheckedChangeListener { compoundButton, b ->
            data.isCheck = b
            listener.onCheckedItem()
            Log.e("CartAdapter", data.isCheck.toString())

        }
        holder.view.imgDeleted.setOnClickListener {
            // Passes the position captured at bind time. removeItemList redraws every row, so the
            // remaining rows are rebound with their new positions.
            listener.deletedItem(position, data)
        }

    }

    /**
     * removeAt throws IndexOutOfBoundsException for a position outside 0 until the list size. With
     * three entries, removeItemList(1) leaves two rows.
     */
    fun removeItemList(position: Int) {
        cartList.removeAt(position)
        notifyDataSetChanged()
    }


}
