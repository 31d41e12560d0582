/*
 * Shows Photos items in a grid or list row inflated from item_my_fav, and forwards taps and long
 * presses to a registered OnItemOnClick. updateNews swaps the backing list contents and rebinds
 * everything. Each bind hands the photo to the layout's binding variable and loads its image path
 * through ImageUtil.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemMyFavBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.util.ImageUtil

class RecentAdapter(
    private val myAlbumList: ArrayList<Photos>,
    private val context: Context
) :
    RecyclerView.Adapter<RecentAdapter.MyAlbumViewHolder>() {

    /**
     * SetOnItemClick must be called before any row is tapped, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnItemOnClick

    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }

    fun updateNews(newMyAlbumList: List<Photos>) {
        myAlbumList.clear()
        myAlbumList.addAll(newMyAlbumList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAlbumViewHolder {

        val view: ItemMyFavBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_my_fav, parent, false
        )

        return MyAlbumViewHolder(view)
    }

    override fun getItemCount(): Int = myAlbumList.size

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        // The layout reads the photo's fields from this binding variable, so text shown in the row
        // comes from the layout expressions.
        holder.view.myAlbumViewModel = myAlbumList[position]

        // Both handlers pass the position captured at this bind together with the Photos at that
        // index.
        holder.view.lytParent.setOnClickListener { listener.onItemClick(position, myAlbumList[position]) }

        holder.view.lytParent.setOnLongClickListener {
            listener.onLongItemClick(position, myAlbumList[position])
            // Returning true consumes the long press, so the ordinary click does not also fire
            // when the press ends.
            true
        }

        // Loads image_path into the row's ImageView, with "upload" passed as the second argument
        // to ImageUtil.imageGlide.
        ImageUtil.imageGlide(
            context,
            "upload",
            myAlbumList[position].image_path,
            holder.view.image
        )
    }

    /**
     * Implementers receive the index and the Photos object for both a tap and a long press.
     */
    interface OnItemOnClick {
        fun onItemClick(position: Int, photo: Photos)
        fun onLongItemClick(position: Int, photo: Photos)
    }

    class MyAlbumViewHolder(var view: ItemMyFavBinding) :
        RecyclerView.ViewHolder(view.root)
}
