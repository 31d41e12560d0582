/*
 * Shows downloaded photos in a RecyclerView, binding each MyDownloadPhoto to an item_my_download
 * row and filling in the uploader, caption, price and image by hand. The list passed to the
 * constructor is the backing store: updateNews replaces its contents in place and redraws every
 * row. Taps on a row's download image and cancel image go to the OnItemOnClick given through
 * SetOnItemClick. That listener is lateinit, so it has to be set before the first tap.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemMyDownloadBinding
import com.project.fotograpp.model.MyDownloadPhoto
import com.project.fotograpp.util.ImageUtil

class MyDownloadAdapter (private val myAlbumList:ArrayList<MyDownloadPhoto>, private val context: Context) :
    RecyclerView.Adapter<MyDownloadAdapter.MyAlbumViewHolder>(){

    /*
        Create for implementing click listener
     */
    private lateinit var listener : OnItemOnClick
    /**
     * Both callbacks get the bound position and the photo, so the receiver can act without reading
     * the adapter's list.
     */
    interface OnItemOnClick{
        fun onItemClick(position: Int, photo: MyDownloadPhoto)
        fun onItemDeleted(position: Int, photo: MyDownloadPhoto)
    }
    fun SetOnItemClick(listener: MyDownloadAdapter.OnItemOnClick){
        this.listener=listener
    }


    fun updateNews(newMyAlbumList: List<MyDownloadPhoto>){
        myAlbumList.clear()
        myAlbumList.addAll(newMyAlbumList)
        notifyDataSetChanged()
    }


    class MyAlbumViewHolder(var view: ItemMyDownloadBinding) : RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder (parent: ViewGroup, viewType: Int): MyAlbumViewHolder {
        val view = DataBindingUtil.inflate<ItemMyDownloadBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_my_download, parent, false)
        return MyAlbumViewHolder(view)
    }

    override fun getItemCount() = myAlbumList.size

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        holder.view.myAlbumViewModel = myAlbumList[position]

        // The position handed over is the one from this bind, and the photo is read from the list
        // again at the time of the tap.
        holder.view.imgDownload.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                listener.onItemClick(position,myAlbumList[position])
            }

        })

        val photo = myAlbumList[position]
        holder.view.txtUploadBy.text = "Upload by " + photo.username.toString()
        if(photo.caption == null) holder.view.txtCaption.text = "-" else holder.view.txtCaption.text = photo.caption.toString()
        holder.view.txtPrice.text = "Rp " + photo.price.toString()
        ImageUtil.imageGlide(context,"upload", photo.image_path, holder.view.image)

        holder.view.imageCancel.setOnClickListener{
            listener.onItemDeleted(position, photo)
        }

    }
}
