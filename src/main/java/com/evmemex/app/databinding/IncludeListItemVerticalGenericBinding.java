/*
 * Declares the views and values of a list item with three text rows, an icon and a selection
 * checkbox. The subclass implements the setters, which store into the protected fields and then
 * refresh the views.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.I2GCheckBox;

public abstract class IncludeListItemVerticalGenericBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstRow;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final I2GCheckBox itemCheckbox;
    @NonNull
    public final TextView secondRow;
    @NonNull
    public final TextView thirdRow;
    /**
     * These fields hold the last values passed to the setters; the subclass copies them into
     * locals when it rebinds.
     */
    protected int mIconRes;
    protected CharSequence mThirdLine;
    protected boolean mBulkEnabled;
    protected CharSequence mSecondLine;
    protected CharSequence mFirstLine;
    protected boolean mIsChecked;
    protected boolean mIconVisible;

    /**
     * The views arrive already located and cast by the subclass; this constructor only stores
     * them.
     */
    protected IncludeListItemVerticalGenericBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView firstRow, ImageView icon, I2GCheckBox itemCheckbox,
        TextView secondRow, TextView thirdRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.icon = icon;
        this.itemCheckbox = itemCheckbox;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    /**
     * Each abstract setter is implemented by the subclass, which also maps a variable id to it in
     * setVariable.
     */
    public abstract void setIconRes(int IconRes);

    public abstract void setThirdLine(@Nullable CharSequence ThirdLine);

    public abstract void setBulkEnabled(boolean BulkEnabled);

    public abstract void setSecondLine(@Nullable CharSequence SecondLine);

    public abstract void setFirstLine(@Nullable CharSequence FirstLine);

    public abstract void setIsChecked(boolean IsChecked);

    public abstract void setIconVisible(boolean IconVisible);
}
