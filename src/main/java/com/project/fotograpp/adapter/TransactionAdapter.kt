/*
 * Lists payment transactions (ResponsePaymentStatus) in a RecyclerView using
 * item_payment_transaction rows. updateNews swaps the backing list and redraws it.
 * onBindViewHolder fills each row with the reformatted created date, the amount passed through
 * formatRupiah, the status text with a colour picked from its value, and keterangan. The listener
 * is stored through SetOnItemClick.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemPaymentTransactionBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.model.ResponsePaymentStatus
import com.project.fotograpp.util.formatRupiah
import com.project.fotograpp.util.formatStringDate

class TransactionAdapter (private val listPaymentStatus: ArrayList<ResponsePaymentStatus>, private val context: Context): RecyclerView.Adapter<TransactionAdapter.MyAlbumViewHolder>() {

    lateinit var listener: OnItemOnClick

    fun SetOnItemClick(listener: OnItemOnClick) { this.listener = listener }

    //add new data to the recycler view
    fun updateNews(newMyAlbumList: List<ResponsePaymentStatus>) {
        //clear existing list
        listPaymentStatus.clear()
        //add all new items
        listPaymentStatus.addAll(newMyAlbumList)
        // The list is cleared and refilled in place, so the adapter keeps the same list object it
        // was built with. All rows are then rebound.
        notifyDataSetChanged()
    }

    interface OnItemOnClick{ fun onItemClick(position: Int, photo: Photos)
    }

    class MyAlbumViewHolder (var view: ItemPaymentTransactionBinding):RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAlbumViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val v =DataBindingUtil.inflate<ItemPaymentTransactionBinding>(layoutInflater, R.layout.item_payment_transaction, parent, false)
        return MyAlbumViewHolder(v)
    }

    override fun getItemCount(): Int = listPaymentStatus.size

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        var payment = listPaymentStatus[position]

        // created_date is read with the first pattern and written out with the shorter day,
        // month-name and two-digit-year pattern.
        holder.view.txtDate.text = formatStringDate(payment.created_date, "yyyy-MM-dd hh:mm:ss", "dd MMM yy")
        holder.view.txtJumlah.text = formatRupiah(payment.amount)
        // Colour follows the status: REQUEST is yellow, APPROVE, SELL and BUY are green, and
        // anything else is red. The match is exact and case-sensitive, so "approve" turns red.
        // Every branch sets a colour, so a recycled row never keeps the previous row's colour.
        if (payment.status.equals("REQUEST")) holder.view.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.yellow_700))
        else if (payment.status.equals("APPROVE")) holder.view.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green_700))
        else if (payment.status.equals("SELL") || payment.status.equals("BUY")) holder.view.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green_700))
        else holder.view.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.red_500))
        // The raw status string is shown unchanged; only its colour depends on the checks above.
        holder.view.txtStatus.text = payment.status

        holder.view.txtKet.text = payment.keterangan




    }

}
