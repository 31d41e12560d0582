/*
 * Shows ResponseMyAlbum entries as RecyclerView rows inflated from item_my_photo through data
 * binding, and forwards taps on a row to an OnItemOnClick callback. The caller's ArrayList is
 * refilled by updateNews. Each bind sets the row's binding variable, loads the image through
 * ImageUtil.imageGlide or uses a bundled drawable, and attaches click and long-click listeners.
 * SetOnItemClick must run before the first tap.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemMyPhotoBinding
import com.project.fotograpp.model.ResponseMyAlbum
import com.project.fotograpp.util.ImageUtil

class GalleryAdapter (private val myAlbumList: ArrayList<ResponseMyAlbum>, private val context: Context) : RecyclerView.Adapter<GalleryAdapter.MyAlbumViewHolder>() {

    /**
     * Stays unset until SetOnItemClick is called, so a tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var  listener : OnItemOnClick

    /**
     * Clears and refills the same list instance given to the constructor, then redraws every row,
     * because no per-item change is computed.
     */
    fun updateNews(newMyAlbumList: List<ResponseMyAlbum>) {
        myAlbumList.clear()
        myAlbumList.addAll(newMyAlbumList)
        notifyDataSetChanged()
    }

    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }

    interface OnItemOnClick{
        fun onItemClick(albumId: String, createdDate: String, userId: String)
        fun onItemLongClick(albumId: String)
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

        // A row whose image_path is null shows the drawable image_7 instead of loading from the
        // upload path.
        if(myAlbumList[position].image_path.equals(null)){
            holder.view.image.setImageResource(R.drawable.image_7)
        }else{
            ImageUtil.imageGlide(context, "upload", myAlbumList[position].image_path, holder.view.image)
        }

        holder.itemView.setOnClickListener( object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener.onItemClick(myAlbumList[position].id, myAlbumList[position].create_date, myAlbumList[position].user_id)
            }
        })

        holder.itemView.setOnLongClickListener( object : View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                listener.onItemLongClick(myAlbumList[position].id)
                // Returning true consumes the long press, so the plain click listener does not
                // also fire for the same gesture.
                return true
            }
        })
    }

    class  MyAlbumViewHolder(var view: ItemMyPhotoBinding) : RecyclerView.ViewHolder(view.root)
}
