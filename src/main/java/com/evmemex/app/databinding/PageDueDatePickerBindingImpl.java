/*
 * Connects the due-date picker page to its views: the CoordinatorLayout root, an included toolbar
 * and the RecyclerView found by its id. No variables are bound here. executeBindings only clears
 * the dirty flags and runs the toolbar's pending bindings, and invalidateAll and
 * hasPendingBindings pass through to the toolbar.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;

public class PageDueDatePickerBindingImpl extends PageDueDatePickerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root, 1 the included toolbar and 2 the RecyclerView. sViewsWithIds
    // locates the RecyclerView by R.id.list because it is a plain view with an id rather than an
    // include.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.list, 2);
  }
  // views
  @NonNull
  private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView0;
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;

  public PageDueDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PageDueDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares no local fields; bindings[2] becomes the base class's list.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // The toolbar binding comes from slot 1 and the root CoordinatorLayout from slot 0, whatever
    // the field names suggest.
    this.mboundView0 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used. It records just that a pass is due, since the page has nothing
        // of its own to bind.
        mDirtyFlags = 0x1L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags; with no values to compute, the toolbar's pass is the whole of the
    // work.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
