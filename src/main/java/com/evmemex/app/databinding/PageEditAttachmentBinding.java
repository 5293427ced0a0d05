/*
 * Base binding for the attachment edit page. It exposes an included large text input for the
 * description, an included image preview widget and a title text field, and holds the attachment
 * that a subclass binds through setAttachment.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;
import com.evmemex.rebar.ui.components.textfield.TextField;

public abstract class PageEditAttachmentBinding extends ViewDataBinding {

  @NonNull
  public final IncludeInputTextLargeBinding description;

  @NonNull
  public final WidgetAttachmentImageBinding imagePreview;

  @NonNull
  public final TextField title;

  /**
   * Attachment last given to setAttachment; it is null until set and getAttachment returns it.
   */
  protected Document.Content.Attachment mAttachment;

  protected PageEditAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeInputTextLargeBinding description, WidgetAttachmentImageBinding imagePreview,
      TextField title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imagePreview = imagePreview;
    this.title = title;
  }

  public abstract void setAttachment(@Nullable Document.Content.Attachment attachment);

  @Nullable
  public Document.Content.Attachment getAttachment() {
    return mAttachment;
  }
}
