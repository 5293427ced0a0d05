/*
 * Forwards a label and a document's discount to the included discount widget binding. setLabel
 * sets dirty bit 0x2, setDocument sets 0x4 and invalidateAll sets 0x8 for a full refresh, each
 * followed by a scheduled rebind. executeBindings reads and clears the bits under a lock, then
 * pushes values by bit. The document, discount info and type go for 0x4 or 0x8, the label for 0x2
 * or 0x8, and the fixed hint and inline mode only for 0x8. It then runs the widget's own pending
 * bindings.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.datastore.model.Document;
import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.DiscountInfo;

public class ListItemDiscountForDocumentBindingImpl extends ListItemDiscountForDocumentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"widget_discount_for_document"},
            new int[] {1},
            new int[] {com.evmemex.invoice2goplus.R.layout.widget_discount_for_document});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * The value -1 reports pending work until invalidateAll in the constructor sets it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public ListItemDiscountForDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemDiscountForDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      @SuppressWarnings("UnusedParameters") Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.evmemex.app.databinding.WidgetDiscountForDocumentBinding) bindings[1]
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
        mDirtyFlags = 0x8L;
    }
    // The widget is invalidated along with this row, so its own bindings rerun too.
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
    // Both IDs route to the typed setters. A label that is not a CharSequence fails the cast with
    // a ClassCastException, and unknown IDs return false.
    if (154 == variableId) {
      setLabel((java.lang.CharSequence) variable);
    }
    else if (61 == variableId) {
      setDocument((Document) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable java.lang.CharSequence Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  public void setDocument(@Nullable Document Document) {
    this.mDocument = Document;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
    java.lang.CharSequence label = mLabel;
    com.evmemex.datastore.model.Document document = mDocument;
    java.lang.String widgetDiscountLabelTextDiscountDialogTitleWidgetDiscountLabelTextDiscountDialogTitle1 = null;
    com.evmemex.datastore.model.Discount content = null;
    com.evmemex.datastore.model.Discount.DiscountType contentDiscountInfoType = null;
    com.evmemex.datastore.model.Document.Content documentContent = null;
    DiscountInfo docontentdiscountdiscountInfo = null;

    // Mask 0xc covers a document change (0x4) and a full refresh (0x8). A null document or null
    // content leaves the discount null, and toDiscountInfo is still called with it.
    if ((dirtyFlags & 0xcL) != 0) {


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


        // The type is read only from non-null info, so the widget gets null info and a null type
        // together.
        if (docontentdiscountdiscountInfo != null) {
          // read com.evmemex.datastore.model.DiscountExtKt.toDiscountInfo(document.content.discount).type
          contentDiscountInfoType = docontentdiscountdiscountInfo.getType();
        }
    }
    // The hint comes from a string resource that depends on neither variable, so it is loaded only
    // on a full refresh.
    if ((dirtyFlags & 0x8L) != 0) {


        // read @string/discount_dialog_title
        widgetDiscountLabelTextDiscountDialogTitleWidgetDiscountLabelTextDiscountDialogTitle1 = getRoot().getResources().getString(R.string.discount_dialog_title);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.invoiceItemDiscount.setDocument(document);
      this.invoiceItemDiscount.setDiscountInfo(docontentdiscountdiscountInfo);
      this.invoiceItemDiscount.setDiscountType(contentDiscountInfoType);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      this.invoiceItemDiscount.setHint(widgetDiscountLabelTextDiscountDialogTitleWidgetDiscountLabelTextDiscountDialogTitle1);
      this.invoiceItemDiscount.setIsInline(true);
    }
    // Mask 0xa covers a label change or a full refresh. For example, setLabel alone leaves only
    // 0x2, so only this call runs and the document-derived values are not recomputed.
    if ((dirtyFlags & 0xaL) != 0) {

      this.invoiceItemDiscount.setLabel(label);
    }
    // Runs the widget's pending bindings so the values set above reach its views in this pass.
    executeBindingsOn(invoiceItemDiscount);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
