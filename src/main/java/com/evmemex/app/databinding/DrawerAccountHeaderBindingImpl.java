/*
 * Wires the account header layout to its binding. At construction it collects the layout's views
 * into an array by index, passes them to the base class, and schedules a first rebind. The only
 * binding work is tinting the text switcher image with the primary colour when executeBindings
 * runs, guarded by a single dirty bit. No variables or observable fields are bound, so within this
 * class only invalidateAll sets that bit again.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class DrawerAccountHeaderBindingImpl extends DrawerAccountHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // the constructor reads them from the array and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.material_drawer_account_header_background, 2);
        sViewsWithIds.put(R.id.material_drawer_account_header, 3);
        sViewsWithIds.put(R.id.material_drawer_account_header_current, 4);
        sViewsWithIds.put(R.id.material_drawer_account_header_small_first, 5);
        sViewsWithIds.put(R.id.material_drawer_account_header_small_second, 6);
        sViewsWithIds.put(R.id.material_drawer_account_header_small_third, 7);
        sViewsWithIds.put(R.id.paperplane, 8);
        sViewsWithIds.put(R.id.send_feedback, 9);
        sViewsWithIds.put(R.id.material_drawer_account_header_text_section, 10);
        sViewsWithIds.put(R.id.material_drawer_account_header_name, 11);
        sViewsWithIds.put(R.id.material_drawer_account_header_email, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DrawerAccountHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into an array of 13 slots. That size must
        // exceed 12, the highest index used in the table and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DrawerAccountHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot the id table assigned, so slot 3 holds the header
        // RelativeLayout and slot 1 the text switcher. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.mikepenz.materialdrawer.view.BezelImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.mikepenz.materialdrawer.view.BezelImageView) bindings[5]
            , (com.mikepenz.materialdrawer.view.BezelImageView) bindings[6]
            , (com.mikepenz.materialdrawer.view.BezelImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.materialDrawerAccountHeaderTextSwitcher.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the same lock invalidateAll uses. An invalidation
            // that arrives while the tint is applied sets the bit again and requests another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.evmemex.widget.DatabindingKt.setColorTint(this.materialDrawerAccountHeaderTextSwitcher, getColorFromResource(this.materialDrawerAccountHeaderTextSwitcher, com.mikepenz.materialize.R.color.colorPrimary));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
