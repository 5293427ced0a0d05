/*
 * Implements the action label binding: the constructor takes the root, image and text views from
 * three mapped slots, and setLabel and setIcon store a value, set a dirty bit and request a
 * rebind. executeBindings reads and clears the flags under the lock and updates only the views
 * whose bits are set. Bit 0x1 is the label, 0x2 the icon, and 0x4, set by invalidateAll, refreshes
 * both.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.DatabindingKt;

public class IncludeActionLabelBindingImpl extends IncludeActionLabelBinding {

    //views

    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;

    }

    //variables and entities
    // holder for the entire layout
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;

    public IncludeActionLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the LinearLayout root, the ImageView and the TextView, at indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeActionLabelBindingImpl(DataBindingComponent bindingComponent,
                                                   View root,
                                                   Object[] bindings) {
        super(bindingComponent, root, 0);


        // initialize views
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 flags with 0x4, so the first rebind writes both
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 154 and 115 match the ids setLabel and setIcon report; any other id returns false.
        if (154 == variableId) {
            setLabel((String) variable);
        }
        else if (115 == variableId) {
            // The Integer is unboxed for setIcon, so a null value throws NullPointerException.
            setIcon((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setIcon(int Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field variables
        final String label = mLabel;
        final int icon = mIcon;

        // Each mask pairs a variable's bit with the invalidate bit 0x4; after only setIcon the
        // flags are 0x2, so 0x5 & 0x2 is 0 and the label is left untouched while 0x6 & 0x2 updates
        // the image.
        boolean labelChanged = (0x5L & dirtyFlags) != 0;
        boolean iconChanged = (0x6L & dirtyFlags) != 0;

        if  (iconChanged) {
            DatabindingKt.setImageDrawable(this.mboundView1, icon);
        }
        if  (labelChanged) {
            DatabindingKt.setText(this.mboundView2, label);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
