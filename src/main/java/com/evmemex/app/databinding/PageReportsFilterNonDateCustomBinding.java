/*
 * Abstract binding for a custom range filter page with nine spinner include bindings: start and
 * end spinners for month, quarter, calendar year and tax year, plus one for the increment. Each
 * spinner has three variables: a list of choices, an ItemMappingArrayAdapter Mapping and a
 * selected value. The selected value is an Integer for the eight date spinners and an Increment
 * for the increment spinner. Setters are abstract and left to a concrete subclass; getters read
 * the protected fields directly, and those fields hold null until something assigns them. The
 * constructor stores the nine includes as final fields.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.ReportsEntity;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

public abstract class PageReportsFilterNonDateCustomBinding extends ViewDataBinding {
  // variables
  protected ItemMappingArrayAdapter.Mapping mEndCalYearMapping;

  /**
   * An unparameterised List: any element type is accepted, and nothing here checks it against the
   * paired Mapping.
   */
  protected List mEndCalYears;

  protected ItemMappingArrayAdapter.Mapping mEndMonthMapping;

  protected List mEndMonths;

  protected ItemMappingArrayAdapter.Mapping mEndQuarterMapping;

  protected List mEndQuarters;

  protected ItemMappingArrayAdapter.Mapping mEndTaxYearMapping;

  protected List mEndTaxYears;

  /**
   * The increment list, mapping and selection mirror the three variables the date filter page's
   * binding accepts.
   */
  protected ItemMappingArrayAdapter.Mapping mIncrementMapping;

  protected List mIncrements;

  /**
   * Boxed, so the field can hold null, which is also its value until assigned.
   */
  protected Integer mSelectedEndCalYear;

  protected Integer mSelectedEndMonth;

  protected Integer mSelectedEndQuarter;

  protected Integer mSelectedEndTaxYear;

  /**
   * Only the increment selection uses the Increment type from the reports date range filter; the
   * other eight selections are Integers.
   */
  protected ReportsEntity.ReportsDateRangeFilter.Increment mSelectedIncrement;

  protected Integer mSelectedStartCalYear;

  protected Integer mSelectedStartMonth;

  protected Integer mSelectedStartQuarter;

  protected Integer mSelectedStartTaxYear;

  protected ItemMappingArrayAdapter.Mapping mStartCalYearMapping;

  protected List mStartCalYears;

  protected ItemMappingArrayAdapter.Mapping mStartMonthMapping;

  protected List mStartMonths;

  protected ItemMappingArrayAdapter.Mapping mStartQuarterMapping;

  protected List mStartQuarters;

  protected ItemMappingArrayAdapter.Mapping mStartTaxYearMapping;

  protected List mStartTaxYears;

  // views
  @NonNull
  public final IncludeInputSpinnerBinding endCalYearSpinner;

  @NonNull
  public final IncludeInputSpinnerBinding endMonthSpinner;

  @NonNull
  public final IncludeInputSpinnerBinding endQuarterSpinner;

  @NonNull
  public final IncludeInputSpinnerBinding endTaxYearSpinner;

  @NonNull
  public final IncludeInputSpinnerBinding incrementSpinner;

  @NonNull
  public final IncludeInputSpinnerBinding startCalYearSpinner;

  @NonNull
  public final IncludeInputSpinnerBinding startMonthSpinner;

  @NonNull
  public final IncludeInputSpinnerBinding startQuarterSpinner;

  @NonNull
  public final IncludeInputSpinnerBinding startTaxYearSpinner;

  /**
   * The nine spinners are taken in alphabetical order, from endCalYearSpinner to
   * startTaxYearSpinner. Every parameter has the same type, so a swapped argument compiles and
   * silently binds the wrong spinner.
   */
  protected PageReportsFilterNonDateCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeInputSpinnerBinding endCalYearSpinner,
      IncludeInputSpinnerBinding endMonthSpinner, IncludeInputSpinnerBinding endQuarterSpinner,
      IncludeInputSpinnerBinding endTaxYearSpinner, IncludeInputSpinnerBinding incrementSpinner,
      IncludeInputSpinnerBinding startCalYearSpinner,
      IncludeInputSpinnerBinding startMonthSpinner,
      IncludeInputSpinnerBinding startQuarterSpinner,
      IncludeInputSpinnerBinding startTaxYearSpinner) {
    // The base class receives the component and field count before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.endCalYearSpinner = endCalYearSpinner;
    this.endMonthSpinner = endMonthSpinner;
    this.endQuarterSpinner = endQuarterSpinner;
    this.endTaxYearSpinner = endTaxYearSpinner;
    this.incrementSpinner = incrementSpinner;
    this.startCalYearSpinner = startCalYearSpinner;
    this.startMonthSpinner = startMonthSpinner;
    this.startQuarterSpinner = startQuarterSpinner;
    this.startTaxYearSpinner = startTaxYearSpinner;
  }

  /**
   * Each variable pairs an abstract setter with a concrete getter; whether setting a value
   * triggers a rebind is left to the subclass.
   */
  public abstract void setEndCalYearMapping(@Nullable ItemMappingArrayAdapter.Mapping endCalYearMapping);

  @Nullable
  public ItemMappingArrayAdapter.Mapping getEndCalYearMapping() {
    // Returns the field as stored, without copying it or rebinding anything.
    return mEndCalYearMapping;
  }

  public abstract void setEndCalYears(@Nullable List endCalYears);

  @Nullable
  public List getEndCalYears() {
    return mEndCalYears;
  }

  public abstract void setEndMonthMapping(@Nullable ItemMappingArrayAdapter.Mapping endMonthMapping);

  @Nullable
  public ItemMappingArrayAdapter.Mapping getEndMonthMapping() {
    return mEndMonthMapping;
  }

  public abstract void setEndMonths(@Nullable List endMonths);

  @Nullable
  public List getEndMonths() {
    return mEndMonths;
  }

  public abstract void setEndQuarterMapping(@Nullable ItemMappingArrayAdapter.Mapping endQuarterMapping);

  @Nullable
  public ItemMappingArrayAdapter.Mapping getEndQuarterMapping() {
    return mEndQuarterMapping;
  }

  public abstract void setEndQuarters(@Nullable List endQuarters);

  @Nullable
  public List getEndQuarters() {
    return mEndQuarters;
  }

  public abstract void setEndTaxYearMapping(@Nullable ItemMappingArrayAdapter.Mapping endTaxYearMapping);

  @Nullable
  public ItemMappingArrayAdapter.Mapping getEndTaxYearMapping() {
    return mEndTaxYearMapping;
  }

  public abstract void setEndTaxYears(@Nullable List endTaxYears);

  @Nullable
  public List getEndTaxYears() {
    return mEndTaxYears;
  }

  public abstract void setIncrementMapping(@Nullable ItemMappingArrayAdapter.Mapping incrementMapping);

  @Nullable
  public ItemMappingArrayAdapter.Mapping getIncrementMapping() {
    return mIncrementMapping;
  }

  public abstract void setIncrements(@Nullable List increments);

  @Nullable
  public List getIncrements() {
    return mIncrements;
  }

  /**
   * Every selection setter accepts null.
   */
  public abstract void setSelectedEndCalYear(@Nullable Integer selectedEndCalYear);

  @Nullable
  public Integer getSelectedEndCalYear() {
    return mSelectedEndCalYear;
  }

  public abstract void setSelectedEndMonth(@Nullable Integer selectedEndMonth);

  @Nullable
  public Integer getSelectedEndMonth() {
    return mSelectedEndMonth;
  }

  public abstract void setSelectedEndQuarter(@Nullable Integer selectedEndQuarter);

  @Nullable
  public Integer getSelectedEndQuarter() {
    return mSelectedEndQuarter;
  }

  public abstract void setSelectedEndTaxYear(@Nullable Integer selectedEndTaxYear);

  @Nullable
  public Integer getSelectedEndTaxYear() {
    return mSelectedEndTaxYear;
  }

  /**
   * The increment selection is the only setter that takes an enum-like model type instead of an
   * Integer.
   */
  public abstract void setSelectedIncrement(@Nullable ReportsEntity.ReportsDateRangeFilter.Increment selectedIncrement);

  @Nullable
  public ReportsEntity.ReportsDateRangeFilter.Increment getSelectedIncrement() {
    return mSelectedIncrement;
  }

  public abstract void setSelectedStartCalYear(@Nullable Integer selectedStartCalYear);

  @Nullable
  public Integer getSelectedStartCalYear() {
    return mSelectedStartCalYear;
  }

  public abstract void setSelectedStartMonth(@Nullable Integer selectedStartMonth);

  @Nullable
  public Integer getSelectedStartMonth() {
    return mSelectedStartMonth;
  }

  public abstract void setSelectedStartQuarter(@Nullable Integer selectedStartQuarter);

  @Nullable
  public Integer getSelectedStartQuarter() {
    return mSelectedStartQuarter;
  }

  public abstract void setSelectedStartTaxYear(@Nullable Integer selectedStartTaxYear);

  @Nullable
  public Integer getSelectedStartTaxYear() {
    return mSelectedStartTaxYear;
  }

  /**
   * The start setters mirror the end setters one for one, so each start spinner has a matching
   * list, mapping and selection.
   */
  public abstract void setStartCalYearMapping(@Nullable ItemMappingArrayAdapter.Mapping startCalYearMapping);

  @Nullable
  public ItemMappingArrayAdapter.Mapping getStartCalYearMapping() {
    return mStartCalYearMapping;
  }

  public abstract void setStartCalYears(@Nullable List startCalYears);

  @Nullable
  public List getStartCalYears() {
    return mStartCalYears;
  }

  public abstract void setStartMonthMapping(@Nullable ItemMappingArrayAdapter.Mapping startMonthMapping);

  @Nullable
  public ItemMappingArrayAdapter.Mapping getStartMonthMapping() {
    return mStartMonthMapping;
  }

  public abstract void setStartMonths(@Nullable List startMonths);

  @Nullable
  public List getStartMonths() {
    return mStartMonths;
  }

  public abstract void setStartQuarterMapping(@Nullable ItemMappingArrayAdapter.Mapping startQuarterMapping);

  @Nullable
  public ItemMappingArrayAdapter.Mapping getStartQuarterMapping() {
    return mStartQuarterMapping;
  }

  public abstract void setStartQuarters(@Nullable List startQuarters);

  @Nullable
  public List getStartQuarters() {
    return mStartQuarters;
  }

  public abstract void setStartTaxYearMapping(@Nullable ItemMappingArrayAdapter.Mapping startTaxYearMapping);

  @Nullable
  public ItemMappingArrayAdapter.Mapping getStartTaxYearMapping() {
    return mStartTaxYearMapping;
  }

  /**
   * The last of the 27 variable setters: nine lists, nine mappings and nine selections.
   */
  public abstract void setStartTaxYears(@Nullable List startTaxYears);

  @Nullable
  public List getStartTaxYears() {
    return mStartTaxYears;
  }
}
