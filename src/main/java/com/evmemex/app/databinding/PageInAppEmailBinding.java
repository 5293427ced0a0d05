/*
 * Holds typed references to the views of the in-app email page that are bound or reached by id,
 * plus the bindable view state that drives them. A subclass passes the views through the protected
 * constructor, which stores each one once in a final field. The subclass also implements setState,
 * so that assigning a new state schedules a rebind of the text and visibility of these views.
 * Callers read views from the public fields and read back the last assigned state through
 * getState, while the ViewDataBinding base owns the root view and the scheduling of rebinds.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.document.email.InAppEmail;
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.gemini.interop.MediumEmphasisActionButtonXML;

/**
 * Holds no binding logic of its own: executeBindings, setState and the dirty tracking all come
 * from the implementing subclass.
 */
public abstract class PageInAppEmailBinding extends ViewDataBinding {
  /**
   * Group whose visibility the implementation passes the state's expanded flag through
   * visibleOrGone, so all views it references follow that flag together.
   */
  @NonNull
  public final Group additionalFields;

  /**
   * One of six payment-method icons, with bankTransfer, discover, mastercard, paypal and visa;
   * each gets its matching payments flag through visibleOrGone, and that flag is false whenever
   * payments is null.
   */
  @NonNull
  public final ImageView amex;

  @NonNull
  public final ImageView bankTransfer;

  /**
   * Filled from the state's Bcc string; the implementation calls setText on the editable fields
   * (bcc, body, cc, recipients, subject) with an extra TRUE argument that the plain labels do not
   * get.
   */
  @NonNull
  public final AutoCompleteTextView bccInput;

  @NonNull
  public final EditText body;

  @NonNull
  public final AutoCompleteTextView ccInput;

  @NonNull
  public final MediumEmphasisActionButtonXML chooseFromContact;

  @NonNull
  public final TextView companyInfo;

  /**
   * Not driven by the state: it receives a fixed logo drawable only on a full invalidation.
   */
  @NonNull
  public final TextView customBrandingLabel;

  @NonNull
  public final ImageView discover;

  @NonNull
  public final View dividerBcc;

  @NonNull
  public final View dividerCc;

  @NonNull
  public final View dividerRecipients;

  @NonNull
  public final View dividerSubject;

  @NonNull
  public final TextView documentType;

  /**
   * Gets the inverse of the expanded flag that additionalFields gets, so exactly one of the two is
   * passed true at a time.
   */
  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final TextView labelBcc;

  @NonNull
  public final TextView labelCc;

  /**
   * Shows the payments' displayed amount; labelDueDate is filled from the payments' amount
   * subtitle.
   */
  @NonNull
  public final TextView labelDueAmount;

  @NonNull
  public final TextView labelDueDate;

  @NonNull
  public final TextView labelSubject;

  @NonNull
  public final TextView labelTo;

  @NonNull
  public final ImageView mastercard;

  @NonNull
  public final MediumEmphasisActionButtonXML notifyUsButton;

  @NonNull
  public final TextView notifyUsLabel;

  @NonNull
  public final HighEmphasisActionButtonXML payButton;

  @NonNull
  public final LinearLayout paymentSection;

  @NonNull
  public final ImageView paypal;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final AutoCompleteTextView recipientsInput;

  @NonNull
  public final EditText subject;

  /**
   * Held as a reference only; the implementation's binding pass sets nothing on it.
   */
  @NonNull
  public final Barrier theGreatBarrierReef;

  @NonNull
  public final ImageView visa;

  /**
   * Last value given to setState; null until the first call and may be set back to null, which the
   * implementation binds as empty text and all flags false.
   */
  @Bindable
  protected InAppEmail.ViewState mState;

  /**
   * Each view argument goes into the field of the same name, in parameter order; several
   * parameters share a type, so a swapped argument would still compile but bind the wrong view.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected PageInAppEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group additionalFields, ImageView amex, ImageView bankTransfer,
      AutoCompleteTextView bccInput, EditText body, AutoCompleteTextView ccInput,
      MediumEmphasisActionButtonXML chooseFromContact, TextView companyInfo,
      TextView customBrandingLabel, ImageView discover, View dividerBcc, View dividerCc,
      View dividerRecipients, View dividerSubject, TextView documentType, ImageView expandButton,
      TextView labelBcc, TextView labelCc, TextView labelDueAmount, TextView labelDueDate,
      TextView labelSubject, TextView labelTo, ImageView mastercard,
      MediumEmphasisActionButtonXML notifyUsButton, TextView notifyUsLabel,
      HighEmphasisActionButtonXML payButton, LinearLayout paymentSection, ImageView paypal,
      LinearLayout previewContainer, AutoCompleteTextView recipientsInput, EditText subject,
      Barrier theGreatBarrierReef, ImageView visa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalFields = additionalFields;
    this.amex = amex;
    this.bankTransfer = bankTransfer;
    this.bccInput = bccInput;
    this.body = body;
    this.ccInput = ccInput;
    this.chooseFromContact = chooseFromContact;
    this.companyInfo = companyInfo;
    this.customBrandingLabel = customBrandingLabel;
    this.discover = discover;
    this.dividerBcc = dividerBcc;
    this.dividerCc = dividerCc;
    this.dividerRecipients = dividerRecipients;
    this.dividerSubject = dividerSubject;
    this.documentType = documentType;
    this.expandButton = expandButton;
    this.labelBcc = labelBcc;
    this.labelCc = labelCc;
    this.labelDueAmount = labelDueAmount;
    this.labelDueDate = labelDueDate;
    this.labelSubject = labelSubject;
    this.labelTo = labelTo;
    this.mastercard = mastercard;
    this.notifyUsButton = notifyUsButton;
    this.notifyUsLabel = notifyUsLabel;
    this.payButton = payButton;
    this.paymentSection = paymentSection;
    this.paypal = paypal;
    this.previewContainer = previewContainer;
    this.recipientsInput = recipientsInput;
    this.subject = subject;
    this.theGreatBarrierReef = theGreatBarrierReef;
    this.visa = visa;
  }

  /**
   * Implementations store the state, mark it dirty and request a rebind, so views change on the
   * next executeBindings rather than during this call.
   */
  public abstract void setState(@Nullable InAppEmail.ViewState state);

  @Nullable
  public InAppEmail.ViewState getState() {
    return mState;
  }
}
