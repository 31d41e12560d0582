/*
 * Shows events in a RecyclerView, one item_event row per ResponseEvent in the list it holds.
 * updateNews replaces the whole list and redraws every row. Each bind sets the event binding
 * variable, loads the banner through ImageUtil with the "event" argument, and writes the date and
 * time into one text view.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemEventBinding
import com.project.fotograpp.model.ResponseEvent
import com.project.fotograpp.util.ImageUtil

class EventAdapter(
    private val newsList: ArrayList<ResponseEvent>, private val context: Context
) : RecyclerView.Adapter<EventAdapter.NewsViewHolder>() {


    class NewsViewHolder(val view: ItemEventBinding) : RecyclerView.ViewHolder(view.root)


    /**
     * Clears the adapter's own list and copies the new entries into it, so an empty input leaves
     * zero rows.
     */
    fun updateNews(newNewsList: List<ResponseEvent>) {
        newsList.clear()
        newsList.addAll(newNewsList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding: ItemEventBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_event, parent, false
        )
        return NewsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // Sets the binding variable before the banner and date text are filled in for the same
        // event.
        holder.view.setEventViewModel(newsList[position])
        val event = newsList[position]
        ImageUtil.imageGlide(
            context,
            "event",
            newsList[position].event_banner,
            holder.view.imgEvent
        )
        // Joins the date and time with one space into a single text.
        holder.view.txtDate.text = event.event_date + " " + event.event_time
    }


}
