/*
 * Abstract data-binding class for the page_offers layout: two call-to-action buttons, a container,
 * an image, and overview and title text. The subclass constructor fills the final fields from the
 * mapped views. Both inflate overloads build the binding through ViewDataBinding.inflateInternal
 * for R.layout.page_offers.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.gemini.interop.MediumEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;

public abstract class PageOffersBinding extends ViewDataBinding {
  @NonNull
  public final HighEmphasisActionButtonXML buttonCta1;

  @NonNull
  public final MediumEmphasisActionButtonXML buttonCta2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView overview;

  @NonNull
  public final TextView title;

  /**
   * The view parameters come after the three base-class arguments, so a subclass must pass the
   * mapped views in exactly this order.
   */
  protected PageOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HighEmphasisActionButtonXML buttonCta1, MediumEmphasisActionButtonXML buttonCta2,
      ConstraintLayout container, ImageView image, TextView overview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCta1 = buttonCta1;
    this.buttonCta2 = buttonCta2;
    this.container = container;
    this.image = image;
    this.overview = overview;
    this.title = title;
  }

  @NonNull
  public static PageOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, so when attachToRoot is true the inflated
    // view is added to root there.
    return ViewDataBinding.<PageOffersBinding>inflateInternal(inflater, R.layout.page_offers, root, attachToRoot, component);
  }
}
