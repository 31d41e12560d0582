/*
 * Shows payment status records in a RecyclerView, one row per ResponsePaymentStatus, each inflated
 * from item_payment_status through data binding. The adapter holds on to the list given to its
 * constructor. updateNews empties and refills that same list, then asks RecyclerView to rebind
 * every row. Each bind writes the reformatted creation date, the formatted amount and the status
 * text, and picks the status colour from the status value.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemPaymentStatusBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.model.ResponsePaymentStatus
import com.project.fotograpp.util.formatRupiah
import com.project.fotograpp.util.formatStringDate

class PaymentStatusAdapter(
    private val listPaymentStatus: ArrayList<ResponsePaymentStatus>,
    private val context: Context
) :
    RecyclerView.Adapter<PaymentStatusAdapter.MyAlbumViewHolder>() {

    lateinit var listener: OnItemOnClick

    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }

    /**
     * Replaces the contents in place, so the caller's list passed to the constructor changes too.
     * notifyDataSetChanged computes no per-item difference, so every visible row is rebound.
     */
    fun updateNews(newMyAlbumList: List<ResponsePaymentStatus>) {
        listPaymentStatus.clear()
        listPaymentStatus.addAll(newMyAlbumList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAlbumViewHolder {

        val view: ItemPaymentStatusBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_payment_status, parent, false
        )

        return MyAlbumViewHolder(view)
    }

    override fun getItemCount(): Int = listPaymentStatus.size

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        val payment = listPaymentStatus[position]

        // Passes created_date with the pattern it is stored in and the short display pattern dd
        // MMM yy.
        holder.view.txtDate.text = formatStringDate(
            payment.created_date,
            "yyyy-MM-dd hh:mm:ss",
            "dd MMM yy"
        )

        holder.view.txtJumlah.text = formatRupiah(payment.amount)

        // The comparison is exact and case-sensitive: REQUEST gives yellow, APPROVE gives green,
        // and any other value, including a lowercase approve, falls to red. Every branch sets a
        // colour, so a recycled holder never keeps the previous row's colour.
        if (payment.status.equals("REQUEST")) {
            holder.view.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.yellow_700))
        } else if (payment.status.equals("APPROVE")) {
            holder.view.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green_500))
        } else {
            holder.view.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.red_500))
        }

        holder.view.txtStatus.text = payment.status

    }

    interface OnItemOnClick {
        fun onItemClick(position: Int, photo: Photos)
    }

    class MyAlbumViewHolder(var view: ItemPaymentStatusBinding) :
        RecyclerView.ViewHolder(view.root)
}
