/*
 * Binds a label and an enabled flag onto a list row made of a root LinearLayout, a TextView and a
 * delete ImageView. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock and pushes only the
 * affected values into the views. Bit 0x1 marks the label, 0x2 marks enabled, and 0x4 is the
 * full-refresh bit set by invalidateAll.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.DatabindingKt;

public class ListItemInvoiceShippingAddressBindingImpl extends ListItemInvoiceShippingAddressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public ListItemInvoiceShippingAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views by binding index: 0 is the root LinearLayout, 1 the label
        // TextView and 2 the delete icon passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceShippingAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        // Clearing the tags that mapBindings used to locate each view leaves them free for other
        // use.
        this.iconDelete.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both the label and the
        // enabled state, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches no setter, but both masks in executeBindings (0x6 and 0x5) include
                // it. For example, 0x4 & 0x6 = 0x4, which is nonzero, so every view is refreshed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 154 or 77 leaves both fields untouched and returns false, which tells
        // the caller this layout has no such variable.
        if (154 == variableId) {
            setLabel((CharSequence) variable);
        }
        else if (77 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first; requestRebind then schedules executeBindings rather than
        // updating views inline.
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setter running during this
            // pass sets bits for the next pass instead of having them erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence label = mLabel;
        boolean enabled = mEnabled;
        int enabledViewVISIBLEViewGONE = 0;

        // When enabled is false the delete icon becomes GONE and takes no layout space.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read enabled ? View.VISIBLE : View.GONE
                    enabledViewVISIBLEViewGONE = ((enabled) ? (View.VISIBLE) : (View.GONE));
        }
        // Trace: after only setLabel the flags are 0x1. 0x1 & 0x6 = 0, so the icon and enabled
        // state are left alone, while 0x1 & 0x5 = 0x1, so the text is updated.
        if ((dirtyFlags & 0x6L) != 0) {

            this.iconDelete.setVisibility(enabledViewVISIBLEViewGONE);
            // The enabled value is applied through a helper on the root container, not on the icon
            // alone.
            DatabindingKt.setEnabledCascade(this.mboundView0, enabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            DatabindingKt.setText(this.mboundView1, label);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
