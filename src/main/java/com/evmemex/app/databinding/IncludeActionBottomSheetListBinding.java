/*
 * Declares the data binding base for a bottom sheet list layout: three view references filled in
 * by the constructor, and a bindable title that subclasses apply to those views through setTitle.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IncludeActionBottomSheetListBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final View titleDivider;
    @NonNull
    public final TextView titleText;

    // variables
    @Bindable
    protected CharSequence mTitle;


    // setters

    public abstract void setTitle(@Nullable CharSequence pTitle);

    /**
     * Takes views the subclass has already located from the inflated root; mLocalFieldCount is
     * handed unchanged to ViewDataBinding.
     */
    protected IncludeActionBottomSheetListBinding(Object bindingComponent,
                                                 View root,
                                                 int mLocalFieldCount,
                                                 RecyclerView list,
                                                 View titleDivider,
                                                 TextView titleText

    ) {
        super(bindingComponent, root, mLocalFieldCount);
        this.list = list;
        this.titleDivider = titleDivider;
        this.titleText = titleText;
    }

}
