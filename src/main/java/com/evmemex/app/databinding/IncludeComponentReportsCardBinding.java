/*
 * Declares the view handles and bindable state for a reports card: the card root, an inner
 * container and a label row, plus the card entry and a currency. Subclasses supply the views
 * through the constructor and implement the two setters.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.secondary.IReportsCard;

import java.util.Currency;

public abstract class IncludeComponentReportsCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout label;
    @Bindable
    protected IReportsCard mEntry;
    @Bindable
    protected Currency mCurrency;
    /**
     * The card is the root view; container and label are inner layouts handed over by the
     * subclass.
     */
    protected IncludeComponentReportsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , LinearLayout container
        , LinearLayout label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.label = label;
    }
    public abstract void setEntry(@Nullable IReportsCard entry);
    public abstract void setCurrency(@Nullable Currency currency);
}
