/*
 * Abstract binding for a row with a title, a subtitle and a spinner; it holds the label, sublabel,
 * spinner items, selected item, item mapping and feature highlight, which
 * ListItemInvoiceSpinnerBindingImpl pushes into the three public views.
 */
package com.evmemex.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Feature;
import com.evmemex.widget.I2GSpinner;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

public abstract class ListItemInvoiceSpinnerBinding extends ViewDataBinding {
    /**
     * The spinner, subtitle and title are handed in by the subclass constructor from mapped
     * binding indices 2, 3 and 1.
     */
    public final I2GSpinner inputSpinner;
    public final TextView subtitle;
    public final TextView title;
    protected Integer mSelectedContent;
    /**
     * The item list, the selected value and the mapping function are passed together to the
     * spinner whenever any one of them changes.
     */
    protected List<Integer> mSpinnerContent;
    protected Feature.Name mFeatureHighlight;
    protected CharSequence mLabel;
    /**
     * Used with spinnerContent when the subclass configures the spinner.
     */
    protected ItemMappingArrayAdapter.Mapping<Integer> mSpinnerMappingFunc;
    protected CharSequence mSublabel;

    protected ListItemInvoiceSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , I2GSpinner inputSpinner
        , TextView subtitle
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.inputSpinner = inputSpinner;
        this.subtitle = subtitle;
        this.title = title;
    }
    public abstract void setSelectedContent(Integer selectedContent);

    public abstract void setSpinnerContent(List<Integer> spinnerContent);

    public abstract void setFeatureHighlight(Feature.Name featureHighlight);

    public abstract void setLabel(CharSequence label);

    public abstract void setSpinnerMappingFunc(ItemMappingArrayAdapter.Mapping<Integer> spinnerMappingFunc);

    public abstract void setSublabel(CharSequence Sublabel);

    /**
     * Each getter returns the stored field as it is, so it yields null until the matching setter
     * has been called.
     */
    @Nullable
    public CharSequence getLabel() {
        return mLabel;
    }

    @Nullable
    public CharSequence getSublabel() {
        return mSublabel;
    }

    @Nullable
    public Integer getSelectedContent() {
        return mSelectedContent;
    }

    @Nullable
    public List<Integer> getSpinnerContent() {
        return mSpinnerContent;
    }

    @Nullable
    public ItemMappingArrayAdapter.Mapping<Integer> getSpinnerMappingFunc() {
        return mSpinnerMappingFunc;
    }

    @Nullable
    public Feature.Name getFeatureHighlight() {
        return mFeatureHighlight;
    }
}
