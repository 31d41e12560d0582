/*
 * Shows notifications grouped by date. Each outer row shows a date and holds its own RecyclerView,
 * which lists that group's DataNotification entries through a NotificationDetailAdapter. A tap
 * that marks a notification read goes from the inner adapter's listener to this adapter's
 * listener, so the screen registers only once through SetOnItemClick. That registration has to
 * happen before the first tap, because this listener is lateinit and is read when the inner
 * callback fires.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemNotificationBinding
import com.project.fotograpp.model.DataNotification
import com.project.fotograpp.model.ResponseNotificationNew

class NotificationAdapter(private val newsList: MutableList<ResponseNotificationNew>, private val context: Context):
    RecyclerView.Adapter<NotificationAdapter.NewsViewHolder>() {

    interface OnItemOnClick{
        fun readStatusNotification(id: Int)
    }

    private lateinit var listener: OnItemOnClick

    fun updateNews(newNewsList: List<ResponseNotificationNew>){
        newsList.clear()
        newsList.addAll(newNewsList)
        notifyDataSetChanged()
    }

    fun SetOnItemClick(listener: OnItemOnClick){
        this.listener = listener
    }

    class NewsViewHolder(var view: ItemNotificationBinding) : RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view = DataBindingUtil.inflate<ItemNotificationBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_notification, parent, false)
        return NewsViewHolder(view)
    }

    override fun getItemCount() = newsList.size

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val news = newsList[position]
        holder.view.txtDate.text = news.date
        holder.view.recycle.apply {
            // Inside apply, this is the nested RecyclerView, so the inner adapter gets that view's
            // context rather than the constructor's. The cast needs news.data to be a MutableList
            // at runtime, or it throws ClassCastException.
            val adapter = NotificationDetailAdapter(this.context, news.data as MutableList<DataNotification>)
            // A span count of 1 makes the grid a single vertical column.
            this.layoutManager = GridLayoutManager(this.context,1)
            this.adapter = adapter
            adapter.notifyDataSetChanged()

            adapter.SetOnItemClick(object : NotificationDetailAdapter.OnItemOnClick{
                override fun readStatusNotification(id: Int) {
                    listener.readStatusNotification(id)
                }

            })
        }
    }
}
