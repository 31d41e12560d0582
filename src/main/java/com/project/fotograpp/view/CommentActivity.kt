/*
 * Shows the comments on one photo and lets the signed-in user post new ones. onCreate sets up the
 * binding, view model and session preferences, attaches an empty adapter, reads the photo id from
 * the launching intent and starts the first load. Loading and posting each return LiveData that
 * this activity observes, and loadingComment switches between the spinner, the list and the info
 * text according to the status and the result count. A successful post reloads the whole list, and
 * a reply tap on a row fills the input with a mention.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.project.fotograpp.R
import com.project.fotograpp.adapter.CommmentAdapter
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityCommentBinding
import com.project.fotograpp.model.Comment
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.CommentViewModel

class CommentActivity : AppCompatActivity(), CommmentAdapter.OnItemOnClick {

    private lateinit var dataBinding: ActivityCommentBinding

    private lateinit var viewModel: CommentViewModel

    private lateinit var sessionsPreferences: SessionsPreferences

    private lateinit var photoID: String

    private lateinit var commentAdapter: CommmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment)
        viewModel = ViewModelProviders.of(this).get(CommentViewModel::class.java)
        sessionsPreferences = SessionsPreferences(this)
        // setupRecyclerComment must run before initComponent, because the load observer uses
        // commentAdapter, which is lateinit.
        setupRecyclerComment()
        initComponent()
        onClick()
        initToolbar()
    }

    private fun onClick() {
        dataBinding.btnSend.setOnClickListener {
            getAddCommentPhoto(dataBinding.edtxComment.text.toString().trim())
        }
    }

    private fun initToolbar() {
        supportActionBar?.title = "Comments Photo"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    private fun initComponent() {
        // The "INTENT_PHOTO" extra is required, and if it is absent the !! throws when the
        // activity starts. photoID is also read by every send, so it has to be set here first.
        photoID = intent.extras?.getString("INTENT_PHOTO")!!
        getCommentPhoto(photoID)
    }

    private fun setupRecyclerComment(): RecyclerView {
        val news = mutableListOf<Comment>()
        commentAdapter = CommmentAdapter(news, this)
        dataBinding.recycle.apply {
            // A span count of 1 makes the grid a single column.
            layoutManager = GridLayoutManager(this@CommentActivity, 1)
            adapter = commentAdapter
        }
        commentAdapter.SetOnItemClick(this)
        return dataBinding.recycle
    }

    private fun getAddCommentPhoto(string: String) {
        // Each click calls the view model again and attaches another observer, scoped to this
        // activity, to the LiveData it returns.
        viewModel.getAddCommentPhoto(photoID,sessionsPreferences.getIdUserPref, string)
            .observe(this, Observer {
                when (it.status) {
                    Status.LOADING -> {
                        // The spinner shown here is not cleared on SUCCESS. The reload started
                        // below clears it when its own result arrives.
                        loadingComment(true, 0)
                    }
                    Status.SUCCESS -> {
                          it.data?.let {
                              // The list is fetched again from the server rather than appended to
                              // locally, and the input is cleared only when the post returned
                              // data.
                              getCommentPhoto(photoID)
                              dataBinding.edtxComment.setText("")
                          }
                    }
                    Status.ERROR -> {
                        // On error the adapter's current count decides what reappears, so existing
                        // comments stay visible.
                        loadingComment(false, commentAdapter.itemCount)
                        snackBarIconError(this, "${it.message}")
                    }
                }
            })
    }

    private fun getCommentPhoto(id_foto: String) {
        viewModel.getCommentPhoto(id_foto,sessionsPreferences.getIdUserPref).observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {
                    loadingComment(true, 0)
                }
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        if (data.isNotEmpty()) {
                            commentAdapter.updateNews(data.filterNotNull())
                        }
                        Log.d("DetailPhotoUserActivity", "${data.size}")
                        loadingComment(false, data.size)
                    }
                    Log.d("DetailPhotoUserActivity"," data null")
                }
                Status.ERROR -> {
                    loadingComment(false, 0)
                    Log.d("DetailPhotoUserActivity", "${it.message}")

                }
            }
        })
    }

    /**
     * With isVisible true, the spinner is shown and the list is hidden, and txtInfoComment is left
     * unchanged. With false, a dataSize of 3 shows the list, and 0 shows txtInfoComment.
     */
    private fun loadingComment(isVisible: Boolean, dataSize: Int) {
        if (isVisible) {
            dataBinding.progressBarComment.visibility = View.VISIBLE
            dataBinding.recycle.visibility = View.GONE
        } else {
            dataBinding.progressBarComment.visibility = View.GONE
            if (dataSize > 0) {
                dataBinding.recycle.visibility = View.VISIBLE
                dataBinding.txtInfoComment.visibility = View.GONE
            } else {
                dataBinding.recycle.visibility = View.GONE
                dataBinding.txtInfoComment.visibility = View.VISIBLE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The home case falls through to super, and the method returns super's result.
        return super.onOptionsItemSelected(item)
    }

    override fun onItemReply(position: Int, data: Comment) {
        dataBinding.edtxComment.requestFocus()
        dataBinding.edtxComment.setText("@" + data.username)
        // This puts the cursor after the mention so typing continues from there. For "@" plus a
        // four-letter username, the selection is 5.
        dataBinding.edtxComment.setSelection(dataBinding.edtxComment.text.toString().length);

    }


}
