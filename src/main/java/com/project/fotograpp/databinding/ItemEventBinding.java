/*
 * Gives typed access to item_event's ImageView and date TextView, and holds one bindable
 * ResponseEvent in mEventViewModel. The inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.item_event, and the bind overloads wrap a view already inflated from that layout.
 * The setter is abstract, so a concrete subclass decides how storing the item works. The getter
 * returns the stored value, or null before any set.
 */
package com.project.fotograpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.R;
import com.project.fotograpp.model.ResponseEvent;

public abstract class ItemEventBinding extends ViewDataBinding {
    public final ImageView imgEvent;
    public final TextView txtDate;
    /**
     * Holds a ResponseEvent from the model package, not a view model class. It is written by the
     * subclass setter and read by getEventViewModel.
     */
    @Bindable
    protected ResponseEvent mEventViewModel;

    /**
     * Parameters follow the field order imgEvent then txtDate; the two differ in type, so a swap
     * would not compile.
     */
    protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgEvent, TextView txtDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEvent = imgEvent;
        this.txtDate = txtDate;
    }

    /**
     * The implementation must store the argument in mEventViewModel, because the getter reads only
     * that field.
     */
    public abstract void setEventViewModel(@Nullable ResponseEvent eventViewModel);

    @Nullable
    public ResponseEvent getEventViewModel() {
        return mEventViewModel;
    }

    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root and attachToRoot go to the inflater
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent: the chain ends with root null and attachToRoot false, so the view comes
        // back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // All inflate paths use the same item_event layout id.
        return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, null, false, component);
    }

    public static ItemEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the lookup for item_event to return this type.
        return (ItemEventBinding) bind(component, view, R.layout.item_event);
    }
}
