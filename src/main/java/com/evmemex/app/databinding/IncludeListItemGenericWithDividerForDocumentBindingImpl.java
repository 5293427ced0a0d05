/*
 * Binds a document list row to its views: each setter stores a value, sets its own bit in
 * mDirtyFlags, notifies observers and requests a rebind. executeBindings later takes and clears
 * those bits under the object's lock, works out visibility, text and line counts, and writes only
 * to the views whose inputs changed. Bit 0x4000 means a full refresh: invalidateAll sets it, and
 * every mask in executeBindings includes it, so a full refresh rewrites every view. Label and
 * sub-line visibility can be set explicitly or, when left null, follow whether their text is
 * empty.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

/**
 * Keeps the inherited public views and adds the root LinearLayout and the amount TextView, which
 * the base class exposes no fields for.
 */
public class IncludeListItemGenericWithDividerForDocumentBindingImpl extends IncludeListItemGenericWithDividerForDocumentBinding  {

    /**
     * Both tables stay null because this layout has no included layouts and no views located only
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Amount view from slot 8. It is shown only when amount is non-null.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    public IncludeListItemGenericWithDividerForDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, indices 0 to 8, one for each bound view. The private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match the view the base constructor expects in that position, for
     * example slot 1 for the checkbox and slot 2 for the drag icon; a mismatch fails with
     * ClassCastException. The 0 is the count of observable fields, which fits onFieldChange always
     * returning false.
     */
    private IncludeListItemGenericWithDividerForDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.evmemex.widget.I2GCheckBox) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find each view, so they do not stay on the views.
        this.descriptionText.setTag(null);
        this.dragIcon.setTag(null);
        this.headerText.setTag(null);
        this.itemCheckbox.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.moreLessToggle.setTag(null);
        this.subLineText.setTag(null);
        // Marks the root as belonging to this binding, then queues the first full bind.
        // invalidateAll replaces the field's all-ones start value with just the full-refresh bit.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing: the full-refresh bit alone makes every mask in
                // executeBindings match, so other pending bits add nothing.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including a bit a setter added
            // while a bind was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (223 == variableId) {
            setShowMoreLessToggle((boolean) variable);
        }
        else if (157 == variableId) {
            setLabelBgTint((int) variable);
        }
        else if (247 == variableId) {
            setSubLine((java.lang.CharSequence) variable);
        }
        else if (133 == variableId) {
            setIsChecked((boolean) variable);
        }
        else if (154 == variableId) {
            setLabel((java.lang.CharSequence) variable);
        }
        else if (103 == variableId) {
            setHeader((java.lang.CharSequence) variable);
        }
        else if (248 == variableId) {
            setSubLineVisible((java.lang.Boolean) variable);
        }
        else if (196 == variableId) {
            setReorderIconVisible((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setAmount((java.lang.CharSequence) variable);
        }
        else if (47 == variableId) {
            setDescription((java.lang.CharSequence) variable);
        }
        else if (20 == variableId) {
            setBulkEnabled((boolean) variable);
        }
        else if (164 == variableId) {
            setLabelVisible((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setDescriptionMaxLines((java.lang.Integer) variable);
        }
        else if (48 == variableId) {
            setDescriptionExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one order: store the value, set its own bit under the lock, notify with
     * the same id setVariable uses, then request a rebind. Bits: 0x1 toggle shown, 0x2 label tint,
     * 0x4 sub-line, 0x8 checked, 0x10 label, 0x20 header, 0x40 sub-line visible, 0x80 reorder
     * icon, 0x100 amount, 0x200 description, 0x400 bulk, 0x800 label visible, 0x1000 max lines,
     * 0x2000 expanded.
     */
    public void setShowMoreLessToggle(boolean ShowMoreLessToggle) {
        this.mShowMoreLessToggle = ShowMoreLessToggle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    public void setLabelBgTint(int LabelBgTint) {
        this.mLabelBgTint = LabelBgTint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    public void setSubLine(@Nullable java.lang.CharSequence SubLine) {
        this.mSubLine = SubLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setHeader(@Nullable java.lang.CharSequence Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setSubLineVisible(@Nullable java.lang.Boolean SubLineVisible) {
        this.mSubLineVisible = SubLineVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    public void setReorderIconVisible(@Nullable java.lang.Boolean ReorderIconVisible) {
        this.mReorderIconVisible = ReorderIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    public void setAmount(@Nullable java.lang.CharSequence Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setDescription(@Nullable java.lang.CharSequence Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setBulkEnabled(boolean BulkEnabled) {
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setLabelVisible(@Nullable java.lang.Boolean LabelVisible) {
        this.mLabelVisible = LabelVisible;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    public void setDescriptionMaxLines(@Nullable java.lang.Integer DescriptionMaxLines) {
        this.mDescriptionMaxLines = DescriptionMaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setDescriptionExpanded(boolean DescriptionExpanded) {
        this.mDescriptionExpanded = DescriptionExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter running at the same time
        // either lands in this pass or sets a fresh bit that schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every view in this pass sees one consistent set
        // of values.
        boolean showMoreLessToggle = mShowMoreLessToggle;
        int labelBgTint = mLabelBgTint;
        java.lang.CharSequence subLine = mSubLine;
        boolean isChecked = mIsChecked;
        java.lang.CharSequence label = mLabel;
        java.lang.CharSequence header = mHeader;
        java.lang.Boolean subLineVisible = mSubLineVisible;
        java.lang.Boolean reorderIconVisible = mReorderIconVisible;
        java.lang.CharSequence amount = mAmount;
        java.lang.CharSequence description = mDescription;
        boolean bulkEnabled = mBulkEnabled;
        java.lang.Boolean labelVisible = mLabelVisible;
        java.lang.Integer descriptionMaxLines = mDescriptionMaxLines;
        boolean descriptionExpanded = mDescriptionExpanded;

        int showMoreLessTogglemboundViewAndroidVisibleGone = 0;
        int reorderIconVisiblemboundViewAndroidVisibleGone = 0;
        int amountViewVISIBLEViewGONE = 0;
        int bulkEnabledboundViewAndroidVisibleGone = 0;
        boolean labelVisibleIsNull = false;
        boolean labelNotEmpty = false;
        boolean subLineVisibleIsNull = false;
        boolean subLineNotEmpty = false;
        boolean subLineVisibleBoolean = false;
        boolean reorderIconVisibleBoolean = false;
        boolean amountViewVISIBLE = false;
        boolean labelVisibleBoolean1 = false;
        boolean descriptionMaxLinesInt = false;
        int descriptionMaxLines1 = 0;
        java.lang.String descriptionExpandedViewMorelessToggleGetRe1 = null;
        int subLineVisibleViewVISIBLEViewGONE1 = 0;

        // Each mask is the variable's own bit plus 0x4000. For example, 0x4001 reruns when the
        // toggle flag changed or on a full refresh.
        if ((dirtyFlags & 0x4001L) != 0) {
            // read showMoreLessToggle ? View.VISIBLE : View.GONE
            showMoreLessTogglemboundViewAndroidVisibleGone = (showMoreLessToggle) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // safeUnbox turns a null Boolean into false, so a null reorderIconVisible hides the drag
        // icon.
        if ((dirtyFlags & 0x4080L) != 0) {
            // read safeUnbox(reorderIconVisible)
            reorderIconVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(reorderIconVisible);
            if((dirtyFlags & 0x4080L) != 0) {
                if(reorderIconVisibleBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


            // read reorderIconVisible ? View.VISIBLE : View.GONE
            reorderIconVisiblemboundViewAndroidVisibleGone = (reorderIconVisibleBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Visibility depends only on null. An empty but non-null amount such as "" still shows the
        // amount view, unlike the fields handled by setTextOrHideIfEmpty.
        if ((dirtyFlags & 0x4100L) != 0) {
            // read amount != null
            amountViewVISIBLE = (amount) != (null);
            if((dirtyFlags & 0x4100L) != 0) {
                if(amountViewVISIBLE) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


            // read amount != null ? View.VISIBLE : View.GONE
            amountViewVISIBLEViewGONE = (amountViewVISIBLE) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // bulkEnabled only shows or hides the checkbox. Its checked state is applied separately
        // under mask 0x4008.
        if ((dirtyFlags & 0x4400L) != 0) {
            if((dirtyFlags & 0x4400L) != 0) {
                if(bulkEnabled) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }


            // read bulkEnabled ? View.VISIBLE : View.GONE
            bulkEnabledboundViewAndroidVisibleGone = (bulkEnabled) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x4810 combines label text (0x10) and labelVisible (0x800), so changing either one
        // recomputes label visibility. Bit 0x10000 is set only when labelVisible is null, and it
        // gates the emptiness check below, so this block must run before that one.
        if ((dirtyFlags & 0x4810L) != 0) {
            // read labelVisible == null
            labelVisibleIsNull = (labelVisible) == (null);
            if((dirtyFlags & 0x4810L) != 0) {
                if(labelVisibleIsNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // A null max-line count falls back to 2. For example, setDescriptionMaxLines(null) leads
        // to setMaxLines(2), and setDescriptionMaxLines(5) leads to setMaxLines(5).
        if ((dirtyFlags & 0x5000L) != 0) {
            // read descriptionMaxLines != null
            descriptionMaxLinesInt = (descriptionMaxLines) != (null);
            if((dirtyFlags & 0x5000L) != 0) {
                if(descriptionMaxLinesInt) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


            // read descriptionMaxLinesInt ? descriptionMaxLines : 2
            descriptionMaxLines1 = (descriptionMaxLinesInt) ? descriptionMaxLines : 2;
        }
        // The caption comes from the moreLessToggle view's own resources: the "less" string when
        // expanded and the "more" string otherwise.
        if ((dirtyFlags & 0x6000L) != 0) {
            if((dirtyFlags & 0x6000L) != 0) {
                if(descriptionExpanded) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


            // read descriptionExpanded ? @string/document_label_item_toggle_less : @string/document_label_item_toggle_more
            descriptionExpandedViewMorelessToggleGetRe1 = (descriptionExpanded) ? moreLessToggle.getResources().getString(R.string.document_label_item_toggle_less) : moreLessToggle.getResources().getString(R.string.document_label_item_toggle_more);
        }
        // Follows the same pattern as the label: 0x4044 covers sub-line text (0x4) and
        // subLineVisible (0x40), and 0x400000000 is set only for a null subLineVisible.
        if ((dirtyFlags & 0x4044L) != 0) {
            // read subLineVisible == null
            subLineVisibleIsNull = (subLineVisible) == (null);
            if((dirtyFlags & 0x4044L) != 0) {
                if(subLineVisibleIsNull) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        if ((dirtyFlags & 0x400000000L) != 0) {
            // read !TextUtils.isEmpty(subLine)
            subLineNotEmpty = !android.text.TextUtils.isEmpty(subLine);
        }
        // Runs only when labelVisible is null, because only then does the label's emptiness decide
        // its visibility.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read !TextUtils.isEmpty(label)
            labelNotEmpty = !android.text.TextUtils.isEmpty(label);
        }
        // For example, labelVisible null with label "Paid" gives true, and labelVisible null with
        // an empty or null label gives false. labelVisible false hides the label whatever its
        // text.
        if ((dirtyFlags & 0x4810L) != 0) {
            // read labelVisible == null ? !TextUtils.isEmpty(label) : labelVisible
            labelVisibleBoolean1 = (labelVisibleIsNull) ? labelNotEmpty : labelVisible;
        }

        // An explicit subLineVisible takes precedence. When it is null, the sub-line shows only if
        // its text is non-empty.
        if ((dirtyFlags & 0x4044L) != 0) {
            // read subLineVisible == null ? !TextUtils.isEmpty(subLine) : subLineVisible
            subLineVisibleBoolean = (subLineVisibleIsNull) ? subLineNotEmpty : subLineVisible;
            // read subLineVisibleBoolean ? View.VISIBLE : View.GONE
            subLineVisibleViewVISIBLEViewGONE1 = (subLineVisibleBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The view writes come after all values are derived. Each write uses the same mask as the
        // block that derived its value, so no local default is ever written in place of a computed
        // value.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.descriptionText.setMaxLines(descriptionMaxLines1);
        }
        if ((dirtyFlags & 0x4200L) != 0) {

            // Hiding here comes from setTextOrHideIfEmpty itself, since description has no
            // separate visibility variable.
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x4080L) != 0) {

            this.dragIcon.setVisibility(reorderIconVisiblemboundViewAndroidVisibleGone);
        }
        if ((dirtyFlags & 0x4020L) != 0) {

            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.headerText, header);
        }
        if ((dirtyFlags & 0x4008L) != 0) {

            com.evmemex.widget.DatabindingKt.setChecked(this.itemCheckbox, isChecked);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            this.itemCheckbox.setVisibility(bulkEnabledboundViewAndroidVisibleGone);
        }
        if ((dirtyFlags & 0x4010L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.labelText, label);
        }
        if ((dirtyFlags & 0x4810L) != 0) {

            this.labelText.setVisibility(labelVisibleBoolean1 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The tint is a primitive int applied to the label's background, so it has no null
        // default.
        if ((dirtyFlags & 0x4002L) != 0) {

            com.evmemex.widget.DatabindingKt.setBackgroundTint(this.labelText, labelBgTint);
        }
        if ((dirtyFlags & 0x4100L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.mboundView8, amount);
            // Text and visibility are written together because both depend only on amount.
            this.mboundView8.setVisibility(amountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4001L) != 0) {

            this.moreLessToggle.setVisibility(showMoreLessTogglemboundViewAndroidVisibleGone);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.moreLessToggle, descriptionExpandedViewMorelessToggleGetRe1);
        }
        if ((dirtyFlags & 0x4004L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.subLineText, subLine);
        }
        if ((dirtyFlags & 0x4044L) != 0) {

            this.subLineText.setVisibility(subLineVisibleViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observable fields are registered, so there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
