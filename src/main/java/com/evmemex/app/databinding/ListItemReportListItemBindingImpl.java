/*
 * Binds one title string into a text view inside a card. Setting the title marks bit 0x1, and
 * executeBindings writes it through DatabindingKt.setText whenever that bit or the full-refresh
 * bit 0x2 is pending.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.DatabindingKt;

public class ListItemReportListItemBindingImpl extends ListItemReportListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ListItemReportListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The two mapped views are the root CardView at 0 and the title TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemReportListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, which rewrites the title even if it was never set.
                mDirtyFlags = 0x2L;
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
        // Only the title id is accepted; any other id returns false.
        if (270 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a title set during this pass pending for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // title
        java.lang.String title = null;

        title = mTitle;
        // 0x3 covers both the title bit and full refresh. A null title is handed to
        // DatabindingKt.setText as is.
        if ((dirtyFlags & 0x3L) != 0) {

                DatabindingKt.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
