/*
 * Binds a TertiaryActionSetting onto the row. Each setter records which input changed in
 * mDirtyFlags and schedules a rebind, and executeBindings later takes and clears those flags under
 * a lock and writes the title, the icon and the enabled state. Construction finds the four views,
 * clears their tags and calls invalidateAll, so the first pass writes every view even before a
 * setting is set. The button in slot 3 is found by its id and is only exposed, not written here.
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
 * Shows the title and the optional icon of the setting; a disabled setting is shown disabled.
 */
public class ListItemSettingTertiaryActionBindingImpl extends ListItemSettingTertiaryActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 3 of the bindings array is filled by looking up R.id.value, while slots 0 to 2 are
        // found by their binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemSettingTertiaryActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root LinearLayout, icon, title and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemSettingTertiaryActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evmemex.gemini.interop.LowEmphasisActionButtonXML) bindings[3]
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
            // 0x2 is the full-refresh bit, which the 0x3 mask in executeBindings includes, so all
            // three views are rewritten even when no setting was ever set.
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
        // Only id 216 is accepted, the same id setSetting notifies, and any other id returns false
        // so the caller learns this layout has no such variable.
        if (216 == variableId) {
            setSetting((com.evmemex.settings.types.TertiaryActionSetting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSetting(@Nullable com.evmemex.settings.types.TertiaryActionSetting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            // Bit 0x1 marks the setting as changed, and OR keeps any pending 0x2 from an earlier
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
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
            // Copying and then zeroing the flags under the lock means a setter that runs during
            // this pass sets a fresh bit and gets another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.settings.types.TertiaryActionSetting setting = mSetting;
        if ((dirtyFlags & 0x3L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, setting != null ? setting.getTitle() : null);
            Integer imageResId = setting != null ? setting.getImageResId() : null;
            // With a null setting or a null image id the icon is hidden and setImageDrawable is
            // skipped, so the hidden view keeps whatever drawable it had.
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView1, imageResId != null);
            if (imageResId != null) {
                com.evmemex.widget.DatabindingKt.setImageDrawable(this.mboundView1, imageResId);
            }
            // The row is enabled when no setting is bound. For example, a setting whose
            // isDisabled() is true gives false, and setEnabledCascade applies that to the root.
            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, setting == null || !setting.isDisabled());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
    flag mapping end*/
}
