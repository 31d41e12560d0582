/*
 * Displays Photos in item_my_fav rows bound through data binding, loading each picture with
 * ImageUtil.imageGlide and showing a watermark badge only for photos whose watermark flag is set.
 * updateNews swaps the contents wholesale. A tap on a row's lytParent reports the row's position
 * and Photos object to the listener given to SetOnItemClick, which must be set before any tap.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemMyFavBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.util.ImageUtil

class GridPhotoAdapter(private val myAlbumList: ArrayList<Photos>, private val context: Context) : RecyclerView.Adapter<GridPhotoAdapter.MyAlbumViewHolder>() {

    /**
     * Public and lateinit, so reading it before SetOnItemClick or a direct assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemOnClick

    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }

    interface OnItemOnClick{
        fun onItemClick(position: Int, photo: Photos)
    }

    fun updateNews(newMyAlbumList: List<Photos>) {
        myAlbumList.clear()
        myAlbumList.addAll(newMyAlbumList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): MyAlbumViewHolder {
        val binding = DataBindingUtil.inflate<ItemMyFavBinding>(LayoutInflater.from(parent.context), R.layout.item_my_fav, parent, false)
        return MyAlbumViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myAlbumList.size
    }

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        holder.view.setMyAlbumViewModel(myAlbumList[position])

        val photo = myAlbumList[position]

        holder.view.lytParent.setOnClickListener( object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener.onItemClick(position, myAlbumList[position])
            }
        })

        // Both branches set visibility because rows are recycled; a badge left VISIBLE by an
        // earlier watermarked photo would otherwise stay on screen.
        if(!photo.watermark){
            holder.view.imageWatermark.visibility=View.GONE
        }else{
            holder.view.imageWatermark.visibility=View.VISIBLE
        }

        ImageUtil.imageGlide(context, "upload", myAlbumList[position].image_path, holder.view.image)
    }

    class  MyAlbumViewHolder(var view: ItemMyFavBinding) : RecyclerView.ViewHolder(view.root)
}
