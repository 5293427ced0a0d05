/*
 * Binds five page variables to an address page that embeds a large text-input layout. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags under the lock and recomputes only the views whose masks share a set bit.
 * Bit 0x40 marks a full rebind and is part of every mask, so invalidateAll refreshes everything,
 * including the one-time input setup.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.validation.EditTextValidator;
import com.evmemex.widget.DatabindingKt;

public class PageAddressFieldBindingImpl extends PageAddressFieldBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: the include goes inside the view at slot 1 and its binding takes slot 6; slots 7
    // to 9 hold views found only by ID.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
        new String[] {"include_input_text_large"},
        new int[] {6},
        new int[] {R.layout.include_input_text_large});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.offline_message, 7);
    sViewsWithIds.put(R.id.suggestion, 8);
    sViewsWithIds.put(R.id.addresses, 9);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @NonNull
  private final android.view.View mboundView4;

  public PageAddressFieldBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PageAddressFieldBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is declared here, although onFieldChange never reports a change.
    super(bindingComponent, root, 1
        , (com.evmemex.app.databinding.IncludeInputTextLargeBinding) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        );
    // This makes the included input binding follow this binding's lifecycle and rebinds.
    setContainedBinding(this.address);
    // Clearing the tags drops the layout markers used during mapping on views that carry
    // expressions.
    this.container.setTag(null);
    this.loading.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.nearby.setTag(null);
    this.searchNearbyAddresses.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the initial all-ones value with the full-rebind bit alone.
        mDirtyFlags = 0x40L;
    }
    address.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (address.hasPendingBindings()) {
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
    boolean variableSet = true;
      // Each numeric ID matches the one its setter passes to notifyPropertyChanged; an unknown ID
      // returns false.
      if (98 == variableId) {
        // Unboxing means a null or non-Boolean value throws here instead of being ignored.
        setHasData((boolean) variable);
      }
      else if (100 == variableId) {
        setHasPermission((boolean) variable);
      }
      else if (144 == variableId) {
        setIsNearby((boolean) variable);
      }
      else if (265 == variableId) {
        setText((String) variable);
      }
      else if (142 == variableId) {
        setIsLoading((boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setHasData(boolean HasData) {
    this.mHasData = HasData;
    synchronized(this) {
        // Setting a bit under the lock means a rebind already running keeps the bit for the next
        // pass.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  public void setHasPermission(boolean HasPermission) {
    this.mHasPermission = HasPermission;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  @Override
  public void setIsNearby(boolean IsNearby) {
    this.mIsNearby = IsNearby;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(144);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }
  @Override
  public void setIsLoading(boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset together, so a setter called during binding is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean hasData = mHasData;
    boolean hasPermission = mHasPermission;
    boolean isNearby = mIsNearby;
    java.lang.String text = mText;
    boolean isLoading = mIsLoading;
    int viewIsLoadingViewVISIBLEViewGONE = 0;
    int nearbyVisibility = 0;
    int searchNearbyVisibility = 0;

    // 0x60 is isLoading (0x20) or a full rebind (0x40).
    if ((dirtyFlags & 0x60L) != 0) {
      viewIsLoadingViewVISIBLEViewGONE = ((isLoading)) ? (View.VISIBLE) : (View.GONE);
    }
    // 0x4e covers hasData, hasPermission, isNearby and a full rebind. Example: isNearby true,
    // hasPermission true, hasData false makes both rules fail, so both visibilities are GONE.
    if ((dirtyFlags & 0x4eL) != 0) {
      // nearby results are shown only when searching nearby with permission and data
      nearbyVisibility = ((isNearby && hasPermission && hasData)) ? (View.VISIBLE) : (View.GONE);
      // nearby search is offered while permission and data are both missing
      searchNearbyVisibility = ((isNearby && !hasPermission && !hasData)) ? (View.VISIBLE) : (View.GONE);
    }
    // Only a full rebind sets 0x40, so these settings are not repeated when a single variable
    // changes.
    if ((dirtyFlags & 0x40L) != 0) {
      // one-time setup of the address input
      this.address.setExtraInputTypeFlags(8304);
      this.address.setMaxLines(4);
      this.address.setMinLines(3);
      this.address.setValidator(EditTextValidator.GENERIC_TEXT);
      this.address.setSetSelection(Boolean.TRUE);
      DatabindingKt.removeIndeterminatePadding(this.loading, true);
    }
    // 0x50 is text (0x10) or a full rebind.
    if ((dirtyFlags & 0x50L) != 0) {
      this.address.setText(text);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.loading.setVisibility(viewIsLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x4eL) != 0) {
      // This unnamed view is shown and hidden together with the nearby label.
      this.mboundView4.setVisibility(nearbyVisibility);
      this.nearby.setVisibility(nearbyVisibility);
      this.searchNearbyAddresses.setVisibility(searchNearbyVisibility);
    }
    // This rebinds the included input after its properties have been set above.
    executeBindingsOn(address);
  }
  // 0x2 hasData, 0x4 hasPermission, 0x8 isNearby, 0x10 text, 0x20 isLoading, 0x40 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
