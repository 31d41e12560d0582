/*
 * Declares the typed view references and the CommentViewModel variable for the activity_comment
 * layout, and supplies static factories that inflate or bind that layout. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component.
 * Those twins hand R.layout.activity_comment to ViewDataBinding. The concrete subclass receives
 * the views and implements setViewmodel.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.CommentViewModel;

public abstract class ActivityCommentBinding extends ViewDataBinding {
    public final ImageView btnSend;
    public final CardView cardView;
    public final EditText edtxComment;
    public final ProgressBar progressBarComment;
    public final RecyclerView recycle;
    public final TextView txtInfoComment;
    @Bindable
    protected CommentViewModel mViewmodel;

    /**
     * The view arguments arrive already cast from the bindings array the subclass builds.
     * _localFieldCount is the number of observable fields the binding watches.
     */
    protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnSend, CardView cardView, EditText edtxComment, ProgressBar progressBarComment, RecyclerView recycle, TextView txtInfoComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.cardView = cardView;
        this.edtxComment = edtxComment;
        this.progressBarComment = progressBarComment;
        this.recycle = recycle;
        this.txtInfoComment = txtInfoComment;
    }

    public abstract void setViewmodel(CommentViewModel viewmodel);

    public CommentViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. attachToRoot decides whether the inflated view is added to root, as
        // with LayoutInflater.inflate.
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
    }

    public static ActivityCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_comment, passing the layout ID so the
        // matching binding is created and cast to this type.
        return (ActivityCommentBinding) bind(component, view, R.layout.activity_comment);
    }
}
