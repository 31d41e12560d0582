/*
 * Binds each ResponseMyAlbum into an item_my_photo row and loads its image_path through
 * ImageUtil.imageGlide with the upload path, with no click handling. updateNews replaces the whole
 * contents of the constructor's list and redraws all rows.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemMyPhotoBinding
import com.project.fotograpp.model.ResponseMyAlbum
import com.project.fotograpp.util.ImageUtil

class MyAlbumAdapter(private val myAlbumList: ArrayList<ResponseMyAlbum>, private val context: Context) : RecyclerView.Adapter<MyAlbumAdapter.MyAlbumViewHolder>() {

    /**
     * Mutates the list passed in at construction, so any other holder of that reference sees the
     * new contents too.
     */
    fun updateNews(newMyAlbumList: List<ResponseMyAlbum>) {
        myAlbumList.clear()
        myAlbumList.addAll(newMyAlbumList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): MyAlbumViewHolder {
        val binding = DataBindingUtil.inflate<ItemMyPhotoBinding>(LayoutInflater.from(parent.context), R.layout.item_my_photo, parent, false)
        return MyAlbumViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myAlbumList.size
    }

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        holder.view.setMyAlbumViewModel(myAlbumList[position])

        ImageUtil.imageGlide(context, "upload", myAlbumList[position].image_path, holder.view.image)
    }

    class  MyAlbumViewHolder(var view: ItemMyPhotoBinding) : RecyclerView.ViewHolder(view.root)
}
