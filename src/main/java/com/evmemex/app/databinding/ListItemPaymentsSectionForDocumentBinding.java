/*
 * Holds the views and the bindable inputs for a document's payments section, which covers cards,
 * PayPal, bank transfer, payment reminders and an included cards row. A subclass passes the mapped
 * views to the constructor, which stores them in public final fields so that callers can reach
 * them directly. The section's state goes in through abstract setters that the subclass
 * implements, and comes out through plain getters that return the protected fields. Until a setter
 * runs, each boolean reads false and each object reads null.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Feature;
import com.evmemex.datastore.model.Settings;
import com.evmemex.document.edit.DocumentComponent;

public abstract class ListItemPaymentsSectionForDocumentBinding extends ViewDataBinding {

  /**
   * Each public view field is assigned exactly once, in the constructor, and never changes
   * afterwards.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icBankTransferInfo;

  @NonNull
  public final ImageView icPaymentCardsInfo;

  @NonNull
  public final ImageView icPaypalInfo;

  @NonNull
  public final RelativeLayout paymentCardsContainer;

  @NonNull
  public final SwitchCompat paymentCardsQuickToggle;

  /**
   * This is the binding object for an included layout, not a view; the constructor registers it as
   * a child binding.
   */
  @NonNull
  public final IncludeCardsRowBinding paymentCardsRow;

  @NonNull
  public final RelativeLayout paymentPaypalContainer;

  @NonNull
  public final SwitchCompat paymentPaypalQuickToggle;

  @NonNull
  public final RelativeLayout paymentRemindersContainer;

  @NonNull
  public final View paymentRemindersOverlay;

  @NonNull
  public final SwitchCompat paymentRemindersQuickToggle;

  @NonNull
  public final TextView paymentRemindersSettingsLink;

  @NonNull
  public final TextView paymentRemindersTitle;

  @NonNull
  public final RelativeLayout paymentsContainer;

  @NonNull
  public final TextView paymentsContainerSubtitle;

  @NonNull
  public final RelativeLayout bankTransferContainer;

  @NonNull
  public final TextView activateBankTransfer;

  @NonNull
  public final SwitchCompat bankTransferToggle;

  /**
   * The bindable fields are protected so that the subclass can write them in its setters; the
   * getters below only read them.
   */
  @Bindable
  protected boolean mCardsEnabled;

  @Bindable
  protected boolean mCardsFeatureEnabled;

  /**
   * The highlight values are Feature.Name entries and may be null, as the nullable reminders
   * setter shows.
   */
  @Bindable
  protected Feature.Name mCardsHighlight;

  @Bindable
  protected boolean mOnlinePaymentsExpanded;

  @Bindable
  protected boolean mPaypalEnabled;

  @Bindable
  protected boolean mPaypalFeatureEnabled;

  @Bindable
  protected Feature.Name mPaypalHighlight;

  @Bindable
  protected boolean mRemindersEnabled;

  @Bindable
  protected boolean mRemindersFeatureEnabled;

  @Bindable
  protected Feature.Name mRemindersHighlight;

  @Bindable
  protected boolean mRemindersSettingsAllowed;

  @Bindable
  protected boolean mRemindersValid;

  @Bindable
  protected boolean mRemindersVisible;

  /**
   * Settings and the payments element are nullable inputs; their getters return null until a value
   * is set.
   */
  @Bindable
  protected Settings mSettings;

  @Bindable
  protected DocumentComponent.OnlinePaymentsElement mPayments;

  // Some views passed in here have no field of their own.
  protected ListItemPaymentsSectionForDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activateBankTransfer, RelativeLayout bankTransferContainer,
      TextView activateBankTransfer2, SwitchCompat bankTransferToggle, LinearLayout container,
      ImageView icBankTransferInfo, ImageView icPaymentCardsInfo, ImageView icPaypalInfo,
      RelativeLayout paymentCardsContainer, SwitchCompat paymentCardsQuickToggle,
      IncludeCardsRowBinding paymentCardsRow, RelativeLayout paymentPaypalContainer,
      SwitchCompat paymentPaypalQuickToggle, RelativeLayout paymentRemindersContainer,
      View paymentRemindersOverlay, SwitchCompat paymentRemindersQuickToggle,
      TextView paymentRemindersSettingsLink, TextView paymentRemindersTitle,
      RelativeLayout paymentsContainer, TextView paymentsContainerSubtitle, TextView unboundTextView,
      ImageView unboundImageView) {
    // The local field count goes to the base class; the view fields can only be assigned after
    // this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icBankTransferInfo = icBankTransferInfo;
    this.icPaymentCardsInfo = icPaymentCardsInfo;
    this.icPaypalInfo = icPaypalInfo;
    this.paymentCardsContainer = paymentCardsContainer;
    this.paymentCardsQuickToggle = paymentCardsQuickToggle;
    this.paymentCardsRow = paymentCardsRow;
    // Registers the cards row as a child binding straight after its field is set, so it is handled
    // together with this binding.
    setContainedBinding(this.paymentCardsRow);
    this.paymentPaypalContainer = paymentPaypalContainer;
    this.paymentPaypalQuickToggle = paymentPaypalQuickToggle;
    this.paymentRemindersContainer = paymentRemindersContainer;
    this.paymentRemindersOverlay = paymentRemindersOverlay;
    this.paymentRemindersQuickToggle = paymentRemindersQuickToggle;
    this.paymentRemindersSettingsLink = paymentRemindersSettingsLink;
    this.paymentRemindersTitle = paymentRemindersTitle;
    this.paymentsContainer = paymentsContainer;
    this.paymentsContainerSubtitle = paymentsContainerSubtitle;
    this.bankTransferContainer = bankTransferContainer;
    this.activateBankTransfer = activateBankTransfer;
    this.bankTransferToggle = bankTransferToggle;
  }

  /**
   * The setters are abstract, so the subclass decides how each value is stored and when the views
   * are redrawn.
   */
  public abstract void setCardsEnabled(boolean cardsEnabled);

  public abstract void setCardsFeatureEnabled(boolean cardsFeatureEnabled);

  /**
   * Returns the last stored value without recomputing anything from the views or the toggles.
   */
  public boolean getCardsFeatureEnabled() {
    return mCardsFeatureEnabled;
  }

  public abstract void setOnlinePaymentsExpanded(boolean onlinePaymentsExpanded);

  public boolean getOnlinePaymentsExpanded() {
    return mOnlinePaymentsExpanded;
  }

  public abstract void setPaypalEnabled(boolean paypalEnabled);

  public abstract void setPaypalFeatureEnabled(boolean paypalFeatureEnabled);

  public boolean getPaypalFeatureEnabled() {
    return mPaypalFeatureEnabled;
  }

  public abstract void setRemindersEnabled(boolean remindersEnabled);

  public boolean getRemindersEnabled() {
    return mRemindersEnabled;
  }

  public abstract void setRemindersFeatureEnabled(boolean remindersFeatureEnabled);

  public boolean getRemindersFeatureEnabled() {
    return mRemindersFeatureEnabled;
  }

  /**
   * Null is accepted and clears the reminders highlight.
   */
  public abstract void setRemindersHighlight(@Nullable Feature.Name remindersHighlight);

  public abstract void setRemindersSettingsAllowed(boolean remindersSettingsAllowed);

  public boolean getRemindersSettingsAllowed() {
    return mRemindersSettingsAllowed;
  }

  public abstract void setRemindersValid(boolean remindersValid);

  public boolean getRemindersValid() {
    return mRemindersValid;
  }

  public abstract void setRemindersVisible(boolean remindersVisible);

  public boolean getRemindersVisible() {
    return mRemindersVisible;
  }

  /**
   * Null is accepted; what the views show for null settings depends on the subclass's binding
   * logic.
   */
  public abstract void setSettings(@Nullable Settings settings);

  /**
   * The payments element is nullable; a subclass reads it when deciding what the online payments
   * rows show.
   */
  public abstract void setPayments(@Nullable DocumentComponent.OnlinePaymentsElement payments);

  public boolean getCardsEnabled() {
    return mCardsEnabled;
  }

  public boolean getPaypalEnabled() {
    return mPaypalEnabled;
  }

  /**
   * Returns the element as last passed to setPayments, or null if it was never set.
   */
  @Nullable
  public DocumentComponent.OnlinePaymentsElement getPayments() {
    return mPayments;
  }

  @Nullable
  public Feature.Name getRemindersHighlight() {
    return mRemindersHighlight;
  }

  @Nullable
  public Settings getSettings() {
    return mSettings;
  }
}
