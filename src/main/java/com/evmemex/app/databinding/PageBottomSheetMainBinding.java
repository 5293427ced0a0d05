package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Bottom sheet host page: a dismiss area behind the sheet and the card that hosts the child
 * router.
 */
public abstract class PageBottomSheetMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final MaterialCardView bottomSheetContent;

  @NonNull
  public final FrameLayout dismiss;

  protected PageBottomSheetMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheet,
      MaterialCardView bottomSheetContent,
      FrameLayout dismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetContent = bottomSheetContent;
    this.dismiss = dismiss;
  }
}
