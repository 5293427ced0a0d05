/*
 * Holds one bindable File for an attachment image widget and declares setFile abstract so the
 * subclass can schedule a rebind when the file changes.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.File;

public abstract class WidgetAttachmentImageBinding extends ViewDataBinding {
  @Bindable
  protected File mFile;

  protected WidgetAttachmentImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFile(@Nullable File file);
}
