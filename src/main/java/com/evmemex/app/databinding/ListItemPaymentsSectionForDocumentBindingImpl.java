/*
 * Binds the online-payments section of a document list item to its layout using the Android data
 * binding library. setVariable routes each numbered variable to a setter; the setter stores the
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits under the object's lock. It then derives visibility, checked, enabled, text and
 * highlight values only for the groups whose bits are set, and writes them to the views. The
 * included cards row is a child binding: it is invalidated, checked for pending work and executed
 * together with this one. mDirtyFlags is the state shared between the setters and the binding
 * pass.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemPaymentsSectionForDocumentBindingImpl extends ListItemPaymentsSectionForDocumentBinding  {

    /**
     * The include table is sized for the same 32 slots that mapBindings fills. Slot 12 is the
     * container of an included layout, and that layout's binding object is placed in slot 25.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(12, 
            new String[] {"include_cards_row"},
            new int[] {25},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_cards_row});
        // Views that have ids but no binding expressions get slots 26 to 31, so mapBindings can
        // find them and the super constructor can receive them; nothing in this class updates them
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.payments_container_title, 26);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.bank_transfer_title, 27);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.ic_bank_transfer_info, 28);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.ic_payment_cards_info, 29);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.paypal_logo, 30);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.ic_paypal_info, 31);
    }
    // views
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Views without ids are reached only through their slot number. mboundView13 and mboundView17
     * receive feature highlights; the rest receive only visibility changes.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Walks the root's view tree into a 32-slot array, using the include and id tables above, then
     * hands that array to the private constructor.
     */
    public ListItemPaymentsSectionForDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ListItemPaymentsSectionForDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast to the view types the base class constructor declares, in its
        // parameter order. A slot whose view has a different type fails here with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (com.evmemex.app.databinding.IncludeCardsRowBinding) bindings[25]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            );
        // Once a view has been taken out of the bindings array, its tag is reset to null.
        this.activateBankTransfer.setTag(null);
        this.bankTransferContainer.setTag(null);
        this.bankTransferToggle.setTag(null);
        this.container.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.paymentCardsContainer.setTag(null);
        this.paymentCardsQuickToggle.setTag(null);
        this.paymentPaypalContainer.setTag(null);
        this.paymentPaypalQuickToggle.setTag(null);
        this.paymentRemindersContainer.setTag(null);
        this.paymentRemindersOverlay.setTag(null);
        this.paymentRemindersQuickToggle.setTag(null);
        this.paymentRemindersSettingsLink.setTag(null);
        this.paymentRemindersTitle.setTag(null);
        this.paymentsContainer.setTag(null);
        this.paymentsContainerSubtitle.setTag(null);
        // setRootTag ties the root view to this binding object. invalidateAll then comes last, so
        // the first binding pass writes every view; it also replaces the all-ones starting value
        // of mDirtyFlags.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x20000 instead of OR-ing it in. This bit is part of every mask
     * tested in executeBindings, so it stands for every other bit. The included cards row is
     * invalidated too, and one rebind request covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 marks every binding as dirty
                mDirtyFlags = 0x20000L;
        }
        paymentCardsRow.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or the included cards row still has work. The own flags are read under
     * the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentCardsRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps numeric variable ids to setters and returns false for an id it does not know, leaving
     * all state unchanged. The Boolean variables are unboxed into boolean parameters, so passing
     * null for one of them throws NullPointerException. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setCardsHighlight((com.evmemex.datastore.model.Feature.Name) variable);
        }
        else if (331 == variableId) {
            setRemindersEnabled((Boolean) variable);
        }
        else if (257 == variableId) {
            setSettings((com.evmemex.datastore.model.Settings) variable);
        }
        else if (153 == variableId) {
            setRemindersVisible((Boolean) variable);
        }
        else if (62 == variableId) {
            setCardsFeatureEnabled((Boolean) variable);
        }
        else if (156 == variableId) {
            setOnlinePaymentsExpanded((Boolean) variable);
        }
        else if (141 == variableId) {
            setPaypalEnabled((Boolean) variable);
        }
        else if (221 == variableId) {
            setCardsEnabled((Boolean) variable);
        }
        else if (39 == variableId) {
            setDocument((com.evmemex.datastore.model.Document) variable);
        }
        else if (273 == variableId) {
            setRemindersSettingsAllowed((Boolean) variable);
        }
        else if (82 == variableId) {
            setRemindersFeatureEnabled((Boolean) variable);
        }
        else if (20 == variableId) {
            setRemindersHighlight((com.evmemex.datastore.model.Feature.Name) variable);
        }
        else if (86 == variableId) {
            setRemindersValid((Boolean) variable);
        }
        else if (205 == variableId) {
            setPayments((com.evmemex.document.edit.DocumentComponent.OnlinePaymentsElement) variable);
        }
        else if (131 == variableId) {
            setPaypalFeatureEnabled((Boolean) variable);
        }
        else if (23 == variableId) {
            setPaypalHighlight((com.evmemex.datastore.model.Feature.Name) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter below stores its field first and then sets its own bit inside the lock, so a
     * pass that sees the bit also sees the new value. This one owns bit 0x2, which selects the
     * highlight update on mboundView13.
     */
    public void setCardsHighlight(@Nullable com.evmemex.datastore.model.Feature.Name CardsHighlight) {
        this.mCardsHighlight = CardsHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the checked state of paymentRemindersQuickToggle.
     */
    @Override
    public void setRemindersEnabled(boolean RemindersEnabled) {
        this.mRemindersEnabled = RemindersEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reselects the available cards list that is handed to the included cards row.
     */
    @Override
    public void setSettings(@Nullable com.evmemex.datastore.model.Settings Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives paymentRemindersContainer, and it is one input to the combined visibility of
     * mboundView19.
     */
    @Override
    public void setRemindersVisible(boolean RemindersVisible) {
        this.mRemindersVisible = RemindersVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives mboundView11 and paymentCardsContainer, and it feeds the combined
     * mboundView19 visibility.
     */
    @Override
    public void setCardsFeatureEnabled(boolean CardsFeatureEnabled) {
        this.mCardsFeatureEnabled = CardsFeatureEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Bit 0x40 recomputes the three views that switch between the expanded and collapsed states.
     */
    @Override
    public void setOnlinePaymentsExpanded(boolean OnlinePaymentsExpanded) {
        this.mOnlinePaymentsExpanded = OnlinePaymentsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives only the checked state of paymentPaypalQuickToggle.
     */
    @Override
    public void setPaypalEnabled(boolean PaypalEnabled) {
        this.mPaypalEnabled = PaypalEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives only the checked state of paymentCardsQuickToggle.
     */
    @Override
    public void setCardsEnabled(boolean CardsEnabled) {
        this.mCardsEnabled = CardsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    public void setDocument(@Nullable com.evmemex.datastore.model.Document Document) {
    }
    /**
     * Bit 0x400 drives only whether paymentRemindersSettingsLink is enabled.
     */
    @Override
    public void setRemindersSettingsAllowed(boolean RemindersSettingsAllowed) {
        this.mRemindersSettingsAllowed = RemindersSettingsAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }
    /**
     * Bit 0x800 drives paymentRemindersOverlay, which is shown when this flag is false.
     */
    @Override
    public void setRemindersFeatureEnabled(boolean RemindersFeatureEnabled) {
        this.mRemindersFeatureEnabled = RemindersFeatureEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 selects the highlight update on paymentRemindersTitle.
     */
    @Override
    public void setRemindersHighlight(@Nullable com.evmemex.datastore.model.Feature.Name RemindersHighlight) {
        this.mRemindersHighlight = RemindersHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 enables or disables both paymentRemindersQuickToggle and paymentRemindersTitle.
     */
    @Override
    public void setRemindersValid(boolean RemindersValid) {
        this.mRemindersValid = RemindersValid;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 refreshes every value read from the payments element: the bank transfer views,
     * the enabled state of the card and PayPal toggles, the section's visibility and its subtitle.
     */
    @Override
    public void setPayments(@Nullable com.evmemex.document.edit.DocumentComponent.OnlinePaymentsElement Payments) {
        this.mPayments = Payments;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 drives mboundView15 and paymentPaypalContainer, and it feeds the combined
     * mboundView19 visibility.
     */
    @Override
    public void setPaypalFeatureEnabled(boolean PaypalFeatureEnabled) {
        this.mPaypalFeatureEnabled = PaypalFeatureEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 selects the highlight update on mboundView17.
     */
    public void setPaypalHighlight(@Nullable com.evmemex.datastore.model.Feature.Name PaypalHighlight) {
        this.mPaypalHighlight = PaypalHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Works in three phases: take and clear the dirty bits, compute derived values for the dirty
     * groups, then write only those views whose source bits (or 0x20000) are set. For example,
     * after setCardsEnabled alone, only the checked state of paymentCardsQuickToggle is written,
     * and the child row is then executed.
     */
    @Override
    protected void executeBindings() {
        // Taking the bits and zeroing them in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass, and that change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every expression in this pass reads the same set
        // of values.
        com.evmemex.datastore.model.Feature.Name cardsHighlight = mCardsHighlight;
        boolean remindersEnabled = mRemindersEnabled;
        com.evmemex.datastore.model.Settings settings = mSettings;
        boolean remindersVisible = mRemindersVisible;
        boolean cardsFeatureEnabled = mCardsFeatureEnabled;
        boolean onlinePaymentsExpanded = mOnlinePaymentsExpanded;
        boolean paypalEnabled = mPaypalEnabled;
        boolean cardsEnabled = mCardsEnabled;
        boolean remindersSettingsAllowed = mRemindersSettingsAllowed;
        boolean remindersFeatureEnabled = mRemindersFeatureEnabled;
        com.evmemex.datastore.model.Feature.Name remindersHighlight = mRemindersHighlight;
        boolean remindersValid = mRemindersValid;
        com.evmemex.document.edit.DocumentComponent.OnlinePaymentsElement payments = mPayments;
        boolean paypalFeatureEnabled = mPaypalFeatureEnabled;
        com.evmemex.datastore.model.Feature.Name paypalHighlight = mPaypalHighlight;

        // Derived values start at null, false or 0. Each one is recomputed and written to its view
        // under the same mask, so a default left by a group that is not dirty never reaches a
        // view.
        java.util.List<com.evmemex.datastore.model.CompanySettings.Payments.Card> settingsContentCompanySettingsPaymentsAvailableCards = null;
        com.evmemex.datastore.model.Settings.Content settingsContent = null;
        com.evmemex.datastore.model.CompanySettings settingsContentCompanySettings = null;
        int remindersVisibleViewVISIBLEViewGONE = 0;
        int cardsFeatureEnabledViewVISIBLEViewGONE = 0;
        int onlinePaymentsExpandedViewVISIBLEViewGONE = 0;
        int onlinePaymentsExpandedViewVISIBLEViewINVISIBLE = 0;
        int notOnlinePaymentsExpandedViewVISIBLEViewINVISIBLE = 0;
        int notRemindersFeatureEnabledViewVISIBLEViewGONE = 0;
        boolean paymentsCreditCardToggleable = false;
        boolean paymentsBankTransferSupported = false;
        boolean paymentsBankTransferEnabled = false;
        boolean paymentsBankTransferToggleable = false;
        java.lang.CharSequence paymentsPaymentSectionSubtitle = null;
        boolean paymentsPaypalEcToggleable = false;
        boolean paymentsShowOnlinePayments = false;
        com.evmemex.document.edit.DocumentComponent.OnlinePaymentsElement.BankTransferToggleOption paymentsBankTransferToggleOption = null;
        boolean paymentsBankTransferToggleOptionACTIVATE = false;
        boolean paymentsBankTransferToggleOptionUNAVAILABLE = false;
        boolean paymentsBankTransferToggleOptionTOGGLE = false;
        int paymentsBankTransferSupportedViewVISIBLEViewGONE = 0;
        int paymentsShowOnlinePaymentsViewVISIBLEViewGONE = 0;
        int paymentsBankTransferToggleOptionACTIVATEViewVISIBLEViewGONE = 0;
        int paymentsBankTransferToggleOptionUNAVAILABLEViewVISIBLEViewGONE = 0;
        int paymentsBankTransferToggleOptionTOGGLEViewVISIBLEViewGONE = 0;
        int paypalFeatureEnabledViewVISIBLEViewGONE = 0;
        boolean cardsFeatureEnabledPaypalFeatureEnabled = false;
        boolean remindersVisibleCardsFeatureEnabledPaypalFeatureEnabled = false;
        int remindersVisibleCardsFeatureEnabledPaypalFeatureEnabledViewVISIBLEViewGONE = 0;

        // the flags above 0x20000 only record which branch of each expression was taken
        if ((dirtyFlags & 0x20008L) != 0) {
            // The settings chain is null-tolerant: a null settings, content or company settings
            // leaves every later link null. In that case getAvailableCards receives null.
            if (settings != null) {
                // read settings.content
                settingsContent = settings.getContent();
            }
            if (settingsContent != null) {
                // read settings.content.companySettings
                settingsContentCompanySettings = settingsContent.getCompanySettings();
            }
            // read settings.content.companySettings.payments available cards
            settingsContentCompanySettingsPaymentsAvailableCards = com.evmemex.datastore.model.PaymentExtKt.getAvailableCards(settingsContentCompanySettings != null ? settingsContentCompanySettings.getPayments() : null);
        }
        // Mask 0x28030 covers remindersVisible, cardsFeatureEnabled, paypalFeatureEnabled and the
        // full-invalidate bit, which are all the inputs of the combined mboundView19 visibility.
        if ((dirtyFlags & 0x28030L) != 0) {
            if ((dirtyFlags & 0x20010L) != 0) {
                if(remindersVisible) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // Bit 0x800000000000 is recorded only when remindersVisible is true. It later gates
            // computing the cards-or-PayPal value, which the combined result only needs in that
            // case.
            if ((dirtyFlags & 0x28030L) != 0) {
                if(remindersVisible) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x20010L) != 0) {
                // read remindersVisible ? View.VISIBLE : View.GONE
                remindersVisibleViewVISIBLEViewGONE = remindersVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Cards-feature visibility is shared by two views, so it is computed once here.
        if ((dirtyFlags & 0x20020L) != 0) {
            if((dirtyFlags & 0x20020L) != 0) {
                if(cardsFeatureEnabled) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x800000000000L) != 0) {
                if(cardsFeatureEnabled) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }

                // read cardsFeatureEnabled ? View.VISIBLE : View.GONE
            cardsFeatureEnabledViewVISIBLEViewGONE = cardsFeatureEnabled ? View.VISIBLE : View.GONE;
        }
        // One flag yields three values: a GONE-based value for mboundView5 and two opposite
        // INVISIBLE-based values for mboundView3 and mboundView4.
        if ((dirtyFlags & 0x20040L) != 0) {
            if((dirtyFlags & 0x20040L) != 0) {
                if(onlinePaymentsExpanded) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }

                // read onlinePaymentsExpanded ? View.VISIBLE : View.GONE
            onlinePaymentsExpandedViewVISIBLEViewGONE = onlinePaymentsExpanded ? View.VISIBLE : View.GONE;
                // read onlinePaymentsExpanded ? View.VISIBLE : View.INVISIBLE
            onlinePaymentsExpandedViewVISIBLEViewINVISIBLE = onlinePaymentsExpanded ? View.VISIBLE : View.INVISIBLE;
            if((dirtyFlags & 0x20040L) != 0) {
                if(!onlinePaymentsExpanded) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }

                // read !onlinePaymentsExpanded ? View.VISIBLE : View.INVISIBLE
            notOnlinePaymentsExpandedViewVISIBLEViewINVISIBLE = (!onlinePaymentsExpanded) ? View.VISIBLE : View.INVISIBLE;
        }
        // The inverse is used, so the reminders overlay shows exactly when the reminders feature
        // flag is false.
        if ((dirtyFlags & 0x20800L) != 0) {
            if((dirtyFlags & 0x20800L) != 0) {
                if(!remindersFeatureEnabled) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                // read !remindersFeatureEnabled ? View.VISIBLE : View.GONE
            notRemindersFeatureEnabledViewVISIBLEViewGONE = (!remindersFeatureEnabled) ? View.VISIBLE : View.GONE;
        }
        // With a null payments element every derived boolean stays false, the subtitle stays null
        // and the toggle option stays null. As a result the payments container, the bank transfer
        // container and all three bank transfer state views end up GONE.
        if ((dirtyFlags & 0x24000L) != 0) {
            if (payments != null) {
                // read payments.creditCardToggleable
                paymentsCreditCardToggleable = payments.getCreditCardToggleable();
                // read payments.bankTransferSupported
                paymentsBankTransferSupported = payments.getBankTransferSupported();
                // read payments.bankTransferEnabled
                paymentsBankTransferEnabled = payments.getBankTransferEnabled();
                // read payments.bankTransferToggleable
                paymentsBankTransferToggleable = payments.getBankTransferToggleable();
                // read payments.paymentSectionSubtitle
                paymentsPaymentSectionSubtitle = payments.getPaymentSectionSubtitle();
                // read payments.paypalEcToggleable
                paymentsPaypalEcToggleable = payments.getPaypalEcToggleable();
                // read payments.showOnlinePayments
                paymentsShowOnlinePayments = payments.getShowOnlinePayments();
                // read payments.bankTransferToggleOption
                paymentsBankTransferToggleOption = payments.getBankTransferToggleOption();
            }
            // The high bits set in this block and the others only record which branch was taken.
            // They live in the local copy and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x24000L) != 0) {
                if(paymentsBankTransferSupported) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x24000L) != 0) {
                if(paymentsShowOnlinePayments) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

                // read payments.bankTransferSupported ? View.VISIBLE : View.GONE
            paymentsBankTransferSupportedViewVISIBLEViewGONE = paymentsBankTransferSupported ? View.VISIBLE : View.GONE;
                // read payments.showOnlinePayments ? View.VISIBLE : View.GONE
            paymentsShowOnlinePaymentsViewVISIBLEViewGONE = paymentsShowOnlinePayments ? View.VISIBLE : View.GONE;

                // read payments.bankTransferToggleOption == ACTIVATE
            paymentsBankTransferToggleOptionACTIVATE = paymentsBankTransferToggleOption == com.evmemex.document.edit.DocumentComponent.OnlinePaymentsElement.BankTransferToggleOption.ACTIVATE;

                // read payments.bankTransferToggleOption == UNAVAILABLE
            paymentsBankTransferToggleOptionUNAVAILABLE = paymentsBankTransferToggleOption == com.evmemex.document.edit.DocumentComponent.OnlinePaymentsElement.BankTransferToggleOption.UNAVAILABLE;

                // read payments.bankTransferToggleOption == TOGGLE
            paymentsBankTransferToggleOptionTOGGLE = paymentsBankTransferToggleOption == com.evmemex.document.edit.DocumentComponent.OnlinePaymentsElement.BankTransferToggleOption.TOGGLE;
            // The option is compared by identity with three enum constants, so at most one of
            // ACTIVATE, UNAVAILABLE and TOGGLE is true. That means at most one of
            // activateBankTransfer, mboundView9 and bankTransferToggle is VISIBLE; a null option
            // hides all three.
            if((dirtyFlags & 0x24000L) != 0) {
                if(paymentsBankTransferToggleOptionACTIVATE) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x24000L) != 0) {
                if(paymentsBankTransferToggleOptionUNAVAILABLE) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x24000L) != 0) {
                if(paymentsBankTransferToggleOptionTOGGLE) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // read payments.bankTransferToggleOption == TOGGLE ? View.VISIBLE : View.GONE
            paymentsBankTransferToggleOptionTOGGLEViewVISIBLEViewGONE = (paymentsBankTransferToggleOptionTOGGLE) ? (View.VISIBLE
            ) : (View.GONE);
                // read payments.bankTransferToggleOption == UNAVAILABLE ? View.VISIBLE : View.GONE
            paymentsBankTransferToggleOptionUNAVAILABLEViewVISIBLEViewGONE = (paymentsBankTransferToggleOptionUNAVAILABLE) ? (View.VISIBLE
            ) : (View.GONE);
                // read payments.bankTransferToggleOption == ACTIVATE ? View.VISIBLE : View.GONE
            paymentsBankTransferToggleOptionACTIVATEViewVISIBLEViewGONE = (paymentsBankTransferToggleOptionACTIVATE) ? (View.VISIBLE
            ) : (View.GONE);
        }
        // PayPal-feature visibility is shared by mboundView15 and paymentPaypalContainer.
        if ((dirtyFlags & 0x28000L) != 0) {
            if((dirtyFlags & 0x28000L) != 0) {
                if(paypalFeatureEnabled) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read paypalFeatureEnabled ? View.VISIBLE : View.GONE
            paypalFeatureEnabledViewVISIBLEViewGONE = paypalFeatureEnabled ? View.VISIBLE : View.GONE;
        }
        // This runs only on the reminders-visible path and records the cards branch again for it.
        // Like the other branch bits, these bits affect nothing outside this pass.
        if ((dirtyFlags & 0x800000000000L) != 0) {
            if((dirtyFlags & 0x20020L) != 0) {
                if(cardsFeatureEnabled) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x800000000000L) != 0) {
                if(cardsFeatureEnabled) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }
        // Bit 0x100000000000 means reminders are visible and the cards feature is off. In that
        // case the PayPal flag alone decides the combined value.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            if((dirtyFlags & 0x28000L) != 0) {
                if(paypalFeatureEnabled) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // This works as cards OR PayPal. For example, cards false with PayPal true gives true, and
        // cards true gives true whatever PayPal is.
        if ((dirtyFlags & 0x800000000000L) != 0) {
                // read cardsFeatureEnabled ? true : paypalFeatureEnabled
            cardsFeatureEnabledPaypalFeatureEnabled = cardsFeatureEnabled ? true : paypalFeatureEnabled;
        }
        // The result is remindersVisible AND (cards OR PayPal). For example, visible true, cards
        // false and PayPal true gives VISIBLE. With remindersVisible false, mboundView19 is GONE
        // whatever the other two flags are, and the local's default false is correct for that
        // case.
        if ((dirtyFlags & 0x28030L) != 0) {
                // read remindersVisible ? (cardsFeatureEnabled ? true : paypalFeatureEnabled) : false
            remindersVisibleCardsFeatureEnabledPaypalFeatureEnabled = remindersVisible ? cardsFeatureEnabledPaypalFeatureEnabled : false;
            if((dirtyFlags & 0x28030L) != 0) {
                if(remindersVisibleCardsFeatureEnabledPaypalFeatureEnabled) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read remindersVisible ? (cardsFeatureEnabled ? true : paypalFeatureEnabled) : false ? View.VISIBLE : View.GONE
            remindersVisibleCardsFeatureEnabledPaypalFeatureEnabledViewVISIBLEViewGONE = remindersVisibleCardsFeatureEnabledPaypalFeatureEnabled ? View.VISIBLE : View.GONE;
        }

        // Every value read from the payments element is applied together, because they all share
        // bit 0x4000.
        if ((dirtyFlags & 0x24000L) != 0) {
            this.activateBankTransfer.setVisibility(paymentsBankTransferToggleOptionACTIVATEViewVISIBLEViewGONE);
            this.activateBankTransfer.setEnabled(paymentsBankTransferToggleable);
            this.bankTransferContainer.setVisibility(paymentsBankTransferSupportedViewVISIBLEViewGONE);
            this.bankTransferToggle.setVisibility(paymentsBankTransferToggleOptionTOGGLEViewVISIBLEViewGONE);
            // The checked state and the enabled state come from two separate payments properties,
            // so the toggle can show bank transfer as on while the user cannot change it.
            com.evmemex.widget.DatabindingKt.setChecked(this.bankTransferToggle, paymentsBankTransferEnabled);
            this.bankTransferToggle.setEnabled(paymentsBankTransferToggleable);
            // mboundView6 follows bankTransferSupported, the same value as bankTransferContainer.
            this.mboundView6.setVisibility(paymentsBankTransferSupportedViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(paymentsBankTransferToggleOptionUNAVAILABLEViewVISIBLEViewGONE);
            this.paymentCardsQuickToggle.setEnabled(paymentsCreditCardToggleable);
            this.paymentPaypalQuickToggle.setEnabled(paymentsPaypalEcToggleable);
            this.paymentsContainer.setVisibility(paymentsShowOnlinePaymentsViewVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setText(this.paymentsContainerSubtitle, paymentsPaymentSectionSubtitle);
        }
        // mboundView11 and paymentCardsContainer always share one visibility value.
        if ((dirtyFlags & 0x20020L) != 0) {
            this.mboundView11.setVisibility(cardsFeatureEnabledViewVISIBLEViewGONE);
            this.paymentCardsContainer.setVisibility(cardsFeatureEnabledViewVISIBLEViewGONE);
        }
        // The highlight helper is given the current feature name, which may be null, and a null
        // third argument.
        if ((dirtyFlags & 0x20002L) != 0) {
            com.evmemex.widget.DatabindingKt.setFeatureHighlight(this.mboundView13, cardsHighlight, null);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            this.mboundView15.setVisibility(paypalFeatureEnabledViewVISIBLEViewGONE);
            this.paymentPaypalContainer.setVisibility(paypalFeatureEnabledViewVISIBLEViewGONE);
        }
        // Mask 0x30000 is the PayPal highlight bit or the full-invalidate bit.
        if ((dirtyFlags & 0x30000L) != 0) {
            com.evmemex.widget.DatabindingKt.setFeatureHighlight(this.mboundView17, paypalHighlight, null);
        }
        // Only mboundView19 uses the combined reminders, cards and PayPal visibility.
        if ((dirtyFlags & 0x28030L) != 0) {
            this.mboundView19.setVisibility(remindersVisibleCardsFeatureEnabledPaypalFeatureEnabledViewVISIBLEViewGONE);
        }
        // mboundView3 and mboundView4 take opposite values: exactly one is VISIBLE and the other
        // is INVISIBLE, and both keep their layout space. mboundView5 uses GONE, so it takes up no
        // space when collapsed.
        if ((dirtyFlags & 0x20040L) != 0) {
            this.mboundView3.setVisibility(onlinePaymentsExpandedViewVISIBLEViewINVISIBLE);
            this.mboundView4.setVisibility(notOnlinePaymentsExpandedViewVISIBLEViewINVISIBLE);
            this.mboundView5.setVisibility(onlinePaymentsExpandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            com.evmemex.widget.DatabindingKt.setChecked(this.paymentCardsQuickToggle, cardsEnabled);
        }
        // The list computed from settings is handed to the included row, which applies it in its
        // own pass.
        if ((dirtyFlags & 0x20008L) != 0) {
            this.paymentCardsRow.setAvailableCards(settingsContentCompanySettingsPaymentsAvailableCards);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            com.evmemex.widget.DatabindingKt.setChecked(this.paymentPaypalQuickToggle, paypalEnabled);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            this.paymentRemindersContainer.setVisibility(remindersVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            this.paymentRemindersOverlay.setVisibility(notRemindersFeatureEnabledViewVISIBLEViewGONE);
        }
        // One validity flag sets the enabled state of both the reminders toggle and its title.
        if ((dirtyFlags & 0x22000L) != 0) {
            this.paymentRemindersQuickToggle.setEnabled(remindersValid);
            this.paymentRemindersTitle.setEnabled(remindersValid);
        }
        // The checked state uses remindersEnabled and is kept separate from the enabled state set
        // above.
        if ((dirtyFlags & 0x20004L) != 0) {
            com.evmemex.widget.DatabindingKt.setChecked(this.paymentRemindersQuickToggle, remindersEnabled);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            this.paymentRemindersSettingsLink.setEnabled(remindersSettingsAllowed);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            com.evmemex.widget.DatabindingKt.setFeatureHighlight(this.paymentRemindersTitle, remindersHighlight, null);
        }
        // The included cards row is executed after this binding's own views, so values handed to
        // it above, such as the available cards, are applied in this same pass. Its own dirty
        // state decides what it updates.
        executeBindingsOn(paymentCardsRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observed field ever reports a change, so only the setters and invalidateAll mark bindings
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
