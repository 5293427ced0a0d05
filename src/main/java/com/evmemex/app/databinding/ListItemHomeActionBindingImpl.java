/*
 * Binds a home action row: one Home.Action supplies an icon drawable and a title. setAction sets
 * dirty bit 0x1 and requests a rebind; executeBindings, under mask 0x3 (the action bit plus the
 * full-refresh bit 0x2), builds the drawable using the root view's context and writes the icon and
 * the title together.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.page.Home;
import com.evmemex.page.HomeExtKt;
import com.evmemex.widget.DatabindingKt;

public class ListItemHomeActionBindingImpl extends ListItemHomeActionBinding  {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemHomeActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root layout, the icon image and the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemHomeActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Replaces any pending bits with 0x2 so the next pass writes both views.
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
        // Only id 175 is handled; other ids return false.
        if (175 == variableId) {
            setAction((Home.Action) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(Home.Action Action) {
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.drawable.HomeActionDrawable homeActionDrawable = null;
        java.lang.CharSequence actionTitle = null;
        com.evmemex.page.Home.Action action = mAction;

        if ((dirtyFlags & 0x3L) != 0) {




                // read HomeExtKt.getDrawable(action, getRoot().getContext())
                homeActionDrawable = HomeExtKt.getDrawable(action, getRoot().getContext());
                if (action != null) {
                    // read action.getTitle()
                    actionTitle = action.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written under the same mask, so any new action refreshes the icon and
            // the title together.
            DatabindingKt.setImageDrawable(this.mboundView1, homeActionDrawable);
            DatabindingKt.setText(this.mboundView2, actionTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so field changes are ignored.
        return false;
    }
}
