/*
 * Lists comments in a RecyclerView, filling each row with the comment text, author name, creation
 * time and a circular avatar. The adapter edits the mutable list it is given. updateNews swaps all
 * entries, removeItemList drops one, and both redraw every row. A row's owner marker appears only
 * when the commenter's user id equals the owner id carried by that comment.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.project.fotograpp.R
import com.project.fotograpp.databinding.ItemListCommentBinding
import com.project.fotograpp.model.Comment
import com.project.fotograpp.util.ImageUtil

class CommmentAdapter(
        private val commentList: MutableList<Comment>, private val context: Context
) : RecyclerView.Adapter<CommmentAdapter.CommentViewHolder>() {


    lateinit var listener: OnItemOnClick
    fun SetOnItemClick(listener: OnItemOnClick) {
        this.listener = listener
    }


    interface OnItemOnClick {
        fun onItemReply(position: Int, data: Comment)
    }

    fun updateNews(list: List<Comment>) {
        commentList.clear()
        commentList.addAll(list)
        notifyDataSetChanged()
    }


    class CommentViewHolder(val view: ItemListCommentBinding) :
            RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding: ItemListCommentBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_list_comment, parent, false
        )
        return CommentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // Sets the binding variable first, then sets the text views directly from the same
        // Comment.
        holder.view.setViewModel(commentList[position])
        val comment = commentList[position]
        holder.view.textContent.text = comment.comments
        holder.view.textName.text = comment.username
        holder.view.textTime.text = comment.created_at
        ImageUtil.imageGlideCircle(context, "avatar", comment.avatar, holder.view.image)
        // Visibility is set in both branches, so a recycled row never keeps the marker from an
        // earlier comment.
        if (comment.user_id_commentor == comment.owner_id) {
            holder.view.linearPemilikFoto.visibility = View.VISIBLE
        } else {
            holder.view.linearPemilikFoto.visibility = View.GONE

        }

    }

    /**
     * Throws IndexOutOfBoundsException when the position is outside 0 until the list size. For a
     * two-comment list, removeItemList(1) leaves one row.
     */
    fun removeItemList(position: Int) {
        commentList.removeAt(position)
        notifyDataSetChanged()

    }
}
