/*
 * Declares the view fields and nullable bindable inputs of the zombie subpage card. A subclass
 * implements the abstract setters to store each input and, for most of them, schedule a rebind.
 * Inputs are object or boxed types, so each may be null. The subclass falls back to defaults for a
 * null label colour, a null label background and a null online flag. The getters read back the
 * stored fields.
 */
package com.evmemex.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Document;

public abstract class PageViewZombieSubpageBinding extends ViewDataBinding {
  @NonNull
  public final CardView balanceCard;

  @NonNull
  public final TextView balanceDueLabel;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView zombieShowAll;

  /**
   * Read by the subclass for the balance, total, sublabel and description texts and for the number
   * label.
   */
  @Bindable
  protected Document mInvoice;

  @Bindable
  protected Drawable mLabelBgDrawable;

  /**
   * Boxed, so it may be null; the subclass unboxes it with null treated as false.
   */
  @Bindable
  protected Boolean mIsOnline;

  /**
   * Null makes the subclass use its default text colour attribute.
   */
  @Bindable
  protected Integer mLabelTextColor;

  @Bindable
  protected CompanySettings mCompanySettings;

  @Bindable
  protected CharSequence mLabelText;

  /**
   * Receives views the subclass has already found and cast.
   */
  protected PageViewZombieSubpageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView balanceCard, TextView balanceDueLabel, TextView label,
      TextView totalLabel, TextView zombieShowAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceCard = balanceCard;
    this.balanceDueLabel = balanceDueLabel;
    this.label = label;
    this.totalLabel = totalLabel;
    this.zombieShowAll = zombieShowAll;
  }

  public abstract void setInvoice(@Nullable Document invoice);

  public abstract void setLabelBgDrawable(@Nullable Drawable labelBgDrawable);

  public abstract void setIsOnline(@Nullable Boolean isOnline);

  public abstract void setLabelTextColor(@Nullable Integer labelTextColor);

  public abstract void setCompanySettings(@Nullable CompanySettings companySettings);

  public abstract void setLabelText(@Nullable CharSequence labelText);

  @Nullable
  public Document getInvoice() {
    return mInvoice;
  }

  @Nullable
  public Drawable getLabelBgDrawable() {
    return mLabelBgDrawable;
  }

  @Nullable
  public Boolean getIsOnline() {
    return mIsOnline;
  }

  @Nullable
  public Integer getLabelTextColor() {
    return mLabelTextColor;
  }

  @Nullable
  public CompanySettings getCompanySettings() {
    return mCompanySettings;
  }

  @Nullable
  public CharSequence getLabelText() {
    return mLabelText;
  }
}
