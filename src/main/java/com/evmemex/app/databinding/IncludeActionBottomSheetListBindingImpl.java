/*
 * Implements the bottom sheet list binding: the constructor maps the inflated views into slots,
 * and a title change sets a dirty bit and requests a rebind, after which executeBindings applies
 * the title to the header views. Bit 0x1 marks the title and bit 0x2, set by invalidateAll, forces
 * every view to be refreshed; the flags are read and cleared under the object lock, so a bit set
 * during a rebind stays for the next one.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.DatabindingKt;

public class IncludeActionBottomSheetListBindingImpl extends IncludeActionBottomSheetListBinding {

    //views

    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // list has an id but no expression, so it is registered here to land in slot 3 of the
        // mapped array.
        sViewsWithIds.put(R.id.list, 3);

    }

    //variables and entities
    // holder for the entire layout
    private final LinearLayout mboundView0;

    public IncludeActionBottomSheetListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: root at 0, title text at 1, divider at 2, list at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeActionBottomSheetListBindingImpl(DataBindingComponent bindingComponent,
                                                   View root,
                                                   Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3]
                , (View) bindings[2]
                , (TextView) bindings[1]
        );


        // initialize views
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleDivider.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 270 is the variable id that setTitle also reports through notifyPropertyChanged; any
        // other id is refused with false.
        if (270 == variableId) {
            setTitle((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable CharSequence Title) {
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
            mDirtyFlags = 0;
        }
        // Field variables
        final CharSequence title = mTitle;

        // The 0x3 mask catches both a title change and a full invalidate; after construction the
        // flags are 0x2, so the header views are still updated and hidden when no title was set.
        boolean titleChanged = (0x3L & dirtyFlags) != 0;
        // the title row and its divider are only shown when a title is set
        boolean hasTitle = false;
        if (titleChanged && title != null) {
            hasTitle = true;
        }
        if (titleChanged) {
            DatabindingKt.visibleOrGone(this.titleDivider, hasTitle);
            DatabindingKt.setText(this.titleText, title);
            DatabindingKt.visibleOrGone(this.titleText, hasTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
