/*
 * Declares the views and the FeatureAdoption data for a home card: an image, a title, the main
 * text, primary and secondary action buttons, and a dismiss icon inside a Material card. The
 * constructor only stores the views it is given; binding the data to them is left to the subclass
 * that implements setData.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.FeatureAdoption;

public abstract class ListItemHomeCardBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAction;
    @NonNull
    public final android.widget.ImageView buttonDismiss;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSecondary;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView mainText;
    @NonNull
    public final android.widget.TextView title;

    /**
     * The card's current data, kept protected so the implementing subclass can read it when it
     * binds the views.
     */
    protected FeatureAdoption mData;

    /**
     * The subclass passes in the already inflated views in this parameter order, and each one is
     * stored unchanged in its public final field.
     */
    protected ListItemHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonAction
        , android.widget.ImageView buttonDismiss
        , com.google.android.material.button.MaterialButton buttonSecondary
        , com.google.android.material.card.MaterialCardView card
        , android.widget.ImageView image
        , android.widget.TextView mainText
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.buttonDismiss = buttonDismiss;
        this.buttonSecondary = buttonSecondary;
        this.card = card;
        this.image = image;
        this.mainText = mainText;
        this.title = title;
    }

    /**
     * Implementations store the data, mark it dirty and request a rebind of the card.
     */
    public abstract void setData(FeatureAdoption Data);

}
