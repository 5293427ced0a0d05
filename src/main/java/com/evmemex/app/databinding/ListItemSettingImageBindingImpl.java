/*
 * Fills an image setting row from an ImageSetting. setSetting stores the setting, raises bit 0x1
 * and requests a rebind. executeBindings reads the title, file, summary and disabled state and
 * applies them to the image, the two texts and the root layout. Invalidation uses bit 0x2, and
 * mask 0x3 catches both bits. The summary view's visibility depends on whether a summary exists.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmemex.jobs.R;

public class ListItemSettingImageBindingImpl extends ListItemSettingImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.RelativeLayout mboundView0;

    public ListItemSettingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, all found by binding tags: the root at 0, the image at 1, the title at 2 and
        // the summary at 3. The base constructor takes them in the order image, summary, title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSettingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summary.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; it replaces the all-ones value the field starts with.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The setting variable id is the only one handled; other ids return false.
        if (216 == variableId) {
            setSetting((com.evmemex.settings.types.ImageSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(com.evmemex.settings.types.ImageSetting Setting) {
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
        // These defaults cover a null setting: the texts and the file stay null and the disabled
        // flag stays false.
        int settingSummaryTextViewVISIBLEGONE = 0;
        boolean settingSummaryTextNull = false;
        com.evmemex.settings.types.ImageSetting setting = this.mSetting;
        java.lang.CharSequence settingTitle = null;
        java.lang.CharSequence settingSummaryText = null;
        boolean settingIsDisabled = false;
        com.evmemex.datastore.model.File settingFile = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null setting leaves every value at its default, so the summary counts as
                // missing and will be hidden.
                if (setting != null) {
                    // read setting.title
                    settingTitle = setting.getTitle();
                    // read setting.isDisabled
                    settingIsDisabled = setting.isDisabled();
                    // read setting.file
                    settingFile = setting.getFile();
                    // read setting.summaryText
                    settingSummaryText = setting.summaryText();
                }


                // read setting.summaryText == null
                settingSummaryTextNull = (settingSummaryText) == (null);
                // read !setting.isDisabled
                settingIsDisabled = !settingIsDisabled;
            if((dirtyFlags & 0x3L) != 0) {
                if(settingSummaryTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read setting.summaryText == null ? View.GONE : View.VISIBLE
                settingSummaryTextViewVISIBLEGONE = ((settingSummaryTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Worked case: a null summary gives GONE, and any non-null summary gives VISIBLE. The
        // value passed to setEnabledCascade is the negated isDisabled, so a disabled setting gives
        // false and a missing setting gives true.
        if ((dirtyFlags & 0x3L) != 0) {
            // The file is null here when no setting is bound; the remaining arguments are the same
            // for every row.
            com.evmemex.widget.DatabindingKt.showImageFile(this.image, settingFile, 0.0f, com.evmemex.jobs.R.drawable.ic_add_image_btn, R.attr.placeholderTextColor, null);
            com.evmemex.widget.DatabindingKt.setEnabledCascade(this.mboundView0, settingIsDisabled);
            com.evmemex.widget.DatabindingKt.setText(this.summary, settingSummaryText);
            this.summary.setVisibility(settingSummaryTextViewVISIBLEGONE);
            com.evmemex.widget.DatabindingKt.setText(this.title, settingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
