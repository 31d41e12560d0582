/*
 * Declares the progress bar and news RecyclerView of the news layout, a NewsViewModel slot, and
 * static factories that inflate or bind R.layout.fragment_news. The overloads without a component
 * use DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal. The subclass implements setNewsViewModel. getNewsViewModel
 * returns the last value set, or null.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;
import com.project.fotograpp.viewmodel.NewsViewModel;

public abstract class FragmentNewsBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recycleNews;
    /**
     * Written by setNewsViewModel in the subclass.
     */
    @Bindable
    protected NewsViewModel mNewsViewModel;

    /**
     * The views are found once by the subclass's mapBindings pass and are never reassigned.
     */
    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recycleNews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recycleNews = recycleNews;
    }

    public abstract void setNewsViewModel(@Nullable NewsViewModel newsViewModel);

    @Nullable
    public NewsViewModel getNewsViewModel() {
        return mNewsViewModel;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All the inflate paths meet here and pass the fragment_news layout id to inflateInternal.
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached for the caller
        // to place.
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
    }

    public static FragmentNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of a fragment_news layout.
        return (FragmentNewsBinding) bind(component, view, R.layout.fragment_news);
    }
}
