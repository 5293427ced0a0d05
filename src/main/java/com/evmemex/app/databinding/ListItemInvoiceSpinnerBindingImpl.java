/*
 * Binds six values onto a row made of a title, a subtitle and an I2GSpinner. Setters set one dirty
 * bit each (0x1 selected, 0x2 content, 0x4 highlight, 0x8 label, 0x10 mapping, 0x20 sublabel) and
 * request a rebind. executeBindings takes the bits under the lock and maps groups of them to view
 * updates. Bit 0x40 from invalidateAll is part of every mask, so it refreshes all views.
 */
package com.evmemex.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Feature;
import com.evmemex.widget.DatabindingKt;
import com.evmemex.widget.I2GSpinner;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

public class ListItemInvoiceSpinnerBindingImpl extends ListItemInvoiceSpinnerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ListItemInvoiceSpinnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 views are mapped: 0 the root LinearLayout, 1 the title, 2 the spinner and 3 the
        // subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (I2GSpinner) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.inputSpinner.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies outside every setter bit but inside each mask used later (0x60, 0x53,
                // 0x48, 0x44).
                mDirtyFlags = 0x40L;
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
        // Each recognised id calls the matching setter; an unknown id returns false and stores
        // nothing.
        if (201 == variableId) {
            setSelectedContent((Integer) variable);
        }
        else if (235 == variableId) {
            // This cast is unchecked, so the list's element type is not verified here.
            setSpinnerContent((List<Integer>) variable);
        }
        else if (91 == variableId) {
            setFeatureHighlight((Feature.Name) variable);
        }
        else if (154 == variableId) {
            setLabel((CharSequence) variable);
        }
        else if (236 == variableId) {
            setSpinnerMappingFunc((ItemMappingArrayAdapter.Mapping<Integer>) variable);
        }
        else if (249 == variableId) {
            setSublabel((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedContent(Integer selectedContent) {
        this.mSelectedContent = selectedContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setSpinnerContent(List<Integer> spinnerContent) {
        this.mSpinnerContent = spinnerContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    @Override
    public void setFeatureHighlight(Feature.Name featureHighlight) {
        this.mFeatureHighlight = featureHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setLabel(CharSequence label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setSpinnerMappingFunc(ItemMappingArrayAdapter.Mapping<Integer> spinnerMappingFunc) {
        this.mSpinnerMappingFunc = spinnerMappingFunc;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setSublabel(CharSequence Sublabel) {
        this.mSublabel = Sublabel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are zeroed under the lock, so setters called during this pass mark work
            // for the next pass.
            mDirtyFlags = 0;
        }
        Integer selectedContent = mSelectedContent;
        List<Integer> spinnerContent = mSpinnerContent;
        Feature.Name featureHighlight = mFeatureHighlight;
        CharSequence label = mLabel;
        ItemMappingArrayAdapter.Mapping<Integer> spinnerMappingFunc = mSpinnerMappingFunc;
        CharSequence sublabel = mSublabel;
        boolean textUtilsIsEmptySublabel = false;
        int subtitleViewVISIBLEViewGONE = 0;

        // 0x60 combines the sublabel bit with the full-refresh bit. A null or empty sublabel hides
        // the subtitle with GONE, and any other text makes it VISIBLE.
        if ((dirtyFlags & 0x60L) != 0) {



                    // read TextUtils.isEmpty(sublabel)
                    textUtilsIsEmptySublabel = TextUtils.isEmpty(sublabel);
            if((dirtyFlags & 0x60L) != 0) {
                if(textUtilsIsEmptySublabel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                        // read (TextUtils.isEmpty(sublabel)) ? View.GONE : View.VISIBLE
                        subtitleViewVISIBLEViewGONE = ((textUtilsIsEmptySublabel) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x53 is selected (0x1), content (0x2), mapping (0x10) and full (0x40). Setting only the
        // selection gives 0x1 & 0x53 = 0x1, which still sends all three current values to the
        // spinner.
        if ((dirtyFlags & 0x53L) != 0) {

            DatabindingKt.configureAdapterView(this.inputSpinner, spinnerContent, selectedContent, spinnerMappingFunc);
        }
        // The text and visibility are written together, so the subtitle's visibility always
        // follows the sublabel that was just applied.
        if ((dirtyFlags & 0x60L) != 0) {

            DatabindingKt.setText(this.subtitle, sublabel);
            this.subtitle.setVisibility(subtitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            DatabindingKt.setText(this.title, label);
        }
        // The highlight is applied to the title view with a null third argument, separately from
        // the label text, and is driven by bit 0x4 alone.
        if ((dirtyFlags & 0x44L) != 0) {

            DatabindingKt.setFeatureHighlight(this.title, featureHighlight, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
