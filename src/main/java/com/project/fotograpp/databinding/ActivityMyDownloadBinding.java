/*
 * Typed binding for activity_my_download that exposes its ProgressBar and RecyclerView as final
 * fields, set once in the constructor. Callers create it through an inflate overload, which builds
 * the view tree and the binding together, or through bind on a tree already inflated. Every path
 * funnels into ViewDataBinding with the activity_my_download layout id and returns the concrete
 * subclass.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;

public abstract class ActivityMyDownloadBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclePhoto;

    /**
     * Subclasses pass views they have already located in the tree. The order is progressBar then
     * recyclePhoto, whatever slot each view holds in the lookup array.
     */
    protected ActivityMyDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclePhoto = recyclePhoto;
    }

    @NonNull
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set through DataBindingUtil, which is null unless
        // the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyDownloadBinding>inflateInternal(inflater, R.layout.activity_my_download, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and
        // ready for setContentView.
        return ViewDataBinding.<ActivityMyDownloadBinding>inflateInternal(inflater, R.layout.activity_my_download, null, false, component);
    }

    public static ActivityMyDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on the root of a tree inflated from activity_my_download, because the layout
        // id selects which binding class the base creates.
        return (ActivityMyDownloadBinding) bind(component, view, R.layout.activity_my_download);
    }
}
