/*
 * Binds the two row flags to itemCheckbox: bulkEnabled goes to visibleOrGone and isChecked goes to
 * setChecked. Each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings later takes the bits and clears them under the lock, then updates only the parts
 * whose own bit, or the full-refresh bit, is set. The constructor captures the views once from the
 * array that mapBindings builds.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * bulkEnabled shows the checkbox, isChecked sets it. The texts are written by the document list
 * presenter.
 */
public class IncludeCommonListItemDocumentBindingImpl extends IncludeCommonListItemDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slot 1, the
        // checkbox, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_row, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.second_row, 4);
        sViewsWithIds.put(R.id.additional_status, 5);
        sViewsWithIds.put(R.id.icon_print, 6);
        sViewsWithIds.put(R.id.icon_recurring, 7);
        sViewsWithIds.put(R.id.status_lozenge, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeCommonListItemDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots, 0 to 8, cover the highest index in sViewsWithIds and every cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private IncludeCommonListItemDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.evmemex.widget.LozengeView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemCheckbox.setTag(null);
        setRootTag(root);
        // This comes last, after every view field is set, so the first rebind finds all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so only bit 0x4 stays. Both masks in executeBindings
            // include that bit, so the next pass applies both flags.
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
        if (20 == variableId) {
            // A null variable throws NullPointerException here when the Boolean is unboxed, and an
            // object that is not a Boolean fails the cast.
            setBulkEnabled((java.lang.Boolean) variable);
        }
        else if (133 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBulkEnabled(boolean BulkEnabled) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees the
        // bit also sees the new value.
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bulkEnabled = mBulkEnabled;
        boolean isChecked = mIsChecked;
        // Worked case: setIsChecked alone leaves dirtyFlags at 0x2. Since 0x2 & 0x5 is 0,
        // visibility is skipped, and since 0x2 & 0x6 is 2, setChecked runs.
        if ((dirtyFlags & 0x5L) != 0) {
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.itemCheckbox, bulkEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.evmemex.widget.DatabindingKt.setChecked(this.itemCheckbox, isChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bulkEnabled
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): null
    flag mapping end*/
}
