/*
 * Base type for the suggested-address row. It exposes the address label and the distance-arrow
 * container, holds the label and distance text, and declares the setters the implementation uses
 * to mark each text dirty.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemSuggestedAddressBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView addressLabel;
    public final android.widget.LinearLayout distanceArrow;
    // variables
    protected java.lang.CharSequence mDistance;
    protected java.lang.CharSequence mLabel;

    protected ListItemSuggestedAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addressLabel, android.widget.LinearLayout distanceArrow
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.addressLabel = addressLabel;
        this.distanceArrow = distanceArrow;
    }

    public abstract void setDistance(java.lang.CharSequence Distance);

    public abstract void setLabel(java.lang.CharSequence Label);
}
