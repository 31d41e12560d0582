/*
 * Shows a list of Photos as data-bound item_my_fav rows in a RecyclerView, loading each row's
 * image through ImageUtil.imageGlide with the "upload" argument and the photo's image_path. The
 * adapter keeps the list it was given and changes it in place, so the caller's list and the
 * adapter's stay the same object. Row taps go to the OnItemOnClick registered by SetOnItemClick,
 * which must be called before any tap because listener is lateinit.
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

import java.util.ArrayList

class FavAdapter(private val myAlbumList: ArrayList<Photos>, private val context: Context) : RecyclerView.Adapter<FavAdapter.MyAlbumViewHolder>() {
    lateinit var listener: OnItemOnClick

    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }

    interface OnItemOnClick {
        fun onItemClick(position: Int, photo: Photos);
    }

    /**
     * Clears and refills the existing list rather than replacing the field, then redraws every
     * row; an empty newMyAlbumList leaves zero rows.
     */
    fun updateNews(newMyAlbumList: List<Photos>) {
        myAlbumList.clear()
        myAlbumList.addAll(newMyAlbumList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAlbumViewHolder {
        val view = DataBindingUtil.inflate<ItemMyFavBinding>(LayoutInflater.from(parent.context), R.layout.item_my_fav, parent, false)
        return MyAlbumViewHolder(view)
    }

    override fun getItemCount(): Int {
        return myAlbumList.size
    }

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        holder.view.myAlbumViewModel = myAlbumList[position]
        holder.view.lytParent.setOnClickListener {
            // The listener receives the position captured when this row was bound, together with
            // the photo at that index.
            listener.onItemClick(position, myAlbumList[position])
        }

        ImageUtil.imageGlide(context, "upload", myAlbumList[position].image_path, holder.view.image)
    }

    class MyAlbumViewHolder(var view: ItemMyFavBinding) : RecyclerView.ViewHolder(view.root)
}
