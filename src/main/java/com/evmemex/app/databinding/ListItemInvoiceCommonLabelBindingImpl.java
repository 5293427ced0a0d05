/*
 * Binds six values into a list row made of a LinearLayout, two TextViews and an edit ImageView.
 * Each setter stores its value in a base-class field, sets one dirty bit, notifies its property id
 * and requests a rebind. executeBindings later takes and clears all bits at once, then updates
 * only the views whose masks intersect them. invalidateAll sets bit 0x40, which every mask
 * contains, so the first pass writes every view. Icon visibility depends on both enabled and
 * hideIcon, so a change to either one recomputes it.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.DatabindingKt;

public class ListItemInvoiceCommonLabelBindingImpl extends ListItemInvoiceCommonLabelBinding {

    /**
     * Both statics stay null: there are no included layouts and no views found by id alone, and
     * both are passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ListItemInvoiceCommonLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four bound views into an array indexed 0 to 3; index 3, the
        // ImageView, is handed to the base class as iconEdit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceCommonLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            );
        // Each view's tag is cleared once mapBindings has located it, and setRootTag then marks
        // the root with this binding.
        this.iconEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field initializer of mDirtyFlags runs before this body, so this call replaces its
        // all-ones value with 0x40 and schedules a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a setter since the last pass, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The boolean casts unbox, so a null value for those ids throws NullPointerException, and
        // a wrong type throws ClassCastException; unknown ids return false and change nothing.
        if (110 == variableId) {
            setHideIcon((boolean) variable);
        }
        else if (154 == variableId) {
            setLabel((CharSequence) variable);
        }
        else if (160 == variableId) {
            setLabelMaxLines((Integer) variable);
        }
        else if (270 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (158 == variableId) {
            setLabelCheckmark((boolean) variable);
        }
        else if (77 == variableId) {
            setEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideIcon(boolean HideIcon) {
        // Every setter follows the same order: write the field outside the lock, set its own bit
        // (0x1 to 0x20 in the flag mapping), notify the id, then request a rebind that reads the
        // field later.
        this.mHideIcon = HideIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setLabelMaxLines(@Nullable Integer LabelMaxLines) {
        this.mLabelMaxLines = LabelMaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    @Override
    public void setLabelCheckmark(boolean LabelCheckmark) {
        this.mLabelCheckmark = LabelCheckmark;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // raises bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hideIcon = mHideIcon;
        CharSequence label = mLabel;
        Integer labelMaxLines = mLabelMaxLines;
        CharSequence title = mTitle;
        boolean labelCheckmark = mLabelCheckmark;
        boolean enabled = mEnabled;
        boolean labelMaxLinesIsNull = false;
        int maxLines = 0;
        boolean iconVisible = false;
        int iconVisibility = 0;

        // 0x44 means labelMaxLines or full refresh; bits 0x80, 0x200, 0x400, 0x800 and 0x1000 only
        // record the branch taken and are never tested.
        if ((dirtyFlags & 0x44L) != 0) {
            labelMaxLinesIsNull = labelMaxLines == null;
            if (labelMaxLinesIsNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // 0x61 covers hideIcon, enabled and full refresh; a true enabled raises 0x100, the only
        // route into the hideIcon check below.
        if ((dirtyFlags & 0x61L) != 0) {
            if (enabled) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // two lines unless a max line count is given
            maxLines = labelMaxLinesIsNull ? 2 : labelMaxLines.intValue();
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Example: enabled true with hideIcon false gives VISIBLE, enabled true with hideIcon
            // true gives GONE, and enabled false gives GONE through the check that follows.
            iconVisible = !hideIcon;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // the edit icon is only shown while enabled
            if (!enabled) {
                iconVisible = false;
            }
            if (iconVisible) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            iconVisibility = iconVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.iconEdit.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Only enabled and full refresh trigger this; the root container receives enabled
            // through DatabindingKt.setEnabledCascade.
            DatabindingKt.setEnabledCascade(this.mboundView0, enabled);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The title goes to the first TextView and the label to the second, each through
            // DatabindingKt.setTextOrHideIfEmpty.
            DatabindingKt.setTextOrHideIfEmpty(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Max lines are applied before the label text and the checkmark call on this same
            // TextView.
            this.mboundView2.setMaxLines(maxLines);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            DatabindingKt.setTextOrHideIfEmpty(this.mboundView2, label);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs only for labelCheckmark or full refresh; when the label is also dirty, this
            // call comes after the text call on the same view.
            DatabindingKt.renderCheckmarkIfNeeded(this.mboundView2, labelCheckmark);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40
     * before any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideIcon
        flag 1 (0x2L): label
        flag 2 (0x4L): labelMaxLines
        flag 3 (0x8L): title
        flag 4 (0x10L): labelCheckmark
        flag 5 (0x20L): enabled
        flag 6 (0x40L): null
        flag 7 (0x80L): !enabled
        flag 8 (0x100L): enabled
        flag 9 (0x200L): labelMaxLines!=null
        flag 10 (0x400L): labelMaxLines==null
        flag 11 (0x800L): icon hidden
        flag 12 (0x1000L): icon visible
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }
}
