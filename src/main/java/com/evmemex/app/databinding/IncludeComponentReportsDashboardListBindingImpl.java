/*
 * Drives a dashboard list row of label, sublabel and content texts, a colour indicator and a
 * divider. Each of the five setters stores its value, sets its own dirty bit, notifies observers
 * and requests a rebind. executeBindings reads and clears the shared mask under the lock, computes
 * visibilities only for the values that changed, and then writes only the views tied to those
 * bits. A full invalidation sets bit 0x20, which matches every mask.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.jobs.R;

public class IncludeComponentReportsDashboardListBindingImpl extends IncludeComponentReportsDashboardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container is found by id in slot 6. Binding tags fill slot 0 (root), 1 (colour
        // indicator), 2 (label), 3 (sublabel), 4 (content) and 5 (divider).
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Bits are 0x1 content, 0x2 label, 0x4 hasColor, 0x8 sublabel, 0x10 divider and 0x20
     * invalidate all; all bits are set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public IncludeComponentReportsDashboardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeComponentReportsDashboardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.colorIndicator.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Id 34 goes to the content, 154 to the label, 97 to the colour flag, 249 to the sublabel and
     * 220 to the divider flag; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setContent((CharSequence) variable);
        }
        else if (154 == variableId) {
            setLabel((CharSequence) variable);
        }
        else if (97 == variableId) {
            setHasColor((boolean) variable);
        }
        else if (249 == variableId) {
            setSublabel((CharSequence) variable);
        }
        else if (220 == variableId) {
            setShouldShowDivider((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, OR its bit under the lock, notify with
     * the matching id, and request a rebind. Bits from several calls accumulate into one pass.
     */
    public void setContent(@Nullable CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setLabel(@Nullable CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setHasColor(boolean HasColor) {
        this.mHasColor = HasColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public void setSublabel(@Nullable CharSequence Sublabel) {
        this.mSublabel = Sublabel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    public void setShouldShowDivider(boolean ShouldShowDivider) {
        this.mShouldShowDivider = ShouldShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once after the mask is cleared, so a setter that runs later is
        // applied by the next pass.
        java.lang.CharSequence content = mContent;
        java.lang.CharSequence label = mLabel;
        boolean hasColor = mHasColor;
        java.lang.CharSequence sublabel = mSublabel;
        boolean shouldShowDivider = mShouldShowDivider;
        int hasColorViewGONEViewVISIBLE = 0;
        boolean sublabelEmpty = false;
        int sublabelEmptyViewGONEViewVISIBLE = 0;
        int shouldShowDividerViewGONEViewVISIBLE1 = 0;

        // Each mask is one value's bit ORed with 0x20. For example, setSublabel("") alone leaves
        // the flags at 0x8, which matches only 0x28. The sublabel text and visibility are updated,
        // and the colour indicator, label, content and divider are left untouched.
        if ((dirtyFlags & 0x24L) != 0) {
            hasColorViewGONEViewVISIBLE = ((hasColor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // TextUtils.isEmpty is true for null or zero-length text, so a null or empty
                // sublabel hides its line with GONE, and any other text shows it.
                sublabelEmpty = android.text.TextUtils.isEmpty(sublabel);
            // These branch bits go only into the local copy and do not change mDirtyFlags.
            if((dirtyFlags & 0x28L) != 0) {
                if(sublabelEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                sublabelEmptyViewGONEViewVISIBLE = ((sublabelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // true shows the divider view; false sets it to GONE.
            shouldShowDividerViewGONEViewVISIBLE1 = ((shouldShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.colorIndicator.setVisibility(hasColorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, label);
        }
        // The sublabel's text and visibility share one bit, so they always change in the same
        // pass.
        if ((dirtyFlags & 0x28L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView3, sublabel);
            this.mboundView3.setVisibility(sublabelEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView4, content);
        }
        // The divider's visibility changes only when its own flag or a full invalidation is
        // pending.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView5.setVisibility(shouldShowDividerViewGONEViewVISIBLE1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
