/*
 * Base binding for the image preview page that holds the delete button and two bindable values,
 * deletable and file. The subclass implements the setters to record a change and schedule a
 * rebind. The getters return the last value set, or false and null before any call.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.File;

/**
 * Image preview page with an optional delete button.
 */
public abstract class PageImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @Bindable
  protected boolean mDeletable;

  @Bindable
  protected File mFile;

  protected PageImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
  }

  public abstract void setDeletable(boolean deletable);

  public boolean getDeletable() {
    return mDeletable;
  }

  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    return mFile;
  }
}
