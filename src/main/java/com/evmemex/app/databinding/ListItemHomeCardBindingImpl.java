/*
 * Binds one FeatureAdoption value to a card of seven views: a title, main text, an image and three
 * buttons. setData stores the value, marks it dirty and requests a rebind. executeBindings later
 * reads the marks under the object lock, clears them, reads the card's fields and pushes them into
 * the views. Two dirty bits decide what is updated: 0x1 means the data changed and 0x2 means a
 * full redraw, and the dismiss tint is reapplied only on a full redraw.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class ListItemHomeCardBindingImpl extends ListItemHomeCardBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view through
     * its binding tag alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set; the invalidateAll call in the constructor then replaces this with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemHomeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 is the size of the array that mapBindings fills; the constructor below casts
        // indexes 0 to 6 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemHomeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // These views are now held in fields, so the tags that marked them for mapBindings are
        // cleared.
        this.buttonAction.setTag(null);
        this.buttonDismiss.setTag(null);
        this.buttonSecondary.setTag(null);
        this.card.setTag(null);
        this.image.setTag(null);
        this.mainText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues a full redraw, so the views get their first values even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 mark is dropped; 0x2 alone still
                // updates every data-driven view, because each update test below uses the mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by setData before the rebind has run, means the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false, which tells the caller the
        // variable is unknown here.
        if (236 == variableId) {
            setData((com.evmemex.datastore.model.FeatureAdoption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evmemex.datastore.model.FeatureAdoption Data) {
        // Null is accepted; executeBindings then treats every string as null and every flag as
        // false.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear the change at once, but the views are only redrawn when the scheduled
        // rebind runs.
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The marks are read and zeroed in one locked step, so a setData call that arrives during
        // the pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSecondaryActionText = null;
        java.lang.String dataActionText = null;
        com.evmemex.datastore.model.FeatureAdoption data = mData;
        boolean dataAllowDismiss = false;
        java.lang.String dataMainText = null;
        boolean dataAllowSnooze = false;
        boolean boolean1 = false;
        int dataAllowDismissViewVISIBLEViewGONE = 0;
        java.lang.String dataImageUrl = null;
        int dataAllowSnoozeViewVISIBLEViewGONE = 0;
        java.lang.String dataTitle = null;
        int boolean1ViewVISIBLEViewGONE = 0;

        // Either bit, data changed (0x1) or full redraw (0x2), recomputes every value that comes
        // from the data.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every string stays null and all three flags stay false, so the
                // dismiss button, the secondary button and the image all become GONE.
                if (data != null) {
                    // read data.secondaryActionText
                    dataSecondaryActionText = data.getSecondaryActionText();
                    // read data.actionText
                    dataActionText = data.getActionText();
                    // read data.allowDismiss
                    dataAllowDismiss = data.getAllowDismiss();
                    // read data.mainText
                    dataMainText = data.getMainText();
                    // read data.allowSnooze
                    dataAllowSnooze = data.getAllowSnooze();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.imageUrl != null
                    boolean1 = dataImageUrl != null;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAllowDismiss) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read data.allowDismiss ? VISIBLE : GONE
                dataAllowDismissViewVISIBLEViewGONE = ((dataAllowDismiss) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            if((dirtyFlags & 0x3L) != 0) {
                if(dataAllowSnooze) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read data.allowSnooze ? VISIBLE : GONE
                dataAllowSnoozeViewVISIBLEViewGONE = ((dataAllowSnooze) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                // boolean1 tests only for null, so an empty image URL still counts as present and
                // leaves the image VISIBLE.
                if(boolean1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read data.imageUrl != null ? VISIBLE : GONE
                boolean1ViewVISIBLEViewGONE = ((boolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.buttonAction, dataActionText);
            this.buttonDismiss.setVisibility(dataAllowDismissViewVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setText(this.buttonSecondary, dataSecondaryActionText);
            // The secondary button's visibility comes from allowSnooze, not from its text, unlike
            // the views that use setTextOrHideIfEmpty.
            this.buttonSecondary.setVisibility(dataAllowSnoozeViewVISIBLEViewGONE);
            this.image.setVisibility(boolean1ViewVISIBLEViewGONE);
            // loadImageUrl is called even when the URL is null; in that case the line above has
            // already set the view to GONE.
            com.evmemex.widget.DatabindingKt.loadImageUrl(this.image, dataImageUrl, 0f, null, null);
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mainText, dataMainText);
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.title, dataTitle);
        }
        // Only a full redraw gets here. For example, setData alone leaves 0x1, and 0x1 & 0x2 is 0,
        // so the tint is not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {

            com.evmemex.widget.DatabindingKt.setColorTintFromAttr(this.buttonDismiss, R.attr.textColorSecondaryForTint);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
