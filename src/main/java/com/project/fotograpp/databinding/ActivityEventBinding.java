/*
 * Exposes the progress bar and recycler list of activity_event and holds one bindable variable, an
 * EventViewModel, whose setter the subclass supplies. Static inflate and bind entry points route
 * through ViewDataBinding with R.layout.activity_event and return the mapper's result as this
 * type.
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
import com.project.fotograpp.viewmodel.EventViewModel;

public abstract class ActivityEventBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recycleEvent;
    /**
     * Null until setEventViewModel runs; the getter returns whatever was last stored, including
     * null.
     */
    @Bindable
    protected EventViewModel mEventViewModel;

    protected ActivityEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recycleEvent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recycleEvent = recycleEvent;
    }

    /**
     * Implemented by the concrete binding; setVariable with BR.eventViewModel also ends here.
     */
    public abstract void setEventViewModel(@Nullable EventViewModel eventViewModel);

    @Nullable
    public EventViewModel getEventViewModel() {
        return mEventViewModel;
    }

    /**
     * Inflates with DataBindingUtil's default component, which may be null, into an optional
     * parent.
     */
    @NonNull
    public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEventBinding>inflateInternal(inflater, R.layout.activity_event, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout is inflated detached and without container layout params.
     */
    @NonNull
    public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEventBinding>inflateInternal(inflater, R.layout.activity_event, null, false, component);
    }

    /**
     * Looks up the binding for a view inflated from activity_event through the default component.
     */
    public static ActivityEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEventBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEventBinding) bind(component, view, R.layout.activity_event);
    }
}
