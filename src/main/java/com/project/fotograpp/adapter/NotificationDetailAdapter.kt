/*
 * Lists the notifications of one group, showing subject and message in bold black while unread and
 * in normal grey once read. Tapping an unread row restyles it at once, reports its id through the
 * OnItemOnClick listener and marks the DataNotification as read in place. For photo notifications
 * the tap also opens DetailPhotoUserActivity. The listener is lateinit, so SetOnItemClick has to
 * run before any tap; NotificationAdapter does this right after creating the adapter.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemNotificationDetailBinding
import com.project.fotograpp.model.DataNotification
import com.project.fotograpp.view.DetailPhotoUserActivity

class NotificationDetailAdapter(private val context: Context, private val newsList: MutableList<DataNotification>):
    RecyclerView.Adapter<NotificationDetailAdapter.NewsViewHolder>() {

    interface OnItemOnClick{
        fun readStatusNotification(id: Int)
    }
    private lateinit var listener: OnItemOnClick

    fun updateNews(newNewsList: List<DataNotification>){
        newsList.clear()
        newsList.addAll(newNewsList)
        notifyDataSetChanged()
    }

    fun SetOnItemClick(listener: OnItemOnClick){
        this.listener = listener
    }

    class NewsViewHolder(var view: ItemNotificationDetailBinding) : RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view = DataBindingUtil.inflate<ItemNotificationDetailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_notification_detail, parent, false)
        return NewsViewHolder(view)
    }

    override fun getItemCount() = newsList.size

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val item = newsList[position]

        holder.view.txtMessage.text = item.messages
        holder.view.txtSubject.text = item.subject_notif

        holder.view.notifLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Only a tap on an unread item does anything. Once read_status is 1, further taps,
                // including on photo notifications, neither report again nor open the photo.
                if(item.read_status != 1){
                    holder.view.txtMessage.setTextColor(ContextCompat.getColor(context, R.color.grey_500))
                    holder.view.txtSubject.setTextColor(ContextCompat.getColor(context, R.color.grey_500))
                    holder.view.txtSubject.typeface = Typeface.DEFAULT
                    holder.view.txtMessage.typeface = Typeface.DEFAULT
                    listener.readStatusNotification(item.id_notification)
                    // Marking the item itself keeps the grey style when this row is bound again
                    // after scrolling, without waiting for new data.
                    item.read_status = 1

                    if(item.linkToPhoto){
                        val intent = Intent(context, DetailPhotoUserActivity::class.java)
                        // Example: an unread item with linkToPhoto true and photo_id 42 reports
                        // its id, turns grey and starts the detail screen with 42 under
                        // INTENT_PHOTO.
                        intent.putExtra("INTENT_PHOTO", item.photo_id)
                        context.startActivity(intent)
                    }
                }
            }

        })

        Log.d("NotificationDetail", item.id_notification.toString())
        // Both branches set colour and typeface because holders are reused; a holder last showing
        // an unread bold row would otherwise keep that style for a read one.
        if(item.read_status == 1){
            holder.view.txtMessage.setTextColor(ContextCompat.getColor(context, R.color.grey_500))
            holder.view.txtSubject.setTextColor(ContextCompat.getColor(context, R.color.grey_500))
            holder.view.txtSubject.typeface = Typeface.DEFAULT
            holder.view.txtMessage.typeface = Typeface.DEFAULT


        }else{
            holder.view.txtMessage.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.view.txtSubject.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.view.txtMessage.typeface = Typeface.DEFAULT_BOLD
            holder.view.txtSubject.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
