/*
 * Declares the confirm-details page binding: the views a page can reach directly and three
 * bindable variables, namely an industry mapping function, a view state and an industry list. A
 * subclass supplies the setters. The getters return whatever those fields last held, or null
 * before any set.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.evmemex.controller.SignUpConfirmDetailsPage;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

public abstract class PageSignupConfirmDetailsBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected ItemMappingArrayAdapter.Mapping mIndustryMappingFunction;

  @Nullable
  @Bindable
  protected SignUpConfirmDetailsPage.ViewState mViewState;

  @Nullable
  @Bindable
  protected List mIndustryList;

  @NonNull
  public final Button action;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final IncludeInputSpinnerBinding industrySpinner;

  protected PageSignupConfirmDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action, TextView businessNameTitle, TextInputEditText companyName,
      TextView helperBusiness, IncludeInputSpinnerBinding industrySpinner, TextView pageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.companyName = companyName;
    this.industrySpinner = industrySpinner;
    // Marks the included spinner binding as contained by this one, so its rebind requests go
    // through this binding.
    setContainedBinding(this.industrySpinner);
  }

  public abstract void setIndustryMappingFunction(@Nullable ItemMappingArrayAdapter.Mapping industryMappingFunction);

  public abstract void setViewState(@Nullable SignUpConfirmDetailsPage.ViewState viewState);

  public abstract void setIndustryList(@Nullable List industryList);

  @Nullable
  public ItemMappingArrayAdapter.Mapping getIndustryMappingFunction() {
    return mIndustryMappingFunction;
  }

  @Nullable
  public SignUpConfirmDetailsPage.ViewState getViewState() {
    return mViewState;
  }

  @Nullable
  public List getIndustryList() {
    return mIndustryList;
  }
}
