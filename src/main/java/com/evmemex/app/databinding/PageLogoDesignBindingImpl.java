/*
 * Binds the logo design page: it passes the Logo's assets URI to DatabindingKt.loadImageUrl for
 * the preview view and forwards each binding pass to an included toolbar. setLogo stores the
 * value, sets a dirty bit and requests a rebind. executeBindings later snapshots and clears the
 * bits and does only the work they cover. The static tables tell mapBindings which slot each
 * included or id'd view goes into, and the constructor reads those slots back.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmemex.invoice2goplus.R;
import com.evmemex.js.JS;
import com.evmemex.widget.DatabindingKt;

public class PageLogoDesignBindingImpl extends PageLogoDesignBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root, 1 the logo preview, 2 the included toolbar binding and 3 the
    // list, matching the casts in the private constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {2},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list, 3);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  private final IncludeToolbarBinding includeToolbarBinding;

  public PageLogoDesignBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PageLogoDesignBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 supplies the list and slot 1 the preview. The local field count of zero matches
    // onFieldChange, which returns false for every id.
    super(bindingComponent, root, 0, (RecyclerView) bindings[3], (ImageView) bindings[1]
      );
    this.logoPreview.setTag(null);
    this.includeToolbarBinding = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[2];
    setContainedBinding(this.includeToolbarBinding);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 from setLogo is absorbed into the full
        // refresh; the refresh's mask of 0x3 covers the logo anyway.
        mDirtyFlags = 0x2L;
    }
    includeToolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeToolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (167 == variableId) {
      setLogo((JS.Rendering.Logo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLogo(@Nullable JS.Rendering.Logo Logo) {
    this.mLogo = Logo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(167);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    JS.Rendering.Logo logo = mLogo;
    java.lang.String logoAssetsUriStr = null;
    // Mask 0x3 fires on a setLogo call (0x1) or a full invalidation (0x2). A null Logo leaves the
    // URI string null, and that null is still passed to loadImageUrl.
    if ((dirtyFlags & 0x3L) != 0) {



        if (logo != null) {
          // read logo.assetsUri
          logoAssetsUriStr = logo.getAssetsUri();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      DatabindingKt.loadImageUrl(this.logoPreview, logoAssetsUriStr, 0.0f, null, null);
    }
    executeBindingsOn(includeToolbarBinding);
  }

  /* flag mapping
      flag 0 (0x1L): logo
      flag 1 (0x2L): null
    flag mapping end*/
}
