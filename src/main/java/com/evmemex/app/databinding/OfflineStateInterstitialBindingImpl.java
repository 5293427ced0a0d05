/*
 * Binds a coordinator-rooted layout that embeds a toolbar include and three ID'd views, and it has
 * no variables of its own. The static tables tell mapBindings which of the five slots each view or
 * include fills. The constructor casts the slots into the base fields, and rebinding only clears a
 * dirty flag before passing the work to the nested toolbar binding.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class OfflineStateInterstitialBindingImpl extends OfflineStateInterstitialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 is the root CoordinatorLayout, 1 is the included toolbar binding, and 2 to 4
    // are the image, header and description views.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The image ID comes from a different package's R class than the other two IDs.
    sViewsWithIds.put(com.appboy.ui.R.id.image, 2);
    sViewsWithIds.put(R.id.empty_state_header, 3);
    sViewsWithIds.put(R.id.empty_state_description, 4);
  }

  @NonNull
  private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView0;
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;

  public OfflineStateInterstitialBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private OfflineStateInterstitialBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked; the array indexes passed here
    // match the slot numbers in sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[1];
    // Registering the toolbar as a contained binding ties its lifecycle to this binding.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding has; it stands for a full rebind.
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
    // Pending work in the nested toolbar counts as pending for this binding.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable ID is reported as set, even though nothing is stored.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Rebinding only passes through to the toolbar, because this layout has no expressions of its
    // own.
    executeBindingsOn(mboundView0);
  }
  // 0x1: full rebind; starts with all bits set
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
