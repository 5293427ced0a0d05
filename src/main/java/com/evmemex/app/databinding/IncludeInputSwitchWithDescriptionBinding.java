/*
 * Declares the bindable state of a switch row with a description, plus the SwitchMaterial toggle
 * view supplied by the subclass. The state is nine values: checked, text, description, a
 * feature-name highlight, a new-badge flag, an image resource, a toggle-enabled flag, a row
 * enabled flag and a summary line count. Every value is a nullable object type, and each has an
 * abstract setter the subclass must implement.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeInputSwitchWithDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial toggle;
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected CharSequence mText;
    @Bindable
    protected CharSequence mDescription;
    @Bindable
    protected com.evmemex.datastore.model.Feature.Name mFeatureHighlight;
    @Bindable
    protected Boolean mNewBadge;
    /**
     * Integer rather than int, so an unset image resource or line count stays null instead of
     * becoming 0.
     */
    @Bindable
    protected Integer mImageRes;
    /**
     * Two separate enabled values are declared, mToggleEnabled and mEnabled, each with its own
     * setter. How they combine on the views is left to the subclass.
     */
    @Bindable
    protected Boolean mToggleEnabled;
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected Integer mSummaryLines;

    protected IncludeInputSwitchWithDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.switchmaterial.SwitchMaterial toggle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggle = toggle;
    }
    public abstract void setChecked(@Nullable Boolean Checked);
    public abstract void setText(@Nullable CharSequence Text);
    public abstract void setDescription(@Nullable CharSequence Description);
    public abstract void setFeatureHighlight(@Nullable com.evmemex.datastore.model.Feature.Name FeatureHighlight);
    public abstract void setNewBadge(@Nullable Boolean NewBadge);
    public abstract void setImageRes(@Nullable Integer ImageRes);
    public abstract void setToggleEnabled(@Nullable Boolean ToggleEnabled);
    public abstract void setEnabled(@Nullable Boolean Enabled);
    public abstract void setSummaryLines(@Nullable Integer SummaryLines);
}
