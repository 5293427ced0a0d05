/*
 * Shows a secondary button as an icon and a label inside a LinearLayout. Setters store values and
 * mark dirty bits. executeBindings snapshots the bits, hides the icon when it is null and
 * otherwise draws it, and writes the label text. The icon and the label have separate masks, so a
 * change to one does not rewrite the other.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemInvoiceButtonSecondaryBindingImpl extends ListItemInvoiceButtonSecondaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemInvoiceButtonSecondaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 the root LinearLayout, 1 the icon image and 2 the label
        // text. The base class holds no view fields, so all three are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceButtonSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both masks in executeBindings, so a full invalidation
                // updates the icon and the label.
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

    /**
     * The label sets bit 0x1 and the icon bit 0x2. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (154 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (115 == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This label setter exists only on this class, not on the abstract base.
     */
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setIcon(@Nullable java.lang.Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a concurrent setter triggers another
        // pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.Integer icon = mIcon;
        boolean iconIsNull = false;
        int newInt = 0;
        int iconValue = 0;

        // Example: a null icon gives iconIsNull true, safeUnbox gives 0, that 0 is passed to
        // setImageDrawable and the view becomes GONE. A non-null icon is passed unboxed and the
        // view becomes VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {


                    // read (icon) == (null)
                    iconIsNull = (icon) == (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(iconIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read (icon)
                    iconValue = ViewDataBinding.safeUnbox(icon);

                    // read (icon) == (null) ? (android.view.View.GONE) : (android.view.View.VISIBLE)
                    newInt = ((iconIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The drawable and the visibility are written together, so the visibility always reflects
        // the icon value just applied.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evmemex.widget.DatabindingKt.setImageDrawable(this.mboundView1, iconValue);
            this.mboundView1.setVisibility(newInt);
        }
        // Mask 0x5 is the label or full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always false: the local field count is 0, so there is no observed field to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
