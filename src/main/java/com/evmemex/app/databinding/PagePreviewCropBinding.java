/*
 * Data-binding base for a crop preview screen, holding a CropImageView, an included toolbar
 * binding, and a File variable that subclasses store and apply.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.File;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class PagePreviewCropBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final IncludeToolbarBinding header;

  protected File mFile;

  protected PagePreviewCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropView, IncludeToolbarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.header = header;
  }

  /**
   * Implementations store the file and schedule a rebind. Null is accepted.
   */
  public abstract void setFile(@Nullable File file);
}
