/*
 * Binds a header row laid out as a LinearLayout with an image, title, summary and button, all
 * filled from one RocketLoansHeaderSetting. setSetting stores the setting, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2; executeBindings rewrites every view when either
 * bit is present (mask 0x3). A null summary or cta hides its view, and the setting's disabled flag
 * turns off the whole row's enabled state.
 */
package com.evmemex.app.databinding;

import android.view.View;

public class ListItemSettingRocketLoansBindingImpl extends ListItemSettingRocketLoansBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ListItemSettingRocketLoansBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: 0 root layout, 1 image, 2 title, 3 summary, 4 button; the casts passed to
        // the super constructor follow the base class's parameter order, not slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSettingRocketLoansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the binding markers mapBindings used to find each view.
        this.button.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summary.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces one full bind after construction, so with no setting yet the button and summary
        // are GONE, the title is cleared and the row is enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone suffices because the only update group tests mask 0x3.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 belongs to this layout; other ids return false, and a value that is
        // not a RocketLoansHeaderSetting fails at the cast.
        if (5 == variableId) {
            setSetting((com.evmemex.settings.types.RocketLoansHeaderSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(@androidx.annotation.Nullable com.evmemex.settings.types.RocketLoansHeaderSetting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change at once, while the view update waits for
        // the requested rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step so a setSetting call during the bind leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final com.evmemex.settings.types.RocketLoansHeaderSetting setting = mSetting;
        java.lang.CharSequence settingTitle = null;
        java.lang.CharSequence settingSummary = null;
        java.lang.CharSequence settingCta = null;
        boolean settingDisabledNot = false;
        int settingImageResIdInt = 0;
        int settingSummaryNullGONEVISIBLE = 0;
        int settingCtaNullGONEVISIBLE = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                boolean settingDisabled = false;
                java.lang.Integer settingImageResId = null;
                // A null setting leaves every value at its default: null texts, not disabled and a
                // null image id.
                if (setting != null) {
                    // read setting.title
                    settingTitle = setting.getTitle();
                    // read setting.summary
                    settingSummary = setting.getSummary();
                    // read setting.disabled
                    settingDisabled = setting.isDisabled();
                    // read setting.imageResId
                    settingImageResId = setting.getImageResId();
                    // read setting.cta
                    settingCta = setting.getCta();
                }


                    // read setting.summary == null
                    boolean settingSummaryNull = (settingSummary) == (null);
                    // read !setting.disabled
                    settingDisabledNot = !settingDisabled;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(setting.imageResId)
                    settingImageResIdInt = androidx.databinding.ViewDataBinding.safeUnbox(settingImageResId);
                    // read setting.cta == null
                    boolean settingCtaNull = (settingCta) == (null);
                    if((dirtyFlags & 0x3L) != 0) {
                        if(settingSummaryNull) {
                                // Branch bits (0x20 null summary, 0x10 otherwise; 0x8 null cta,
                                // 0x4 otherwise) go only into the local copy, following the flag
                                // mapping.
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(settingCtaNull) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }


                    // read setting.summary == null ? View.GONE : View.VISIBLE
                    settingSummaryNullGONEVISIBLE = settingSummaryNull ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read setting.cta == null ? View.GONE : View.VISIBLE
                    settingCtaNullGONEVISIBLE = settingCtaNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Only null hides the button and summary; an empty string leaves them VISIBLE with
                // no text, and the title has no visibility rule at all.
                com.evmemex.widget.DatabindingKt.setText(this.button, settingCta);
                this.button.setVisibility(settingCtaNullGONEVISIBLE);
                com.evmemex.widget.DatabindingKt.setImageDrawable(this.image, settingImageResIdInt);
                // The enabled state is the inverse of setting.disabled and applies to the root
                // layout.
                com.evmemex.widget.DatabindingKt.setEnabledCascade(this.rootLayout, settingDisabledNot);
                com.evmemex.widget.DatabindingKt.setText(this.summary, settingSummary);
                this.summary.setVisibility(settingSummaryNullGONEVISIBLE);
                com.evmemex.widget.DatabindingKt.setText(this.title, settingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
        flag 2 (0x4L): setting.cta == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): setting.cta == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): setting.summary == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): setting.summary == null ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are never handled.
        return false;
    }
}
