/*
 * Data-binding base for the refer-a-friend page. It exposes the share button, the container and
 * two text views, and holds a ReferAFriendResponse variable for subclasses. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with the page_referafriend layout.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;
import com.evmemex.network.response.ReferAFriendResponse;

public abstract class PageReferafriendBinding extends ViewDataBinding {
  @NonNull
  public final HighEmphasisActionButtonXML buttonShare;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView overview;

  @NonNull
  public final TextView title;

  /**
   * Stored by subclasses. This base class never reads it.
   */
  protected ReferAFriendResponse mResponse;

  protected PageReferafriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HighEmphasisActionButtonXML buttonShare, LinearLayout container, TextView overview,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShare = buttonShare;
    this.container = container;
    this.overview = overview;
    this.title = title;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless the app has set one.
   */
  @NonNull
  public static PageReferafriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageReferafriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout into root as requested and returns the binding created
    // for it. The cast relies on that binding being of this type.
    return (PageReferafriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_referafriend, root, attachToRoot, _bindingComponent);
  }
}
