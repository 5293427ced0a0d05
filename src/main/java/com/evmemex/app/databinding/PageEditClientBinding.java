/*
 * Holds the typed references to the client-edit page's views and the page's bindable state, and
 * leaves the setters abstract so a subclass decides how each change reaches the views. Callers
 * push state in through the setters; each getter returns only the last stored value, not what the
 * views currently show. The view references are final and fixed once at construction. Included
 * layouts are held as their own binding objects rather than as plain views.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.client.EditClient;
import com.evmemex.datastore.model.Client;
import com.evmemex.rebar.ui.components.textfield.TextField;
import com.evmemex.widget.MultiTextInputView;

import java.util.List;

public abstract class PageEditClientBinding extends ViewDataBinding {

    @NonNull
    public final IncludeInputFakeSpinnerBinding billingAddress;

    @NonNull
    public final TextField billingName;

    @NonNull
    public final TextField contact;

    @NonNull
    public final MultiTextInputView emails;

    @NonNull
    public final Button importContact;

    @NonNull
    public final TextField mobile;

    @NonNull
    public final TextView moreDetails;

    @NonNull
    public final IncludeInputTextLargeBinding notes;

    @NonNull
    public final IncludeTappableToggleRowBinding paymentReminders;

    @NonNull
    public final IncludeInputFakeSpinnerBinding paymentTerms;

    @NonNull
    public final TextField phone;

    @NonNull
    public final IncludeInputFakeSpinnerBinding shippingAddress;

    @NonNull
    public final IncludeInputSwitchBinding shippingToggle;

    @NonNull
    public final TextField taxNumber;

    @NonNull
    public final TextField website;

    /**
     * Carries the page-level flags read by the subclass (website and notes hidden, payment
     * reminders available and enabled); null leaves every one of those flags false.
     */
    @Bindable
    protected EditClient.ViewState mViewState;

    /**
     * Boxed, so it can be null; the subclass unboxes null as false, which keeps the contact and
     * other-details sections visible.
     */
    @Bindable
    protected Boolean mOnlyShowBillingInfo;

    @Bindable
    protected Boolean mShowShipping;

    /**
     * Primitive, unlike the other flags, so it can never be null and starts as false.
     */
    @Bindable
    protected boolean mIsFeatureBlocked;

    /**
     * No getter or abstract setter is declared for this field in this class; only the subclass
     * writes it.
     */
    @Bindable
    protected List<Integer> mTerms;

    @Bindable
    protected Client mClient;

    @Bindable
    protected boolean mUseBillingForShipping;

    /**
     * Each view argument is stored unchanged in the matching final field; the subclass casts them
     * out of the mapped view array before calling this.
     */
    protected PageEditClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    IncludeInputFakeSpinnerBinding billingAddress, TextField billingName,
                                    TextField contact, MultiTextInputView emails, Button importContact,
                                    TextField mobile, TextView moreDetails, IncludeInputTextLargeBinding notes,
                                    IncludeTappableToggleRowBinding paymentReminders, IncludeInputFakeSpinnerBinding paymentTerms,
                                    TextField phone, IncludeInputFakeSpinnerBinding shippingAddress,
                                    IncludeInputSwitchBinding shippingToggle, TextField taxNumber, TextField website) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billingAddress = billingAddress;
        this.billingName = billingName;
        this.contact = contact;
        this.emails = emails;
        this.importContact = importContact;
        this.mobile = mobile;
        this.moreDetails = moreDetails;
        this.notes = notes;
        this.paymentReminders = paymentReminders;
        this.paymentTerms = paymentTerms;
        this.phone = phone;
        this.shippingAddress = shippingAddress;
        this.shippingToggle = shippingToggle;
        this.taxNumber = taxNumber;
        this.website = website;
    }

    /**
     * The subclass stores the value, marks its own part of the view as needing an update and
     * schedules a rebind; the views change only when that rebind runs.
     */
    public abstract void setViewState(@Nullable EditClient.ViewState viewState);

    @Nullable
    public EditClient.ViewState getViewState() {
        return mViewState;
    }

    @Nullable
    public Boolean getOnlyShowBillingInfo() {
        return this.mOnlyShowBillingInfo;
    }

    public abstract void setOnlyShowBillingInfo(@Nullable Boolean onlyShowBillingInfo);

    public abstract void setShowShipping(@Nullable Boolean showShipping);

    @Nullable
    public Boolean getShowShipping() {
        return mShowShipping;
    }

    public abstract void setIsFeatureBlocked(boolean isFeatureBlocked);

    public boolean getIsFeatureBlocked() {
        return mIsFeatureBlocked;
    }

    public abstract void setClient(@Nullable Client client);

    @Nullable
    public Client getClient() {
        return mClient;
    }

    public abstract void setUseBillingForShipping(boolean useBillingForShipping);

    public boolean getUseBillingForShipping() {
        return mUseBillingForShipping;
    }

}
