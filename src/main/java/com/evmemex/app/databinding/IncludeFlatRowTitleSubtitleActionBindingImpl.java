/*
 * Binds a row of title, subtitle and two image actions inside a LinearLayout root to five nullable
 * variables. Each setter stores its value, sets its own dirty bit, notifies listeners and requests
 * a rebind. executeBindings then snapshots and clears the bits under the object lock and updates
 * only the views whose bit or the full-rebind bit 0x20 is set. An action image is shown only when
 * its resource id is non-null and is GONE otherwise, while a null visibleOrGone counts as visible
 * for the whole row.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeFlatRowTitleSubtitleActionBindingImpl extends IncludeFlatRowTitleSubtitleActionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeFlatRowTitleSubtitleActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: 0 is the LinearLayout root, 1 the title, 2 the subtitle, and 3 and
        // 4 the first and second action images, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeFlatRowTitleSubtitleActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.action1.setTag(null);
        this.action2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask in executeBindings, so the first pass after
                // construction updates all five views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the one the matching setter passes to notifyPropertyChanged; for
        // example, 1 goes with setAction1ResId and 2 with setAction2ResId. An unmatched id returns
        // false and changes nothing.
        if (251 == variableId) {
            setSubtitle((java.lang.CharSequence) variable);
        }
        else if (292 == variableId) {
            setVisibleOrGone((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setAction2ResId((java.lang.Integer) variable);
        }
        else if (270 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (1 == variableId) {
            setAction1ResId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setVisibleOrGone(@Nullable java.lang.Boolean VisibleOrGone) {
        this.mVisibleOrGone = VisibleOrGone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }
    @Override
    public void setAction2ResId(@Nullable java.lang.Integer Action2ResId) {
        this.mAction2ResId = Action2ResId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    @Override
    public void setAction1ResId(@Nullable java.lang.Integer Action1ResId) {
        this.mAction1ResId = Action1ResId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence subtitle = mSubtitle;
        java.lang.Boolean visibleOrGone = mVisibleOrGone;
        java.lang.Integer action2ResId = mAction2ResId;
        java.lang.CharSequence title = mTitle;
        java.lang.Integer action1ResId = mAction1ResId;
        boolean visibleOrGoneJavaLangObjectNull = false;
        boolean visibleOrGoneBooleanValue = false;
        boolean mAction1ResIdJavaLangObjectNull = false;
        int mAction1ResIdViewVISIBLEViewGONE = 0;
        int action2ResIdViewVISIBLEViewGONE = 0;
        boolean mAction2ResIdJavaLangObjectNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxMAction2ResId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMAction1ResId1 = 0;

        // Mask 0x22 fires on a visibleOrGone change (0x2) or a full rebind (0x20). The null test
        // is stored so the later unboxing can be skipped for null.
        if ((dirtyFlags & 0x22L) != 0) {

                // read (visibleOrGone) == (null)
                visibleOrGoneJavaLangObjectNull = (visibleOrGone) == (null);
            if ((dirtyFlags & 0x22L) != 0) {
                if(visibleOrGoneJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // This flag is true when action1ResId is non-null, and true selects View.VISIBLE
                // below. A null id gives View.GONE.
                mAction1ResIdJavaLangObjectNull = (action1ResId) != (null);
            if ((dirtyFlags & 0x30L) != 0) {
                if(mAction1ResIdJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (action1ResId) != (null) ? View.VISIBLE : View.GONE
                mAction1ResIdViewVISIBLEViewGONE = ((mAction1ResIdJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // The second action follows the same rule under mask 0x24: a non-null action2ResId
                // gives View.VISIBLE and null gives View.GONE.
                mAction2ResIdJavaLangObjectNull = (action2ResId) != (null);
            if ((dirtyFlags & 0x24L) != 0) {
                if(mAction2ResIdJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (action2ResId) != (null) ? View.VISIBLE : View.GONE
                action2ResIdViewVISIBLEViewGONE = ((mAction2ResIdJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(action2ResId)
            androidxDatabindingViewDataBindingSafeUnboxMAction2ResId = androidx.databinding.ViewDataBinding.safeUnbox(action2ResId);
        }
        // safeUnbox maps a null id to 0, so a cleared action1ResId hands 0 to setImageDrawable in
        // the same pass that hides the image.
        if ((dirtyFlags & 0x30L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(action1ResId)
            androidxDatabindingViewDataBindingSafeUnboxMAction1ResId1 = androidx.databinding.ViewDataBinding.safeUnbox(action1ResId);
        }
        // For example, setVisibleOrGone(null) leaves flags 0x2. Then 0x2 & 0x22 is nonzero, the
        // null test is true, and the row root is passed true, so it stays visible.
        if ((dirtyFlags & 0x22L) != 0) {

                // an unset visibleOrGone counts as visible
                visibleOrGoneBooleanValue = ((visibleOrGoneJavaLangObjectNull) ? (true) : (visibleOrGone.booleanValue()));
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Image and visibility are set together from one snapshot. For example,
            // setAction1ResId(null) yields flags 0x10, and 0x10 & 0x30 is nonzero, so the first
            // action gets 0 and GONE while every other view is left untouched.
            com.evmemex.widget.DatabindingKt.setImageDrawable(this.action1, androidxDatabindingViewDataBindingSafeUnboxMAction1ResId1);
            this.action1.setVisibility(mAction1ResIdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.evmemex.widget.DatabindingKt.setImageDrawable(this.action2, androidxDatabindingViewDataBindingSafeUnboxMAction2ResId);
            this.action2.setVisibility(action2ResIdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView0, visibleOrGoneBooleanValue);
        }
        // Mask 0x21 ties the subtitle to bit 0x1, and mask 0x28 ties the title to bit 0x8. Each
        // also fires on the full-rebind bit 0x20.
        if ((dirtyFlags & 0x21L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.titleText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): visibleOrGone
        flag 2 (0x4L): action2ResId
        flag 3 (0x8L): title
        flag 4 (0x10L): action1ResId
        flag 5 (0x20L): null
        flag 6 (0x40L): (visibleOrGone) == (null) ? true : visibleOrGone.booleanValue()
        flag 7 (0x80L): (visibleOrGone) == (null) ? true : visibleOrGone.booleanValue()
        flag 8 (0x100L): (action1ResId) != (null) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (action1ResId) != (null) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (action2ResId) != (null) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (action2ResId) != (null) ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
