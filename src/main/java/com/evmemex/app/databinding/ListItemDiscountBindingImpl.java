/*
 * Shows a document's discount in a row by forwarding values to the included discount widget
 * binding. setDocument stores the document, sets dirty bit 0x2 and schedules a rebind, while a
 * full refresh sets bit 0x4 instead. executeBindings reads and clears the bits under a lock. When
 * 0x2 or 0x4 is set, it derives the discount info and type from the document. It sends the fixed
 * hint and inline mode only on a full refresh, then runs the widget's own pending bindings.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.datastore.model.Document;
import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.DiscountInfo;

public class ListItemDiscountBindingImpl extends ListItemDiscountBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"widget_discount"},
            new int[] {1},
            new int[] {com.evmemex.invoice2goplus.R.layout.widget_discount});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * The value -1 marks everything dirty until the constructor's invalidateAll resets it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ListItemDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      @SuppressWarnings("UnusedParameters") Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.evmemex.app.databinding.WidgetDiscountBinding) bindings[1]
        );
    setContainedBinding(this.invoiceItemDiscount);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    invoiceItemDiscount.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (invoiceItemDiscount.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // ID 61 is the only variable this row accepts; any other ID returns false.
    if (61 == variableId) {
      setDocument((Document) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDocument(@Nullable Document Document) {
    this.mDocument = Document;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evmemex.datastore.model.Document document = mDocument;
    java.lang.String widgetDiscountLabelTextDiscountDialogTitleWidgetDiscountLabelTextDiscountDialogTitle1 = null;
    com.evmemex.datastore.model.Discount content = null;
    com.evmemex.datastore.model.Discount.DiscountType contentDiscountInfoType = null;
    com.evmemex.datastore.model.Document.Content documentContent = null;
    DiscountInfo docontentdiscountdiscountInfo = null;

    if ((dirtyFlags & 0x6L) != 0) {


        // Each step of document.content.discount is guarded, so a null document or null content
        // leaves content null. toDiscountInfo is still called, with null.
        if (document != null) {
          // read document.content
          documentContent = document.getContent();
        }


        if (documentContent != null) {
          // read document.content.discount
          content = documentContent.getDiscount();
        }
        // read com.evmemex.datastore.model.DiscountExtKt.toDiscountInfo(document.content.discount)
        docontentdiscountdiscountInfo = com.evmemex.datastore.model.DiscountExtKt.toDiscountInfo(content);


        // The type is read only from non-null discount info; otherwise the widget receives a null
        // type along with the null info.
        if (docontentdiscountdiscountInfo != null) {
          // read com.evmemex.datastore.model.DiscountExtKt.toDiscountInfo(document.content.discount).type
          contentDiscountInfoType = docontentdiscountdiscountInfo.getType();
        }
    }
    // The title string and the inline flag do not depend on the document, so they are set only on
    // a full refresh. For example, a later setDocument sets only 0x2 and leaves the hint as it
    // was.
    if ((dirtyFlags & 0x4L) != 0) {


        // read @string/discount_dialog_title
        widgetDiscountLabelTextDiscountDialogTitleWidgetDiscountLabelTextDiscountDialogTitle1 = getRoot().getResources().getString(R.string.discount_dialog_title);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.invoiceItemDiscount.setDocument(document);
      this.invoiceItemDiscount.setDiscountInfo(docontentdiscountdiscountInfo);
      this.invoiceItemDiscount.setDiscountType(contentDiscountInfoType);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.invoiceItemDiscount.setHint(widgetDiscountLabelTextDiscountDialogTitleWidgetDiscountLabelTextDiscountDialogTitle1);
      this.invoiceItemDiscount.setIsInline(true);
    }
    // Flushes the widget's pending bindings so the values forwarded above reach its views in this
    // pass.
    executeBindingsOn(invoiceItemDiscount);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
