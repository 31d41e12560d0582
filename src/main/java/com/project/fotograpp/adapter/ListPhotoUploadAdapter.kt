/*
 * Holds the photos picked for upload, each with a caption, price and album, and renders them as
 * item_list_photo rows that show those fields and the image that Glide loads from imageUri. The
 * list can be replaced, appended to, edited by position, or read back whole with getAllData.
 * Tapping a row asks the listener to edit that photo. The cancel icon first removes the row from
 * the list and then tells the listener which position was removed.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemListPhotoBinding
import com.project.fotograpp.model.ListPhoto

class ListPhotoUploadAdapter  (private val myAlbumList: ArrayList<ListPhoto>, private val context: Context) : RecyclerView.Adapter<ListPhotoUploadAdapter.MyAlbumViewHolder>() {

    lateinit var  listener: OnItemOnClick

    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }

    interface OnItemOnClick{
        fun onItemClick(position: Int, photo: ListPhoto)
        fun removetItemClick(position: Int)
        fun editItemClick(position: Int, photo: ListPhoto)
    }

    fun updateNews(newMyAlbumList: List<ListPhoto>) {
        myAlbumList.clear()
        myAlbumList.addAll(newMyAlbumList)
        notifyDataSetChanged()
    }

    fun addPhoto(photo: ListPhoto){
        myAlbumList.add(photo)
        notifyDataSetChanged()
    }

    fun addPhotoList(data: List<ListPhoto>){
        myAlbumList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Walks every index but changes only the one equal to position, so a position outside 0 until
     * size leaves every entry unchanged yet still redraws all rows.
     */
    fun editDataPhoto(position: Int, caption: String, price : String, album_id : String, album_name: String){
        for(index in 0 until myAlbumList.size){

            if(index == position){
                myAlbumList[index].caption=caption
                myAlbumList[index].price=price
                myAlbumList[index].album_id=album_id
                myAlbumList[index].album_name=album_name
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up here without
     * any notify call.
     */
    fun getAllData(): ArrayList<ListPhoto> {
        return myAlbumList
    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): MyAlbumViewHolder {
        val binding = DataBindingUtil.inflate<ItemListPhotoBinding>(LayoutInflater.from(parent.context), R.layout.item_list_photo, parent, false)
        return MyAlbumViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myAlbumList.size
    }

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        holder.view.setMyAlbumViewModel(myAlbumList[position])

        val photo = myAlbumList[position]

        var caption = photo.caption
        var price = photo.price
        var album_id = photo.album_id
        var album_name = photo.album_name

        holder.view.txtAlbum.text="Album : ${album_name}"
        holder.view.txtHarga.text="Harga :  ${price}"
        holder.view.txtCaption.text="Caption : $caption"

        Glide.with(context)
            .load(photo.imageUri)
            .into(holder.view.imageView)

        holder.itemView.setOnClickListener { listener.editItemClick(position, photo) }

        holder.view.imageCancel.setOnClickListener( object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The entry is gone before the listener hears of it, so when removetItemClick
                // runs, getItemCount is already one smaller.
                removeList(position)
                listener.removetItemClick(position)
            }
        })
    }

    /**
     * An index outside the list makes ArrayList.removeAt throw IndexOutOfBoundsException before
     * either notify call runs.
     */
    fun removeList(position: Int){
        myAlbumList.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    class  MyAlbumViewHolder(var view: ItemListPhotoBinding) : RecyclerView.ViewHolder(view.root)
}
