/*
 * Binds the tracked-time sorting panel by mapping the inflated layout into an array of seven views
 * and nested bindings, handing them to the base class and marking everything dirty. A 64-bit dirty
 * mask, guarded by synchronized(this), links the phases. invalidateAll and the onChange handlers
 * set bits, and hasPendingBindings reads them. executeBindings snapshots and clears the mask,
 * applies the option labels, then runs each nested binding.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evmemex.invoice2goplus.R;

public class IncludeComponentTrackedTimeGroupingBindingImpl extends IncludeComponentTrackedTimeGroupingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // There are seven slots: 0 is the root, 1 and 2 are the radio groups, 3 to 5 are the included
    // option layouts and 6 is the button. The constructor's casts of bindings[] depend on this
    // exact numbering.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
            new String[] {"include_component_sorting_grouping_radio", "include_component_sorting_grouping_radio"},
            new int[] {3, 4},
            new int[] {R.layout.include_component_sorting_grouping_radio, R.layout.include_component_sorting_grouping_radio});
        sIncludes.setIncludes(2, 
            new String[] {"include_component_sorting_grouping_radio"},
            new int[] {5},
            new int[] {R.layout.include_component_sorting_grouping_radio});
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is mapped by its view id into slot 6. Slots 0 to 2 are found by tag, and the
        // constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.positive_button, 6);
      }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public IncludeComponentTrackedTimeGroupingBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private IncludeComponentTrackedTimeGroupingBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @Nullable Object[] bindings) {

    // A local field count of 3 reserves ids 0 to 2 for the nested bindings that onFieldChange
    // handles. The argument order follows the base constructor, so slot 5 becomes filterAllYears,
    // slot 4 sortClient and slot 3 sortDate.
    super(bindingComponent, root, 3,
          (IncludeComponentSortingGroupingRadioBinding) bindings[5],
          (RadioGroup) bindings[2],
          (Button) bindings[6],
          (IncludeComponentSortingGroupingRadioBinding) bindings[4],
          (IncludeComponentSortingGroupingRadioBinding) bindings[3],
          (RadioGroup) bindings[1]);
    setContainedBinding(this.filterAllYears);
    this.filterBySection.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.sortClient);
    setContainedBinding(this.sortDate);
    this.sortedBySection.setTag(null);
    setRootTag(root);
    // This runs last so that the first executeBindings sees the 0x8 bit and sets all three labels.
    invalidateAll();
  }

  /**
   * Assigning 0x8 rather than OR-ing it replaces any partial bits, because the full rebind covers
   * them. The nested bindings are invalidated too, so their own views refresh.
   */
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }

    sortDate.invalidateAll();
    sortClient.invalidateAll();
    filterAllYears.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (sortDate.hasPendingBindings()) {
      return true;
    }
    if (sortClient.hasPendingBindings()) {
      return true;
    }
    if (filterAllYears.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Stores nothing and reports true for any variable id.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0, 1 and 2 map to sortDate, sortClient and filterAllYears, and any other id
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeSortDate((com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) object, fieldId);
      case 1 :
        return onChangeSortClient((com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) object, fieldId);
      case 2 :
        return onChangeFilterAllYears((com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSortDate(IncludeComponentSortingGroupingRadioBinding SortDate, int fieldId) {
    switch (fieldId) {
      // 0 is the "all properties" field id
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSortClient(IncludeComponentSortingGroupingRadioBinding SortClient, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFilterAllYears(IncludeComponentSortingGroupingRadioBinding FilterAllYears, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * The mask is snapshotted and zeroed inside the lock, so changes arriving during the rebind set
   * fresh bits for the next pass. Only the 0x8 bit sets label text. Bits 0x1 to 0x4 just keep
   * hasPendingBindings true until the next pass, and the nested bindings execute on every pass.
   */
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.filterAllYears.setText(getRoot().getResources().getString(R.string.sorting_dialog_filter_all_years));
      this.sortClient.setText(getRoot().getResources().getString(R.string.tracked_time_sort_option_client));
      this.sortDate.setText(getRoot().getResources().getString(R.string.tracked_time_sort_option_date));
    }
    executeBindingsOn(sortDate);
    executeBindingsOn(sortClient);
    executeBindingsOn(filterAllYears);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sortDate
      flag 1 (0x2L): sortClient
      flag 2 (0x4L): filterAllYears
      flag 3 (0x8L): all
    flag mapping end*/
}
