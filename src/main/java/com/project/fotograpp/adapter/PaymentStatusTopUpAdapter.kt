package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemPaymentTopupBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.model.ResponsePaymentStatusTopUp
import com.project.fotograpp.util.formatRupiah
import com.project.fotograpp.util.formatStringDate

class PaymentStatusTopUpAdapter(
    private val listPaymentStatus: ArrayList<ResponsePaymentStatusTopUp>,
    private val context: Context
) :
    RecyclerView.Adapter<PaymentStatusTopUpAdapter.MyAlbumViewHolder>() {

    lateinit var listener: OnItemOnClick

    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }

    /**
     * Clears and refills the constructor's list instance rather than swapping in a new one, so
     * anything else holding that list sees the new contents.
     */
    fun updateNews(newMyAlbumList: List<ResponsePaymentStatusTopUp>) {
        listPaymentStatus.clear()
        listPaymentStatus.addAll(newMyAlbumList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAlbumViewHolder {

        val view: ItemPaymentTopupBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_payment_topup, parent, false
        )

        return MyAlbumViewHolder(view)
    }

    override fun getItemCount(): Int = listPaymentStatus.size

    override fun onBindViewHolder(holder: MyAlbumViewHolder, position: Int) {
        val payment = listPaymentStatus[position]

        // The date keeps the same stored pattern and dd MMM yy display pattern used for plain
        // payment rows.
        holder.view.txtDate.text = formatStringDate(
            payment.created_date,
            "yyyy-MM-dd hh:mm:ss",
            "dd MMM yy"
        )

        // Each detail line puts a fixed label in front of the value, so the values need no labels
        // of their own in the layout.
        holder.view.txtJumlah.text = "Jumlah : ${formatRupiah(payment.amount)}"

        holder.view.txtBank.text = "Bank : ${payment.bank_name}"

        holder.view.txtName.text = "Atas nama : ${payment.bank_account}"

        holder.view.txtNumber.text = "No account : ${payment.no_account}"

        // Colour is chosen by exact, case-sensitive match: REQUEST is yellow, APPROVE is green,
        // and anything else is red. Setting a colour in every branch keeps recycled rows from
        // showing stale colours.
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

    class MyAlbumViewHolder(var view: ItemPaymentTopupBinding) :
        RecyclerView.ViewHolder(view.root)
}
