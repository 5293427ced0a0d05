/*
 * Abstract data-binding base that declares no views or variables and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemAttachmentCameraBinding extends ViewDataBinding {

  protected ListItemAttachmentCameraBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
