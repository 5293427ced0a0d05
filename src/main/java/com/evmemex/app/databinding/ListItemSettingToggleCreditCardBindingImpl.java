/*
 * Binds a settings card to a feature highlight and a CreditCardToggle; the card holds a title, a
 * SwitchCompat and an included payment-options layout. setFeatureHighlight sets bit 0x1, setToggle
 * sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the bits, then applies the
 * toggle group when 0x6 meets them and the highlight when 0x5 does. The included payment-options
 * binding is invalidated, checked for pending work and executed along with this one.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemSettingToggleCreditCardBindingImpl extends ListItemSettingToggleCreditCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 card, 1 container, 2 title, 3 switch and 4 the include, which is attached
        // under the container at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_payment_options"},
            new int[] {4},
            new int[] { com.evmemex.invoice2goplus.R.layout.include_payment_options});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.LinearLayout container;
    private final com.evmemex.app.databinding.IncludePaymentOptionsBinding paymentOptions;
    private final android.widget.TextView titleView;

    public ListItemSettingToggleCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSettingToggleCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked; slot 3, the switch, goes to
        // the base constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.paymentOptions = (com.evmemex.app.databinding.IncludePaymentOptionsBinding) bindings[4];
        // Registers payment options as a child binding.
        setContainedBinding(this.paymentOptions);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // The switch came from a tagged view, so its marker tag is cleared like the others.
        this.toggleCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both group masks, so it forces every group to rebind.
                mDirtyFlags = 0x4L;
        }
        paymentOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 91 and 272 are accepted; any other id returns false.
        if (91 == variableId) {
            setFeatureHighlight((com.evmemex.datastore.model.Feature.Name) variable);
        }
        else if (272 == variableId) {
            setToggle((com.evmemex.settings.types.CreditCardToggle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeatureHighlight(com.evmemex.datastore.model.Feature.Name FeatureHighlight) {
        this.mFeatureHighlight = FeatureHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setToggle(com.evmemex.settings.types.CreditCardToggle Toggle) {
        this.mToggle = Toggle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.datastore.model.Feature.Name featureHighlight = mFeatureHighlight;
        com.evmemex.settings.types.CreditCardToggle toggle = mToggle;

        java.lang.CharSequence toggleTitle;
        boolean isChecked;
        java.util.List<com.evmemex.datastore.model.CompanySettings.Payments.Card> acceptedCards;
        boolean isDisabled;
        boolean cardViewEnabled;
        acceptedCards = null;
        toggleTitle = null;
        isChecked = false;
        isDisabled = false;
        cardViewEnabled = false;

        // A null toggle leaves the switch unchecked, the title null and the card list null, and
        // !isDisabled then leaves the card enabled.
        if ((dirtyFlags & 0x6L) != 0) {



                if (toggle != null) {
                    // read toggle.getChecked
                    isChecked = toggle.getChecked();
                    // read toggle.isDisabled
                    isDisabled = toggle.isDisabled();
                    // read toggle.getTitle
                    toggleTitle = toggle.getTitle();
                    // read toggle.getAcceptedCards
                    acceptedCards = toggle.getAcceptedCards();
                }


                // read !toggle.isDisabled
                cardViewEnabled = !isDisabled;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                com.evmemex.widget.DatabindingKt.setEnabledCascade(this.cardView, cardViewEnabled);
                // This only hands the list to the include, which applies it when executeBindingsOn
                // runs below.
                paymentOptions.setAvailableCards(acceptedCards);
                com.evmemex.widget.DatabindingKt.setText(this.titleView, toggleTitle);
                com.evmemex.widget.DatabindingKt.setChecked(this.toggleCard, isChecked);
        }
        // Example: after setToggle alone the flags are 0x2, which meets 0x6 but not 0x5, so the
        // title's highlight is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                com.evmemex.widget.DatabindingKt.setFeatureHighlight(this.titleView, featureHighlight, null);
        }
        // Flushes the include in the same pass, so the cards set above appear together with the
        // title and switch.
        executeBindingsOn(paymentOptions);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
