/*
 * Declares the floating search bar's binding type. It exposes the bar's container, search field
 * and two buttons as final fields, and keeps the bindable values in protected fields that its
 * concrete subclass reads when binding.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.FloatingSearchBarView;

public abstract class WidgetFloatingSearchBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton buttonLeft;

    @NonNull
    public final ImageButton buttonRight;

    @NonNull
    public final FloatingSearchBarView container;

    @NonNull
    public final EditText search;

    /**
     * Each protected field holds the last value given to its setter until executeBindings reads
     * it.
     */
    @Bindable
    protected boolean mIsFlat;

    @Bindable
    protected Integer mImageResource;

    @Bindable
    protected boolean mDisabled;

    @Bindable
    protected CharSequence mHint;

    /**
     * The views arrive already resolved from the layout, so the fields are assigned once and never
     * change.
     */
    protected WidgetFloatingSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton buttonLeft, ImageButton buttonRight,
        FloatingSearchBarView container, EditText search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.container = container;
        this.search = search;
    }

    public abstract void setIsFlat(boolean IsFlat);

    public abstract void setImageResource(Integer ImageResource);

    public abstract void setDisabled(boolean Disabled);

    public abstract void setHint(CharSequence Hint);

}
