/*
 * Holds the attachment model shown in a document editor row. The getter returns the stored value,
 * and the subclass setter stores a new one and schedules the update of the image and texts.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;

/**
 * Attachment row of the document editor.
 */
public abstract class ListItemInvoiceAttachmentBinding extends ViewDataBinding {
  /**
   * May be null, and the subclass then passes null for the file, title and description.
   */
  @Bindable
  protected Document.Content.Attachment mAttachment;

  protected ListItemInvoiceAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAttachment(@Nullable Document.Content.Attachment attachment);

  @Nullable
  public Document.Content.Attachment getAttachment() {
    return mAttachment;
  }
}
