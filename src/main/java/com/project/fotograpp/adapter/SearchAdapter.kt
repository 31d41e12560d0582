/*
 * Shows user search results, one row per Followed user, inflated from item_search. The row binds
 * the user to the layout, loads the avatar as a circle and opens UserProfileActivity when tapped.
 * updateFollows replaces both constructor lists in place before rebinding. The row count comes
 * from usersList alone.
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
import com.project.fotograpp.databinding.ItemSearchBinding
import com.project.fotograpp.model.Followed
import com.project.fotograpp.util.ImageUtil
import com.project.fotograpp.view.UserProfileActivity

class SearchAdapter(
    private val usersList: ArrayList<Followed>,
    private val followList: ArrayList<Followed>,
    private val context: Context
) :
    RecyclerView.Adapter<SearchAdapter.FollowViewHolder>() {

    private lateinit var listener: OnItemOnClick

    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }

    /**
     * Both lists are cleared and refilled before a single notifyDataSetChanged, so one full rebind
     * covers both changes.
     */
    fun updateFollows(newUsersList: ArrayList<Followed>, newFollowList: ArrayList<Followed>) {
        usersList.clear()
        usersList.addAll(newUsersList)

        followList.clear()
        followList.addAll(newFollowList)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {

        val view: ItemSearchBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_search, parent, false
        )

        return FollowViewHolder(view)
    }

    override fun getItemCount(): Int = usersList.size

    override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {
        // The layout shows the user's fields through this binding variable. The avatar is loaded
        // separately with a circular crop.
        holder.view.follow = usersList[position]
        val users = usersList[position]
        ImageUtil.imageGlideCircle(context, "avatar", users.avatar, holder.view.image)

        // The tap opens the profile screen and passes the user's id under the extra key
        // IDUSERINTENT, which the profile screen has to read under the same key.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("IDUSERINTENT", users.userId)
            context.startActivity(intent)
        }
    }

    /**
     * The callback takes the id of the user to follow and the Button involved.
     */
    interface OnItemOnClick {
        fun addFollows(userIdFollow: String, btnFollow: Button)
    }

    class FollowViewHolder(var view: ItemSearchBinding) :
        RecyclerView.ViewHolder(view.root)
}
