/*
 * Connects the Today page layout to its inputs by keeping a bit mask of the inputs that changed
 * and updating only the affected views on the next binding pass. Each setter stores its value,
 * sets its bit under the object lock, announces the change and requests a rebind. executeBindings
 * later snapshots and clears the mask, then writes title, subtitle and highlight to the header
 * text views, and currency and report data to the nested report binding. The three nested bindings
 * are invalidated, queried and executed along with this one, so callers drive only the outer
 * binding.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evmemex.datastore.model.Feature;
import com.evmemex.invoice2goplus.R;
import com.evmemex.today.Today;
import com.evmemex.widget.DatabindingKt;

import java.util.Currency;

/**
 * An implementation of PageTodayBinding that binds properties and variables
 * to its view hierarchy and the included layouts.
 */
public class PageTodayBindingImpl extends PageTodayBinding {
  /**
   * Describes which layouts are nested in which slots of the 16-entry binding array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
      sIncludes = new ViewDataBinding.IncludedLayouts(16);
      // Slot 3, the collapsing toolbar, holds the report layout in slot 5; slot 4, a frame with no
      // public field, holds the empty-state and lock layouts in slots 6 and 7.
      sIncludes.setIncludes(3, new String[]{"include_item_today_report"}, new int[]{5}, new int[]{R.layout.include_item_today_report});
      sIncludes.setIncludes(4, new String[]{"include_empty_state_new","include_today_lock"}, new int[]{6,7}, new int[]{R.layout.include_empty_state_new,R.layout.include_today_lock});
      // Views found by resource id fill slots 8 to 15; slots 0 to 2 are the root and the two
      // header text views.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(com.evmemex.network.R.id.appbar_layout, 8);
      sViewsWithIds.put(R.id.today_header, 9);
      sViewsWithIds.put(R.id.minimize, 10);
      sViewsWithIds.put(R.id.content_coordinator, 11);
      sViewsWithIds.put(R.id.content_appbar, 12);
      sViewsWithIds.put(R.id.list, 13);
      sViewsWithIds.put(R.id.non_list, 14);
      sViewsWithIds.put(R.id.list_loading_state, 15);
  }
  @NonNull
  private final FrameLayout mboundView4;

  public PageTodayBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
  /**
   * The slot indices must agree with sIncludes and sViewsWithIds, otherwise a cast here fails when
   * the view types differ.
   */
  private PageTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 3, (AppBarLayout) bindings[8]
          , (AppBarLayout) bindings[12]
          , (CoordinatorLayout) bindings[11]
          , (IncludeEmptyStateNewBinding) bindings[6]
          , (RecyclerView) bindings[13]
          , (ProgressBar) bindings[15]
          , (IncludeTodayLockBinding) bindings[7]
          , (ImageView) bindings[10]
          , (NestedScrollView) bindings[14]
          , (IncludeItemTodayReportBinding) bindings[5]
          , (CollapsingToolbarLayout) bindings[3]
          , (ConstraintLayout) bindings[9]
          , (TextView) bindings[2]
          , (TextView) bindings[1]
          , (CoordinatorLayout) bindings[0]
          );
      setContainedBinding(this.emptyState);
      setContainedBinding(this.lockState);
      this.mboundView4 = (FrameLayout) bindings[4];
      // The tags used to locate views are cleared once the views are held in fields.
      this.mboundView4.setTag(null);
      setContainedBinding(this.report);
      this.reportCollapsing.setTag(null);
      this.todayHeaderSubtitle.setTag(null);
      this.todayHeaderTitle.setTag(null);
      this.todayRootContainer.setTag(null);
      setRootTag(root);
      // Marks everything dirty, so the first pass also writes the static empty-state content.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x100 is the full-refresh bit. It replaces the mask instead of joining it, and every mask
    // tested in executeBindings includes it, so the next pass rewrites every view.
    synchronized(this) {
            mDirtyFlags = 0x100l;
    }
    // The nested bindings keep their own masks, so they are invalidated separately.
    report.invalidateAll();
    emptyState.invalidateAll();
    lockState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any nested binding counts as pending here.
    if (report.hasPendingBindings()) {
        return true;
    }
    if (emptyState.hasPendingBindings()) {
        return true;
    }
    if (lockState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Each id maps to one setter and matches the id that setter announces. An unknown id returns
    // false so the caller can tell the variable was not taken; a value of the wrong type fails in
    // the cast.
    boolean variableSet = true;
      if (106 == variableId) {
          setHeaderTitle((java.lang.CharSequence) variable);
      }
      else if (291 == variableId) {
          setViewState((com.evmemex.today.Today.ViewState) variable);
      }
      else if (91 == variableId) {
          setFeatureHighlight((com.evmemex.datastore.model.Feature.Name) variable);
      }
      else if (35 == variableId) {
          setCurrency((java.util.Currency) variable);
      }
      else if (104 == variableId) {
          setHeaderSubtitle((java.lang.CharSequence) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setHeaderTitle(@Nullable java.lang.CharSequence HeaderTitle) {
    // The field is written before the bit is set, so any pass that sees the bit also sees the new
    // value; the other setters follow the same order.
    this.mHeaderTitle = HeaderTitle;
    synchronized(this) {
          // 0x8 marks the title; the other setters use 0x10 to 0x80 in the same way.
          mDirtyFlags |= 0x8l;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setViewState(@Nullable com.evmemex.today.Today.ViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
          mDirtyFlags |= 0x10l;
    }
    notifyPropertyChanged(291);
    super.requestRebind();
  }

  @Override
  public void setFeatureHighlight(@Nullable com.evmemex.datastore.model.Feature.Name FeatureHighlight) {
    this.mFeatureHighlight = FeatureHighlight;
    synchronized(this) {
          mDirtyFlags |= 0x20l;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public void setCurrency(@Nullable java.util.Currency Currency) {
    this.mCurrency = Currency;
    synchronized(this) {
          mDirtyFlags |= 0x40l;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setHeaderSubtitle(@Nullable java.lang.CharSequence HeaderSubtitle) {
    this.mHeaderSubtitle = HeaderSubtitle;
    synchronized(this) {
          mDirtyFlags |= 0x80l;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is snapshotted and cleared under the lock, so a setter that runs during this pass
    // sets a fresh bit and is handled by the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Inputs are read once into locals, so every test below sees the same values.
    java.lang.CharSequence headerTitle = mHeaderTitle;
    com.evmemex.today.Today.ViewState viewState = mViewState;
    com.evmemex.datastore.model.Feature.Name featureHighlight = mFeatureHighlight;
    java.util.Currency currency = mCurrency;
    java.lang.CharSequence headerSubtitle = mHeaderSubtitle;
    com.evmemex.today.Today.ViewState.ReportData viewStateReport = null;

    // 0x110 means the view state changed or a full refresh is due; a null view state leaves the
    // report data null, and null is passed on.
    if ((dirtyFlags & 0x110l) != 0) {
            if (viewState != null) {
                // read viewState.report
                viewStateReport = viewState.getReport();
            }
    }
    // Static content with no setter feeding it, so it is written only on a full refresh.
    if ((dirtyFlags & 0x100l) != 0) {
              this.emptyState.setImageRes(com.evmemex.jobs.R.drawable.ic_pictogram_today_empty_state);
              this.emptyState.setDescription(getRoot().getResources().getString(R.string.today_empty_state_description));
              this.emptyState.setHeader(getRoot().getResources().getString(R.string.today_empty_state_header));
    }
    // Example: after setCurrency alone the mask is 0x40. 0x40 & 0x140 is nonzero, so the report
    // gets the currency, while 0x40 & 0x110 is zero, so its data is left alone.
    if ((dirtyFlags & 0x140l) != 0) {

              this.report.setCurrency(currency);
    }
    if ((dirtyFlags & 0x110l) != 0) {

              this.report.setData(viewStateReport);
    }
    if ((dirtyFlags & 0x180l) != 0) {

              DatabindingKt.setText(this.todayHeaderSubtitle, headerSubtitle);
    }
    if ((dirtyFlags & 0x108l) != 0) {

              DatabindingKt.setText(this.todayHeaderTitle, headerTitle);
    }
    if ((dirtyFlags & 0x120l) != 0) {

              // Runs on each highlight change, after any title text written just above in the same
              // pass.
              DatabindingKt.setFeatureHighlight(this.todayHeaderTitle, featureHighlight, null);
    }
    // The nested bindings run after their inputs are set above, so those values reach their views
    // in this same pass.
    executeBindingsOn(report);
    executeBindingsOn(emptyState);
    executeBindingsOn(lockState);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
   * any pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffl;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
