/*
 * Backs a RecyclerView of item_follow rows with two lists, one of users and one of follow records.
 * updateFollows replaces both lists together before a single redraw. The row count comes from the
 * users list alone, so the two lists may differ in length.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemFollowBinding
import com.project.fotograpp.model.Follows
import com.project.fotograpp.model.Users

class DetailPhotoAdapter(
        private val usersList: ArrayList<Users>,
        private val followList: ArrayList<Follows>, private val context: Context
) : RecyclerView.Adapter<DetailPhotoAdapter.FollowViewHolder>() {

    private lateinit var listener: OnItemOnClick
    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }


    interface OnItemOnClick {
        /**
         * Receives the row's button as well as the user id, so the handler can change that button
         * directly.
         */
        fun addFollows(userIdFollow: String, btnFollow: Button)
    }



    /**
     * Both lists are cleared and refilled before notifyDataSetChanged runs. For example, 3 users
     * and 2 follows give 3 rows.
     */
    fun updateFollows(newUsersList: ArrayList<Users>, newFollowList: ArrayList<Follows>) {
        usersList.clear()
        usersList.addAll(newUsersList)
        followList.clear()
        followList.addAll(newFollowList)
        notifyDataSetChanged()
    }


    class FollowViewHolder(val view: ItemFollowBinding) :
            RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
        val binding: ItemFollowBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_follow, parent, false
        )
        return FollowViewHolder(binding)
    }

    /**
     * Only usersList decides how many rows exist. The size of followList has no effect here.
     */
    override fun getItemCount(): Int {
        return usersList.size
    }

    override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {
    }


}
