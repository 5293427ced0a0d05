/*
 * Binds a Setting to a LinearLayout row with one title TextView. setSetting stores the setting,
 * sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the bits and, when 0x1
 * or the refresh bit 0x2 is set, writes the title and enables the row unless the setting reports
 * disabled.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.types.Setting;
import com.evmemex.widget.DatabindingKt;

public class ListItemSettingAddBindingImpl extends ListItemSettingAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 tracks the setting and 0x2 a full refresh, per the flag mapping below. The -1L start
     * marks everything pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListItemSettingAddBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }
    private ListItemSettingAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title is slot 1 of the two-slot array from mapBindings; slot 0 is the root row.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id but 216 returns false and leaves the setting unchanged.
        if (216 == variableId) {
            setSetting((Setting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSetting(Setting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.settings.types.Setting mSetting = this.mSetting;
        java.lang.CharSequence settingTitle = null;
        // Holds isDisabled() until the negation below, so setEnabled receives true for an enabled
        // setting and also for a null one.
        boolean settingIsDisabled = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (mSetting != null) {
                    // read setting.title
                    settingTitle = mSetting.getTitle();
                    // read setting.disabled
                    settingIsDisabled = mSetting.isDisabled();
                }
                // read !setting.disabled
                settingIsDisabled = !settingIsDisabled;
        }
        // Example: a setting whose isDisabled() is true gives setEnabled(false) and its title. A
        // null setting gives setEnabled(true) and a null title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setEnabled(settingIsDisabled);
            DatabindingKt.setText(this.title, settingTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }
}
