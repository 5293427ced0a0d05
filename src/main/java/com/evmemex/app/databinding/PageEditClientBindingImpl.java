/*
 * Implements the client-edit binding by mapping the inflated layout into a fixed array of 26
 * slots, keeping a bit set of which inputs changed, and applying only the affected view updates
 * when a rebind runs. Each setter stores its value, sets one dirty bit under the object lock and
 * requests a rebind; executeBindings then takes and clears those bits and recomputes the values
 * and visibilities that depend on them. A full invalidation sets bit 0x2000, which every block
 * tests, so all views are rewritten including the one-time hints and validators. Included
 * sub-layouts are invalidated, checked and bound together with this binding, in the same fixed
 * order each time.
 */
package com.evmemex.app.databinding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.client.EditClient;
import com.evmemex.datastore.model.Client;
import com.evmemex.datastore.model.ClientExtKt;
import com.evmemex.invoice2goplus.R;
import com.evmemex.rebar.ui.components.textfield.TextField;
import com.evmemex.validation.EditTextValidator;
import com.evmemex.widget.DatabindingKt;
import com.evmemex.widget.MultiTextInputView;

import java.util.List;

public class PageEditClientBindingImpl extends PageEditClientBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root view; the include tables say which slots inside which parent (0, 1,
        // 2, 10 or 13) are filled by included layouts, for example slot 15 holds the toolbar
        // inside the root.
        includes = new IncludedLayouts(26);
        includes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {15},
            new int[] {R.layout.include_toolbar});
        includes.setIncludes(1, 
            new String[] {"include_flat_row_header", "include_flat_row_header"},
            new int[] {19, 20},
            new int[] {R.layout.include_flat_row_header,  R.layout.include_flat_row_header});
        includes.setIncludes(2, 
            new String[] {"include_input_fake_spinner", "include_input_fake_spinner", "include_input_switch"},
            new int[] {16, 17, 18},
            new int[] {R.layout.include_input_fake_spinner,
                            R.layout.include_input_fake_spinner,
                            R.layout.include_input_switch});
        includes.setIncludes(10, 
            new String[] {"include_input_fake_spinner", "include_input_text_large"},
            new int[] {21, 22},
            new int[] {R.layout.include_input_fake_spinner,
                            R.layout.include_input_text_large});
        includes.setIncludes(13, 
            new String[] {"include_tappable_toggle_row"},
            new int[] {23},
            new int[] {R.layout.include_tappable_toggle_row});
        // These two views carry plain ids instead of binding tags, so mapBindings finds them by id
        // and puts them in slots 24 and 25.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.import_contact, 24);
        viewsWithIds.put(R.id.emails, 25);
    }
    // views
    @NonNull
    private final IncludeToolbarBinding toolbar;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final IncludeFlatRowHeaderBinding contactDetailsHeader;
    @NonNull
    private final IncludeFlatRowHeaderBinding otherDetailsHeader;
    @NonNull
    private final FrameLayout paymentRemindersContainer;
    @NonNull
    private final View paymentRemindersDivider;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final View mboundView9;

    public PageEditClientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns one object per slot (26 in all), which the
        // private constructor casts to the expected types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }
    private PageEditClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the local field count; onFieldChange below returns false for every
        // field, so no observed field ever forces a rebind.
        super(bindingComponent, root, 6
            , (IncludeInputFakeSpinnerBinding) bindings[16]
            , (TextField) bindings[3]
            , (TextField) bindings[6]
            , (MultiTextInputView) bindings[25]
            , (Button) bindings[24]
            , (TextField) bindings[4]
            , (TextView) bindings[12]
            , (IncludeInputTextLargeBinding) bindings[22]
            , (IncludeTappableToggleRowBinding) bindings[23]
            , (IncludeInputFakeSpinnerBinding) bindings[21]
            , (TextField) bindings[7]
            , (IncludeInputFakeSpinnerBinding) bindings[17]
            , (IncludeInputSwitchBinding) bindings[18]
            , (TextField) bindings[11]
            , (TextField) bindings[8]
            );
        // Included bindings are registered as contained so they are tied to this binding as their
        // parent.
        setContainedBinding(this.billingAddress);
        // Clearing the tag on each bound view removes the marker that mapBindings used to locate
        // it.
        this.billingName.setTag(null);
        this.contact.setTag(null);
        this.toolbar = (IncludeToolbarBinding) bindings[15];
        setContainedBinding(this.toolbar);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.contactDetailsHeader = (IncludeFlatRowHeaderBinding) bindings[19];
        setContainedBinding(this.contactDetailsHeader);
        this.otherDetailsHeader = (IncludeFlatRowHeaderBinding) bindings[20];
        setContainedBinding(this.otherDetailsHeader);
        this.paymentRemindersContainer = (FrameLayout) bindings[13];
        this.paymentRemindersContainer.setTag(null);
        this.paymentRemindersDivider = (View) bindings[14];
        this.paymentRemindersDivider.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.mobile.setTag(null);
        this.moreDetails.setTag(null);
        setContainedBinding(this.notes);
        setContainedBinding(this.paymentReminders);
        setContainedBinding(this.paymentTerms);
        this.phone.setTag(null);
        setContainedBinding(this.shippingAddress);
        setContainedBinding(this.shippingToggle);
        this.taxNumber.setTag(null);
        this.website.setTag(null);
        // Marks the root so it can be traced back to this binding; invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x2000, so any earlier single-input bits are
     * dropped; every block tests 0x2000, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Every included binding is invalidated too, so its own views are rewritten when
        // executeBindings calls executeBindingsOn on it.
        toolbar.invalidateAll();
        billingAddress.invalidateAll();
        shippingAddress.invalidateAll();
        shippingToggle.invalidateAll();
        contactDetailsHeader.invalidateAll();
        otherDetailsHeader.invalidateAll();
        paymentTerms.invalidateAll();
        notes.invalidateAll();
        paymentReminders.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's dirty bits first under the lock, then each included binding; any one
     * with pending work makes the answer true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (billingAddress.hasPendingBindings()) {
            return true;
        }
        if (shippingAddress.hasPendingBindings()) {
            return true;
        }
        if (shippingToggle.hasPendingBindings()) {
            return true;
        }
        if (contactDetailsHeader.hasPendingBindings()) {
            return true;
        }
        if (otherDetailsHeader.hasPendingBindings()) {
            return true;
        }
        if (paymentTerms.hasPendingBindings()) {
            return true;
        }
        if (notes.hasPendingBindings()) {
            return true;
        }
        if (paymentReminders.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (180 == variableId) {
                setOnlyShowBillingInfo((Boolean) variable);
            }
            else if (228 == variableId) {
                setShowShipping((Boolean) variable);
            }
            else if (137 == variableId) {
                setIsFeatureBlocked((Boolean) variable);
            }
            else if (291 == variableId) {
                setViewState((EditClient.ViewState) variable);
            }
            else if (288 == variableId) {
                setUseBillingForShipping((Boolean) variable);
            }
            else if (26 == variableId) {
                setClient((Client) variable);
            }
            else if (264 == variableId) {
                setTerms((List<Integer>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOnlyShowBillingInfo(@Nullable Boolean OnlyShowBillingInfo) {
        this.mOnlyShowBillingInfo = OnlyShowBillingInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Override
    public void setShowShipping(@Nullable Boolean ShowShipping) {
        this.mShowShipping = ShowShipping;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Override
    public void setIsFeatureBlocked(boolean IsFeatureBlocked) {
        this.mIsFeatureBlocked = IsFeatureBlocked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable EditClient.ViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }
    @Override
    public void setUseBillingForShipping(boolean UseBillingForShipping) {
        this.mUseBillingForShipping = UseBillingForShipping;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }
    @Override
    public void setClient(@Nullable Client Client) {
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Unlike the other setters, this one sets no dirty bit and requests no rebind, and
     * executeBindings does not read mTerms.
     */
    public void setTerms(@Nullable List<Integer> Terms) {
        this.mTerms = Terms;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter running during this pass sets
        // bits that the next pass will handle.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so each block works from one consistent snapshot.
        Boolean onlyShowBillingInfo = mOnlyShowBillingInfo;
        Boolean showShipping = mShowShipping;
        boolean isFeatureBlocked = mIsFeatureBlocked;
        EditClient.ViewState viewState = mViewState;
        boolean useBillingForShipping = mUseBillingForShipping;
        Client client = mClient;
        boolean androidBooleanOnlyShowBillingInfo = false;
        int onlyShowBillingInfoViewGoneViewVisible = 0;
        int onlyShowBillingInfoViewVisibleViewGone = 0;
        boolean androidBooleanInvShowShipping = false;
        int invShowShippingViewGoneViewVisible = 0;
        boolean androidBooleanInvIsFeatureBlocked = false;
        boolean viewStateHideWebsiteAndNote = false;
        boolean viewStatePaymentRemindersEnabled = false;
        boolean viewStatePaymentRemindersAvailable = false;
        boolean invViewStateHideWebsiteAndNote = false;
        int viewStateHideWebsiteAndNoteViewGoneViewVisible = 0;
        int viewStatePaymentRemindersAvailableViewVisibleViewGone = 0;
        CharSequence textTerms = null;
        Client.Content clientContent = null;
        String clientContentShippingAddress = null;
        String clientContentBillingAddress = null;
        String clientContentNotes = null;
        boolean clientContentShippingAddressNull = false;
        boolean clientContentBillingAddressNull = false;
        boolean clientContentNotesNull = false;
        String clientContentShippingAddressOrEmptyString = null;
        String clientContentBillingAddressOrEmptyString = null;
        String clientContentNotesOrEmptyString = null;
        boolean useBillingForShippingOrInvShowShipping = false;
        int useBillingForShippingOrInvShowShippingViewGoneViewVisible = 0;

        // safeUnbox turns a null Boolean into false, so null onlyShowBillingInfo shows the contact
        // and other-details sections and hides moreDetails.
        if ((dirtyFlags & 0x2040L) != 0) {

                // read safeUnbox(onlyShowBillingInfo)
                androidBooleanOnlyShowBillingInfo = ViewDataBinding.safeUnbox(onlyShowBillingInfo);
            if((dirtyFlags & 0x2040L) != 0) {
                if(androidBooleanOnlyShowBillingInfo) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }

                // read onlyShowBillingInfo ? View.GONE : View.VISIBLE
                onlyShowBillingInfoViewGoneViewVisible = ((androidBooleanOnlyShowBillingInfo) ? (View.GONE) : (View.VISIBLE));
                // read onlyShowBillingInfo ? View.VISIBLE : View.GONE
                onlyShowBillingInfoViewVisibleViewGone = ((androidBooleanOnlyShowBillingInfo) ? (View.VISIBLE) : (View.GONE));
        }
        // The inverted value is what the shipping views use: a null or false showShipping gives
        // true here, which hides the shipping toggle.
        if ((dirtyFlags & 0x2080L) != 0) {

                // read !safeUnbox(showShipping)
                androidBooleanInvShowShipping = !ViewDataBinding.safeUnbox(showShipping);
            if((dirtyFlags & 0x2080L) != 0) {
                if(androidBooleanInvShowShipping) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read !showShipping ? View.GONE : View.VISIBLE
                invShowShippingViewGoneViewVisible = ((androidBooleanInvShowShipping) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x2100L) != 0) {

                // read !isFeatureBlocked
                androidBooleanInvIsFeatureBlocked = !isFeatureBlocked;
        }
        // A null viewState leaves all three booleans false, so website and notes stay visible, the
        // reminders container and divider are GONE and the reminders row is disabled.
        if ((dirtyFlags & 0x2200L) != 0) {

                if (viewState != null) {
                    // read viewState.hideWebsiteAndNote
                    viewStateHideWebsiteAndNote = viewState.getHideWebsiteAndNote();
                    // read viewState.paymentRemindersEnabled
                    viewStatePaymentRemindersEnabled = viewState.getPaymentRemindersEnabled();
                    // read viewState.paymentRemindersAvailable
                    viewStatePaymentRemindersAvailable = viewState.getPaymentRemindersAvailable();
                }
            if((dirtyFlags & 0x2200L) != 0) {
                if(viewStateHideWebsiteAndNote) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x2200L) != 0) {
                if(viewStatePaymentRemindersAvailable) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read !viewState.hideWebsiteAndNote
                invViewStateHideWebsiteAndNote = !viewStateHideWebsiteAndNote;
                // read viewState.hideWebsiteAndNote ? View.GONE : View.VISIBLE
                viewStateHideWebsiteAndNoteViewGoneViewVisible = ((viewStateHideWebsiteAndNote) ? (View.GONE) : (View.VISIBLE));
                // read viewState.paymentRemindersAvailable ? View.VISIBLE : View.GONE
                viewStatePaymentRemindersAvailableViewVisibleViewGone = ((viewStatePaymentRemindersAvailable) ? (View.VISIBLE) : (View.GONE));
        }
        // Bit 0x10000 records that useBillingForShipping is false, which means the shipping
        // address visibility will depend on showShipping.
        if ((dirtyFlags & 0x2480L) != 0) {
            if(useBillingForShipping) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        // Missing client content or a null address or note is turned into an empty string below,
        // so the fields show blank text instead of keeping old text.
        if ((dirtyFlags & 0x2800L) != 0) {

                // read client.getDisplayTerms()
                textTerms = ClientExtKt.getDisplayTerms(client);

                if (client != null) {
                    // read client.getContent()
                    clientContent = client.getContent();
                }
                if (clientContent != null) {
                    // read client.content.shippingAddress
                    clientContentShippingAddress = clientContent.getShippingAddress();
                    // read client.content.billingAddress
                    clientContentBillingAddress = clientContent.getBillingAddress();
                    // read client.content.notes
                    clientContentNotes = clientContent.getNotes();
                }

                // read client.content.shippingAddress == null
                clientContentShippingAddressNull = (clientContentShippingAddress) == (null);
                // read client.content.billingAddress == null
                clientContentBillingAddressNull = (clientContentBillingAddress) == (null);
                // read client.content.notes == null
                clientContentNotesNull = (clientContentNotes) == (null);
            if((dirtyFlags & 0x2800L) != 0) {
                if(clientContentShippingAddressNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x2800L) != 0) {
                if(clientContentBillingAddressNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x2800L) != 0) {
                if(clientContentNotesNull) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        // Recomputes the inverted showShipping when useBillingForShipping is false, because the
        // 0x2480 block can run with only bit 0x400 set; for example
        // setUseBillingForShipping(false) alone would otherwise leave the inverted value at its
        // default false and make the shipping address visible even when showShipping is false.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read !safeUnbox(showShipping)
                androidBooleanInvShowShipping = !ViewDataBinding.safeUnbox(showShipping);
            if((dirtyFlags & 0x2080L) != 0) {
                if(androidBooleanInvShowShipping) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x2800L) != 0) {

                // read client.content.notes == null ? "" : client.content.notes
                clientContentNotesOrEmptyString = ((clientContentNotesNull) ? ("") : (clientContentNotes));
                // read client.content.billingAddress == null ? "" : client.content.billingAddress
                clientContentBillingAddressOrEmptyString = ((clientContentBillingAddressNull) ? ("") : (clientContentBillingAddress));
                // read client.content.shippingAddress == null ? "" : client.content.shippingAddress
                clientContentShippingAddressOrEmptyString = ((clientContentShippingAddressNull) ? ("") : (clientContentShippingAddress));
        }
        // The shipping address is GONE when billing is reused or shipping is not shown; for
        // example showShipping true and useBillingForShipping false gives VISIBLE, and setting
        // useBillingForShipping true turns it GONE.
        if ((dirtyFlags & 0x2480L) != 0) {

                // read useBillingForShipping || !showShipping
                useBillingForShippingOrInvShowShipping = ((useBillingForShipping) ? (true) : (androidBooleanInvShowShipping));
            if((dirtyFlags & 0x2480L) != 0) {
                if(useBillingForShippingOrInvShowShipping) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read useBillingForShipping || !showShipping ? View.GONE : View.VISIBLE
                useBillingForShippingOrInvShowShippingViewGoneViewVisible = ((useBillingForShippingOrInvShowShipping) ? (View.GONE) : (View.VISIBLE));
        }
        // Static hints, titles, validators and decorations are set only on a full invalidation,
        // because none of them depend on a bindable input.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.billingAddress.setHint(getRoot().getResources().getString(R.string.client_field_billing_address));
            DatabindingKt.setValidator(this.billingName, EditTextValidator.CLIENT_NAME);
            DatabindingKt.setValidator(this.contact, EditTextValidator.GENERIC_TEXT);
            this.contactDetailsHeader.setTitle(getRoot().getResources().getString(R.string.client_contact_details_header));
            this.otherDetailsHeader.setTitle(getRoot().getResources().getString(R.string.client_other_details_header));
            DatabindingKt.setValidator(this.mobile, EditTextValidator.PHONE_NUMBER);
            DatabindingKt.setTextViewDrawablesFromAttr(this.moreDetails, null, null, com.evmemex.jobs.R.drawable.ic_keyboard_arrow_down_black_24dp, null, com.evmemex.jobs.R.attr.highlightIconColor);
            this.notes.setExtraInputTypeFlags(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            this.notes.setHint(getRoot().getResources().getString(R.string.client_field_notes));
            this.notes.setValidator(EditTextValidator.CLIENT_NOTES);
            this.paymentReminders.setHasTopDivider(true);
            this.paymentReminders.setHasBottomDivider(false);
            this.paymentReminders.setHasInfo(false);
            this.paymentReminders.setSubtitle(getRoot().getResources().getString(R.string.client_payment_reminders_subtitle));
            this.paymentReminders.setTitle(getRoot().getResources().getString(R.string.client_payment_reminders_title));
            this.paymentTerms.setHint(getRoot().getResources().getString(R.string.client_field_payment_terms));
            DatabindingKt.setValidator(this.phone, EditTextValidator.PHONE_NUMBER);
            this.shippingAddress.setHint(getRoot().getResources().getString(R.string.client_field_shipping_address));
            this.shippingToggle.setText(getRoot().getResources().getString(R.string.client_form_billing_address_for_shipping));
            DatabindingKt.setValidator(this.taxNumber, EditTextValidator.GENERIC_TEXT);
            DatabindingKt.setValidator(this.website, EditTextValidator.WEBSITE);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            this.billingAddress.setText(clientContentBillingAddressOrEmptyString);
            this.notes.setText(clientContentNotesOrEmptyString);
            this.paymentTerms.setText(textTerms);
            this.shippingAddress.setText(clientContentShippingAddressOrEmptyString);
        }
        // setEnabledCascade gets the negated flag, so a blocked feature passes false and an
        // unblocked one passes true.
        if ((dirtyFlags & 0x2100L) != 0) {

            DatabindingKt.setEnabledCascade(this.mboundView1, androidBooleanInvIsFeatureBlocked);
        }
        // One computed value hides the contact details, other details, headers and divider
        // together, while moreDetails gets the opposite visibility; for example true gives GONE
        // for the sections and VISIBLE for moreDetails.
        if ((dirtyFlags & 0x2040L) != 0) {

            this.mboundView10.setVisibility(onlyShowBillingInfoViewGoneViewVisible);
            this.contactDetailsHeader.getRoot().setVisibility(onlyShowBillingInfoViewGoneViewVisible);
            this.otherDetailsHeader.getRoot().setVisibility(onlyShowBillingInfoViewGoneViewVisible);
            this.mboundView5.setVisibility(onlyShowBillingInfoViewGoneViewVisible);
            this.mboundView9.setVisibility(onlyShowBillingInfoViewGoneViewVisible);
            this.moreDetails.setVisibility(onlyShowBillingInfoViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x2200L) != 0) {

            this.paymentRemindersContainer.setVisibility(viewStatePaymentRemindersAvailableViewVisibleViewGone);
            this.paymentRemindersDivider.setVisibility(viewStatePaymentRemindersAvailableViewVisibleViewGone);
            // Notes and website are both driven by hideWebsiteAndNote: notes through a direct
            // visibility value, website through visibleOrGone with the negated flag.
            this.notes.getRoot().setVisibility(viewStateHideWebsiteAndNoteViewGoneViewVisible);
            this.paymentReminders.setEnabled(viewStatePaymentRemindersEnabled);
            DatabindingKt.visibleOrGone(this.website, invViewStateHideWebsiteAndNote);
        }
        if ((dirtyFlags & 0x2480L) != 0) {

            this.shippingAddress.getRoot().setVisibility(useBillingForShippingOrInvShowShippingViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x2080L) != 0) {

            this.shippingToggle.getRoot().setVisibility(invShowShippingViewGoneViewVisible);
        }
        // The toggle's checked state follows useBillingForShipping alone; its visibility is set
        // separately above from showShipping.
        if ((dirtyFlags & 0x2400L) != 0) {

            this.shippingToggle.setChecked(useBillingForShipping);
        }
        // Included bindings are executed after this binding's own updates so values just pushed
        // into them, such as hints and text, are applied in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(billingAddress);
        ViewDataBinding.executeBindingsOn(shippingAddress);
        ViewDataBinding.executeBindingsOn(shippingToggle);
        ViewDataBinding.executeBindingsOn(contactDetailsHeader);
        ViewDataBinding.executeBindingsOn(otherDetailsHeader);
        ViewDataBinding.executeBindingsOn(paymentTerms);
        ViewDataBinding.executeBindingsOn(notes);
        ViewDataBinding.executeBindingsOn(paymentReminders);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returning false for every field means no observed field change ever marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
