/*
 * Lists news entries in a RecyclerView. Each ResponseNews is set as the item_news binding
 * variable, and its banner path is passed separately to ImageUtil.imageGlide along with the row's
 * image view. updateNews swaps the contents of the constructor's list in place and triggers a full
 * redraw.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemNewsBinding
import com.project.fotograpp.model.ResponseNews
import com.project.fotograpp.util.ImageUtil

class NewsAdapter (private val newsList:ArrayList<ResponseNews>, private val context: Context) :
    RecyclerView.Adapter<NewsAdapter.NewsViewHolder>(){

    fun updateNews(newNewsList: List<ResponseNews>){
        newsList.clear()
        newsList.addAll(newNewsList)
        notifyDataSetChanged()
    }

    class NewsViewHolder(var view: ItemNewsBinding) : RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder (parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view = DataBindingUtil.inflate<ItemNewsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_news, parent, false)
        return NewsViewHolder(view)
    }

    override fun getItemCount() = newsList.size

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.view.newsViewModel = newsList[position]
        // The banner is requested again on every bind because rows are reused for other positions.
        ImageUtil.imageGlide(context,"upload",newsList[position].news_banner, holder.view.imgNews)
    }
}
