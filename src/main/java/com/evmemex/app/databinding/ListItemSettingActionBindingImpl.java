/*
 * Binds an ActionSetting to a CardView row holding an icon, a title and a summary. setSetting
 * stores the setting, sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the bits and, when 0x1 or the refresh bit 0x2 is set, derives enabled state, icon
 * resource and tint, text, text colour and visibilities from the setting and writes them all to
 * the views. A null setting yields null text, default colours, a hidden icon and summary, and an
 * enabled row.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.network.R;
import com.evmemex.settings.types.ActionSetting;
import com.evmemex.widget.DatabindingKt;

public class ListItemSettingActionBindingImpl extends ListItemSettingActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView mboundView0;
    private final ImageView mboundView1;

    private long mDirtyFlags = -1L;

    public ListItemSettingActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , sIncludes, sViewsWithIds));
    }
    private ListItemSettingActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the summary from slot 3 and the title from slot 2. Slot 1 is the icon,
        // kept here along with the root in slot 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.summary.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Refresh bit 0x2 alone is enough for executeBindings to reapply every view from
                // whatever setting is current.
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
        // 216 is the id setSetting reports through notifyPropertyChanged. Any other id returns
        // false.
        if (216 == variableId) {
            setSetting((ActionSetting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSetting(ActionSetting Setting) {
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
            // Snapshot and reset happen under one lock, so a setSetting that races this pass
            // leaves its bit set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.settings.types.ActionSetting mSetting = this.mSetting;
        java.lang.CharSequence settingSummary = null;
        java.lang.CharSequence settingTitle = null;
        // Holds isDisabled() at first and is negated further down, so by the time it reaches
        // setEnabledCascade it is true for an enabled row.
        boolean settingEnabled = false;
        boolean settingHighlight = false;
        java.lang.Integer settingImageResId = null;
        boolean settingSummaryIsNull = false;
        boolean settingImageResIdIsNull = false;
        int settingImageResIdSafeUnbox = 0;
        // These 0 defaults are replaced with GONE or VISIBLE whenever the dirty check passes,
        // which is the only path that uses them.
        int summaryVisibility = 0;
        int imageVisibility = 0;
        int titleColorAttr = 0;
        int iconColorAttr = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null setting skips every read, leaving the defaults declared above to flow
                // into the views.
                if (mSetting != null) {
                    // read setting.title
                    settingTitle = mSetting.getTitle();
                    // read setting.disabled
                    settingEnabled = mSetting.isDisabled();
                    // read setting.highlight
                    settingHighlight = mSetting.getHighlight();
                    // read setting.summary
                    settingSummary = mSetting.getSummary();
                    // read setting.imageResId
                    settingImageResId = mSetting.getImageResId();
                }
            // The colour attributes chosen below depend only on highlight. For example, true picks
            // tertiaryActionColor for both title and icon, while false picks primaryTextColor for
            // the title and regularIconColor for the icon.
            if((dirtyFlags & 0x3L) != 0) {
                if(settingHighlight) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read !setting.disabled
                settingEnabled = !settingEnabled;
                // read setting.highlight ? @attr/tertiaryActionColor : @attr/primaryTextColor
                titleColorAttr = ((settingHighlight) ? (R.attr.tertiaryActionColor) : (R.attr.primaryTextColor));
                // read setting.highlight ? @attr/tertiaryActionColor : @attr/regularIconColor
                iconColorAttr = ((settingHighlight) ? (R.attr.tertiaryActionColor) : (R.attr.regularIconColor));
                // read setting.summary == null
                settingSummaryIsNull = (settingSummary) == (null);
                // read setting.imageResId == null
                settingImageResIdIsNull = (settingImageResId) == (null);
                // safeUnbox turns a null resource id into 0, so setImageDrawable receives 0
                // whenever the icon is hidden.
                settingImageResIdSafeUnbox = ViewDataBinding.safeUnbox(settingImageResId);
            // Visibility follows nullness only. An empty but non-null summary stays VISIBLE, while
            // a null summary or a null image id gives GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(settingSummaryIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(settingImageResIdIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read setting.summary == null ? View.GONE : View.VISIBLE
                summaryVisibility = ((settingSummaryIsNull) ? (View.GONE) : (View.VISIBLE));
                // read setting.imageResId == null ? View.GONE : View.VISIBLE
                imageVisibility = ((settingImageResIdIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // All eight view writes happen together, so a change to any one property reapplies every
        // view from the same snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            DatabindingKt.setEnabledCascade(this.mboundView0, settingEnabled);
            DatabindingKt.setImageDrawable(this.mboundView1, settingImageResIdSafeUnbox);
            this.mboundView1.setVisibility(imageVisibility);
            DatabindingKt.setColorTintFromAttr(this.mboundView1, iconColorAttr);
            DatabindingKt.setText(this.summary, settingSummary);
            this.summary.setVisibility(summaryVisibility);
            DatabindingKt.setText(this.title, settingTitle);
            DatabindingKt.setTextColorAttr(this.title, titleColorAttr);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passed zero
        // local fields to the base.
        return false;
    }
}
