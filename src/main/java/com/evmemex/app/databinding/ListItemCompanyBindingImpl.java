/*
 * Fills a company row from a LoginResponse.CompanyAccount. setCompany stores the account, sets
 * dirty bit 0x1 and schedules a rebind; executeBindings later writes the display name and display
 * expiry into two text views. The dirty bits are read and cleared in one step under a lock on this
 * object, so a change made during a rebind is kept for the next pass. The expiry view is shown
 * only when a display expiry exists.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.network.response.LoginResponse;

public class ListItemCompanyBindingImpl extends ListItemCompanyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Starting at -1 sets every bit, so pending bindings are reported even before the constructor's
   * invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ListItemCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      @SuppressWarnings("UnusedParameters") Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh. executeBindings tests the mask 0x3, so a full refresh
        // reruns every row binding, just as a company change does.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ID 28 is accepted; any other ID returns false so the caller can tell the variable does
    // not belong to this layout.
    if (28 == variableId) {
      setCompany((LoginResponse.CompanyAccount) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCompany(@Nullable LoginResponse.CompanyAccount Company) {
    this.mCompany = Company;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int companyExpiryVisibilityViewVISIBLEViewGONE = 0;
    LoginResponse.CompanyAccount company = mCompany;
    java.lang.CharSequence companyExpiry = null;
    java.lang.CharSequence companyCompanyName = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // read company.expiry
        companyExpiry = com.evmemex.network.CompanyAccountExtKt.getDisplayExpiry(company);
        // read company.companyName
        companyCompanyName = com.evmemex.network.CompanyAccountExtKt.getDisplayCompanyName(company);


        if((dirtyFlags & 0x3L) != 0) {
            if(companyExpiry != null) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read company.expiry != null ? View.VISIBLE : View.GONE
        companyExpiryVisibilityViewVISIBLEViewGONE = ((companyExpiry) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    }
    // For example, a company with no display expiry gives null for companyExpiry, so the second
    // text view gets null text and View.GONE.
    if ((dirtyFlags & 0x3L) != 0) {

      com.evmemex.widget.DatabindingKt.setText(this.mboundView1, companyCompanyName);
      com.evmemex.widget.DatabindingKt.setText(this.mboundView2, companyExpiry);
      this.mboundView2.setVisibility(companyExpiryVisibilityViewVISIBLEViewGONE);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
