/*
 * Shows the user's albums in a RecyclerView, one item_my_album row per ResponseMyAlbum. All row
 * content comes from the data-binding variable set in onBindViewHolder. updateNews clears and
 * refills the constructor's list in place, so the caller's list changes too, and then redraws
 * every row.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemMyAlbumBinding
import com.project.fotograpp.model.ResponseMyAlbum

class MyProfileAlbumAdapter (private val myAlbumList:ArrayList<ResponseMyAlbum>, private val context: Context) :
    RecyclerView.Adapter<MyProfileAlbumAdapter.MyAlbumViewHolder>(){

    /**
     * Passing the adapter's own list here leaves it empty, because clear runs before addAll.
     */
    fun updateNews(newMyAlbumList: List<ResponseMyAlbum>){
        myAlbumList.clear()
        myAlbumList.addAll(newMyAlbumList)
        notifyDataSetChanged()
    }

    class MyAlbumViewHolder(var view: ItemMyAlbumBinding) : RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder (parent: ViewGroup, viewType: Int): MyAlbumViewHolder {
        val view = DataBindingUtil.inflate<ItemMyAlbumBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_my_album, parent, false)
        return MyAlbumViewHolder(view)
    }

    override fun getItemCount() = myAlbumList.size

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        holder.view.myAlbumViewModel = myAlbumList[position]
    }
}
