/*
 * Declares the post-purchase survey page binding: two buttons, three radio groups with their
 * option buttons and two included input spinners. It also holds five bindable variables: the
 * industry and sub-industry lists, a mapping function for each, and a view state. A subclass
 * supplies the setters, and the getters return the fields those setters fill, or null before any
 * set. Both spinner bindings are registered as contained in the constructor.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.evmemex.surveys.PostPurchaseSurvey;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

public abstract class PageSurveyPostPurchaseBinding extends ViewDataBinding {
  /**
   * Raw List, so the element type is not checked at compile time.
   */
  @Nullable
  @Bindable
  protected List mSubIndustryList;

  @Nullable
  @Bindable
  protected ItemMappingArrayAdapter.Mapping mSubIndustryMappingFunction;

  /**
   * Survey view state; stays null until setViewState is given a value.
   */
  @Nullable
  @Bindable
  protected PostPurchaseSurvey.ViewState mViewState;

  @Nullable
  @Bindable
  protected List mIndustryList;

  @Nullable
  @Bindable
  protected ItemMappingArrayAdapter.Mapping mIndustryMappingFunction;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  /**
   * The included spinner binding is registered as contained right after the constructor assigns
   * it.
   */
  @NonNull
  public final IncludeInputSpinnerBinding industrySpinner;

  /**
   * The three radio groups match the option fields below: two options for number of employees and
   * four each for priorities and years.
   */
  @NonNull
  public final RadioGroup radioGroupNumOfEmployee;

  @NonNull
  public final RadioGroup radioGroupPriorities;

  @NonNull
  public final RadioGroup radioGroupYears;

  @NonNull
  public final MaterialRadioButton radioNumOfEmployeeOpt1;

  @NonNull
  public final MaterialRadioButton radioNumOfEmployeeOpt2;

  @NonNull
  public final MaterialRadioButton radioPrioritiesOpt1;

  @NonNull
  public final MaterialRadioButton radioPrioritiesOpt2;

  @NonNull
  public final MaterialRadioButton radioPrioritiesOpt3;

  @NonNull
  public final MaterialRadioButton radioPrioritiesOpt4;

  @NonNull
  public final MaterialRadioButton radioYearsOpt1;

  @NonNull
  public final MaterialRadioButton radioYearsOpt2;

  @NonNull
  public final MaterialRadioButton radioYearsOpt3;

  @NonNull
  public final MaterialRadioButton radioYearsOpt4;

  @NonNull
  public final IncludeInputSpinnerBinding subindustrySpinner;

  /**
   * Each stored view goes into the field of the same name, and the local field count is passed to
   * ViewDataBinding unchanged.
   */
  protected PageSurveyPostPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonPrimary, MaterialButton buttonSecondary,
      CollapsingToolbarLayout collapsingToolbar, IncludeInputSpinnerBinding industrySpinner,
      RadioGroup radioGroupNumOfEmployee, RadioGroup radioGroupPriorities, RadioGroup radioGroupYears,
      MaterialRadioButton radioNumOfEmployeeOpt1, MaterialRadioButton radioNumOfEmployeeOpt2,
      MaterialRadioButton radioPrioritiesOpt1, MaterialRadioButton radioPrioritiesOpt2,
      MaterialRadioButton radioPrioritiesOpt3, MaterialRadioButton radioPrioritiesOpt4,
      MaterialRadioButton radioYearsOpt1, MaterialRadioButton radioYearsOpt2,
      MaterialRadioButton radioYearsOpt3, MaterialRadioButton radioYearsOpt4,
      IncludeInputSpinnerBinding subindustrySpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.industrySpinner = industrySpinner;
    // Registering the spinner as contained routes its rebind requests through this binding.
    setContainedBinding(this.industrySpinner);
    this.radioGroupNumOfEmployee = radioGroupNumOfEmployee;
    this.radioGroupPriorities = radioGroupPriorities;
    this.radioGroupYears = radioGroupYears;
    this.radioNumOfEmployeeOpt1 = radioNumOfEmployeeOpt1;
    this.radioNumOfEmployeeOpt2 = radioNumOfEmployeeOpt2;
    this.radioPrioritiesOpt1 = radioPrioritiesOpt1;
    this.radioPrioritiesOpt2 = radioPrioritiesOpt2;
    this.radioPrioritiesOpt3 = radioPrioritiesOpt3;
    this.radioPrioritiesOpt4 = radioPrioritiesOpt4;
    this.radioYearsOpt1 = radioYearsOpt1;
    this.radioYearsOpt2 = radioYearsOpt2;
    this.radioYearsOpt3 = radioYearsOpt3;
    this.radioYearsOpt4 = radioYearsOpt4;
    this.subindustrySpinner = subindustrySpinner;
    // The sub-industry spinner gets the same registration as the industry spinner.
    setContainedBinding(this.subindustrySpinner);
  }

  /**
   * The five abstract setters match the five bindable fields, and the getters below read those
   * fields directly.
   */
  public abstract void setSubIndustryMappingFunction(@Nullable ItemMappingArrayAdapter.Mapping subIndustryMappingFunction);

  public abstract void setViewState(@Nullable PostPurchaseSurvey.ViewState viewState);

  public abstract void setIndustryMappingFunction(@Nullable ItemMappingArrayAdapter.Mapping industryMappingFunction);

  public abstract void setSubIndustryList(@Nullable List subIndustryList);

  public abstract void setIndustryList(@Nullable List industryList);

  @Nullable
  public ItemMappingArrayAdapter.Mapping getSubIndustryMappingFunction() {
    return mSubIndustryMappingFunction;
  }

  @Nullable
  public PostPurchaseSurvey.ViewState getViewState() {
    return mViewState;
  }

  @Nullable
  public ItemMappingArrayAdapter.Mapping getIndustryMappingFunction() {
    return mIndustryMappingFunction;
  }

  @Nullable
  public List getSubIndustryList() {
    return mSubIndustryList;
  }

  @Nullable
  public List getIndustryList() {
    return mIndustryList;
  }
}
