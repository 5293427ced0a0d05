/*
 * Declares the data binding base for a breakdown total row with two bindable character sequences,
 * a left and a right label. Subclasses apply them to the view, and the getters return the stored
 * values, which stay null until a setter has run.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeBreakdownTotalBinding extends ViewDataBinding  {


    // variables
    @Bindable
    protected CharSequence mLabelLeft;
    @Bindable
    protected CharSequence mLabelRight;


    // setters

    public abstract void setLabelLeft(@Nullable CharSequence pLabelLeft);

    public abstract void setLabelRight(@Nullable CharSequence pLabelRight);

    protected IncludeBreakdownTotalBinding(Object bindingComponent,
                                                 View root,
                                                 int mLocalFieldCount

    ) {
        super(bindingComponent, root, mLocalFieldCount);
    }

    @Nullable
    public CharSequence getLabelLeft() {
        return mLabelLeft;
    }

    @Nullable
    public CharSequence getLabelRight() {
        return mLabelRight;
    }
}
