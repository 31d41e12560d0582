/*
 * Lists Followed users in a RecyclerView as item_follow rows with a circular avatar loaded through
 * ImageUtil.imageGlideCircle using the "avatar" argument. Tapping a row opens UserProfileActivity
 * with the user's id in the "IDUSERINTENT" extra. Tapping a row's follow button passes the id and
 * the button to the registered OnItemOnClick, then removes that user from usersList and redraws.
 * Only usersList sets the row count and content; updateFollows refills both lists in place.
 * SetOnItemClick must run before any follow tap, since listener is lateinit.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemFollowBinding
import com.project.fotograpp.model.Followed
import com.project.fotograpp.util.ImageUtil
import com.project.fotograpp.view.UserProfileActivity

import java.util.ArrayList

class FollowAdapter(
    private val usersList: ArrayList<Followed>,
    private val followList: ArrayList<Followed>,
    private val context: Context
) : RecyclerView.Adapter<FollowAdapter.FollowViewHolder>() {
    private lateinit var listener: OnItemOnClick

    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }

    interface OnItemOnClick {
        fun addFollows(userIdFollow: String, btnFollow: Button)
    }

    /**
     * Both lists are cleared and refilled rather than replaced, keeping the references shared with
     * the caller.
     */
    fun updateFollows(newUsersList: ArrayList<Followed>, newFollowList: ArrayList<Followed>) {
        usersList.clear()
        usersList.addAll(newUsersList)
        followList.clear()
        followList.addAll(newFollowList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
        val view = DataBindingUtil.inflate<ItemFollowBinding>(LayoutInflater.from(parent.context), R.layout.item_follow, parent, false)
        return FollowViewHolder(view)
    }

    override fun getItemCount(): Int {
        return usersList.size
    }

    override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {
        holder.view.follow = usersList[position]
        val users = usersList[position]
        ImageUtil.imageGlideCircle(context, "avatar", users.avatar, holder.view.image)

        holder.itemView.setOnClickListener {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("IDUSERINTENT", users.userId)
            context.startActivity(intent)
        }

        // The listener gets the button itself so it can act on it directly. The row is then
        // removed at the position captured when it was bound, and every row is redrawn.
        holder.view.btnFollow.setOnClickListener {
            listener.addFollows(users.userId, holder.view.btnFollow)
            usersList.removeAt(position)
            notifyDataSetChanged()
        }
    }

    class FollowViewHolder(var view: ItemFollowBinding) : RecyclerView.ViewHolder(view.root)
}
