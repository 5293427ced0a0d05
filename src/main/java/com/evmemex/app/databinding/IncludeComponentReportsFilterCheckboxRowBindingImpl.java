/*
 * Binds a text to the row's unnamed TextView and a flag to fakeCheckbox through the helper
 * functions setText and setChecked. Each setter stores the value, sets its dirty bit, notifies
 * listeners with the same id that setVariable matches, and requests a rebind. executeBindings
 * takes the bits and clears them under the lock, then applies only the values whose own bit or the
 * full-refresh bit is set.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * text fills the label; checked sets the checkbox without a user event.
 */
public class IncludeComponentReportsFilterCheckboxRowBindingImpl extends IncludeComponentReportsFilterCheckboxRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public IncludeComponentReportsFilterCheckboxRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots and no id table: 0 is the root, 1 is the label and 2 is the
        // checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeComponentReportsFilterCheckboxRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.fakeCheckbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4, which both masks in executeBindings contain, so the next pass
            // writes both the text and the checked state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (265 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else if (25 == variableId) {
            // A null here throws NullPointerException on unboxing. setText, by contrast, accepts
            // null because its parameter is a CharSequence.
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        // The text is stored before the bit is set under the lock, so a pass that finds the bit
        // reads this text.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence text = mText;
        boolean checked = mChecked;
        // Worked case: setText alone gives dirtyFlags 0x1. Since 0x1 & 0x5 is 1, the label
        // updates, and since 0x1 & 0x6 is 0, the checkbox is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.evmemex.widget.DatabindingKt.setChecked(this.fakeCheckbox, checked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
    flag mapping end*/
}
