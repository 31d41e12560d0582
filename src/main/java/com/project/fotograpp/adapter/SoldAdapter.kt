/*
 * Shows a list of Photos in a RecyclerView, one data-bound item_my_fav row per photo. updateNews
 * replaces the backing list and redraws it. Each bound row gets its photo as view model, its image
 * loaded through ImageUtil, and a tap handler that passes the row's position and photo to the
 * registered listener.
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

class SoldAdapter (private val myAlbumList: ArrayList<Photos>, private val context: Context): RecyclerView.Adapter<SoldAdapter.MyAlbumViewHolder>() {

    /**
     * Must be set through SetOnItemClick before any row is tapped, or reading this lateinit field
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemOnClick

    fun SetOnItemClick(listener: OnItemOnClick) { this.listener = listener }

    //add new data to the recycler view
    fun updateNews(newMyAlbumList: List<Photos>) {
        //clear existing list
        myAlbumList.clear()
        //add all new items
        myAlbumList.addAll(newMyAlbumList)
        // The adapter has no per-row change information after a full swap, so every visible row is
        // rebound.
        notifyDataSetChanged()
    }

    interface OnItemOnClick{ fun onItemClick(position: Int, photo: Photos)
    }

    class MyAlbumViewHolder (var view: ItemMyFavBinding):RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAlbumViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        /**
         * attachToParent is false because RecyclerView adds the row to its parent itself.
         */
        val v =DataBindingUtil.inflate<ItemMyFavBinding>(layoutInflater, R.layout.item_my_fav, parent, false)
        return MyAlbumViewHolder(v)
    }

    override fun getItemCount(): Int = myAlbumList.size

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        holder.view.myAlbumViewModel = myAlbumList[position]

        holder.view.lytParent.setOnClickListener { listener.onItemClick(position, myAlbumList[position]) }


        ImageUtil.imageGlide(context,"upload", myAlbumList[position].image_path, holder.view.image)
    }
}
