/*
 * Drives a customer row by passing five inputs into the included client-item binding. Each setter
 * stores its value, sets its own dirty bit (hint 0x2, customer 0x4, bulk 0x8, amount owed 0x10,
 * checked 0x20) and schedules a rebind. executeBindings reads and clears the bits under a lock,
 * then forwards only the values whose own bit or the full-refresh bit 0x40 is set. The nested
 * binding is invalidated along with this one, counted in hasPendingBindings and run at the end of
 * each pass, so its pending work is flushed in the same pass.
 */
package com.evmemex.app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.datastore.model.Customer;
import com.evmemex.datastore.model.CustomerExtKt;

public class ListItemCustomerBindingImpl extends ListItemCustomerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are two bound views: the root at index 0 and the included client-item layout at index
    // 1, which the private constructor casts to its binding type.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"include_list_item_client_generic"},
            new int[] {1},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_list_item_client_generic});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ListItemCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      @SuppressWarnings("UnusedParameters") Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.evmemex.app.databinding.IncludeListItemClientGenericBinding) bindings[1]
        );
    setContainedBinding(this.clientItem);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    // The child also gets a full refresh, because this pass forwards values into it but does not
    // rerun its own bindings by itself.
    clientItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (clientItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The boolean casts below unbox their argument, so passing null for ID 114, 20, 10 or 133
    // throws a NullPointerException. Unknown IDs return false.
    if (114 == variableId) {
      setHintVisible((boolean) variable);
    }
    else if (37 == variableId) {
      setCustomer((com.evmemex.datastore.model.Customer) variable);
    }
    else if (20 == variableId) {
      setBulkEnabled((boolean) variable);
    }
    else if (10 == variableId) {
      setAmountOwedVisible((boolean) variable);
    }
    else if (133 == variableId) {
      setIsChecked((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHintVisible(boolean HintVisible) {
    this.mHintVisible = HintVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }

  @Override
  public void setCustomer(@Nullable Customer Customer) {
    this.mCustomer = Customer;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  public void setBulkEnabled(boolean BulkEnabled) {
    this.mBulkEnabled = BulkEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setAmountOwedVisible(boolean AmountOwedVisible) {
    this.mAmountOwedVisible = AmountOwedVisible;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  public void setIsChecked(boolean IsChecked) {
    this.mIsChecked = IsChecked;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(133);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hintVisible = mHintVisible;
    Customer customer = mCustomer;
    boolean bulkEnabled = mBulkEnabled;
    boolean amountOwedVisible = mAmountOwedVisible;
    boolean isChecked = mIsChecked;
    java.lang.CharSequence clientPaymentHintText = null;
    java.lang.CharSequence clientAmountOwedText = null;
    java.lang.CharSequence customerEmail = null;
    java.lang.String customerDisplayText = null;
    boolean customerHasEmail = false;
    boolean clientPaymentHintTextNotEmpty = false;
    boolean hintVisibleClientPaymentHintTextNotEmpty = false;

    // Records which way hintVisible went, as bit 0x100 for true or 0x80 for false. Only the true
    // branch needs the customer's hint text checked below.
    if ((dirtyFlags & 0x46L) != 0) {
        if(hintVisible) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
    }
    if ((dirtyFlags & 0x44L) != 0) {

        // read customer.clientPaymentHintText
        clientPaymentHintText = CustomerExtKt.getClientPaymentHintText(customer);
        // read customer.clientAmountOwedText
        clientAmountOwedText = CustomerExtKt.getClientAmountOwedText(customer);

        if (customer != null) {
          // read customer.email
          customerEmail = customer.getCustomerEmail();
          // read customer.getDisplayText()
          customerDisplayText = customer.getGetDisplayText();
        }

        // read !TextUtils.isEmpty(customer.email)
        customerHasEmail = !TextUtils.isEmpty(customerEmail);
    }
    // This reread is needed when only hintVisible changed. In that case the 0x44 block is skipped,
    // and clientPaymentHintText would otherwise still be null.
    if ((dirtyFlags & 0x100L) != 0) {

        // read customer.clientPaymentHintText
        clientPaymentHintText = CustomerExtKt.getClientPaymentHintText(customer);
        // read !TextUtils.isEmpty(customer.clientPaymentHintText)
        clientPaymentHintTextNotEmpty = !TextUtils.isEmpty(clientPaymentHintText);
    }
    // For example, hintVisible true with an empty hint text gives false, and hintVisible false
    // gives false without looking at the text, so the hint shows only when both conditions hold.
    if ((dirtyFlags & 0x46L) != 0) {

        // read hintVisible ? !TextUtils.isEmpty(customer.clientPaymentHintText) : false
        hintVisibleClientPaymentHintTextNotEmpty = ((hintVisible) ? (clientPaymentHintTextNotEmpty) : false);
    }
    // Description, subline, amount owed and hint are pushed only when the customer changed or on a
    // full refresh. A null customer gives null display text and email, so customerHasEmail is
    // false and the subline is hidden.
    if ((dirtyFlags & 0x44L) != 0) {

      this.clientItem.setDescription(customerDisplayText);
      this.clientItem.setSubLine(customerEmail);
      this.clientItem.setSubLineVisible(customerHasEmail);
      this.clientItem.setAmountOwed(clientAmountOwedText);
      this.clientItem.setHint(clientPaymentHintText);
    }
    if ((dirtyFlags & 0x50L) != 0) {

      this.clientItem.setAmountOwedVisible(amountOwedVisible);
    }
    if ((dirtyFlags & 0x46L) != 0) {

      this.clientItem.setHintVisible(hintVisibleClientPaymentHintTextNotEmpty);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      this.clientItem.setIsChecked(isChecked);
    }
    if ((dirtyFlags & 0x48L) != 0) {

      this.clientItem.setBulkEnabled(bulkEnabled);
    }
    // Runs the child's pending bindings now, so the values set on it above reach its views in this
    // same pass.
    executeBindingsOn(clientItem);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
