/*
 * Binds an ImageActionSetting to a row of two nested FrameLayouts around an ImageView. setSetting
 * stores the setting, sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the
 * bits and, when 0x1 or the refresh bit 0x2 is set, loads the setting's URI string into the image.
 * It also enables the outer frame unless the setting is disabled, and colours the inner frame's
 * background by highlight state.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.jobs.R;
import com.evmemex.settings.types.ImageActionSetting;
import com.evmemex.widget.DatabindingKt;

public class ListItemSettingActionImageBindingImpl extends ListItemSettingActionImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;
    private final FrameLayout mboundView1;

    private long mDirtyFlags = -1L;

    public ListItemSettingActionImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }
    private ListItemSettingActionImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image is slot 2 of the three-slot array; slots 0 and 1 are the outer and inner
        // frames kept by this class.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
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
        // Only id 216, the one setSetting notifies, is accepted. The cast throws
        // ClassCastException for a non-null value that is not an ImageActionSetting.
        if (216 == variableId) {
            setSetting((ImageActionSetting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSetting(ImageActionSetting Setting) {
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
            // Clearing inside the lock means a setSetting made during this pass sets 0x1 again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.evmemex.settings.types.ImageActionSetting mSetting = this.mSetting;
        int borderColorAttr = 0;
        // Starts as isDisabled() and is negated later, so the value passed to setEnabled is true
        // for an enabled setting.
        boolean settingIsDisabled = false;
        boolean settingHighlighted = false;
        java.lang.String settingStringUri = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null setting, the URI stays null, highlight stays false and the frame
                // stays enabled, giving the subtle border colour.
                if (mSetting != null) {
                    // read setting.disabled
                    settingIsDisabled = mSetting.isDisabled();
                    // read setting.stringUri
                    settingStringUri = mSetting.getStringUri();
                    // read setting.highlighted
                    settingHighlighted = mSetting.getHighlighted();
                }
            // Example: highlighted true selects selectedBorderColor for the inner frame
            // background, while false selects subtleBorderColor.
            if((dirtyFlags & 0x3L) != 0) {
                if(settingHighlighted) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read setting.highlighted ? @attr/selectedBorderColor : @attr/subtleBorderColor
                borderColorAttr = ((settingHighlighted) ? (R.attr.selectedBorderColor) : (R.attr.subtleBorderColor));
                // read !setting.disabled
                settingIsDisabled = !settingIsDisabled;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is reloaded from the URI on every pass that reaches here, even when only
            // the highlight changed.
            DatabindingKt.loadImageUrl(this.image, settingStringUri, 0.0f, null, null);
            this.mboundView0.setEnabled(settingIsDisabled);
            DatabindingKt.setViewBackgroundColorAttr(this.mboundView1, borderColorAttr);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
