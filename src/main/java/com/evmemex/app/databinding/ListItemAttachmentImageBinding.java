/*
 * Base binding for a gallery tile; it holds the image to show and whether the tile is selected,
 * both bindable and set through abstract setters.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.MediaStoreImage;

/**
 * Gallery image tile of the attachment import grid.
 */
public abstract class ListItemAttachmentImageBinding extends ViewDataBinding {
  /**
   * Null until an image is set.
   */
  @Bindable
  protected MediaStoreImage mMediaStoreImage;

  /**
   * Primitive flag, false until setSelected is called.
   */
  @Bindable
  protected boolean mSelected;

  protected ListItemAttachmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMediaStoreImage(@Nullable MediaStoreImage mediaStoreImage);

  @Nullable
  public MediaStoreImage getMediaStoreImage() {
    return mMediaStoreImage;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }
}
