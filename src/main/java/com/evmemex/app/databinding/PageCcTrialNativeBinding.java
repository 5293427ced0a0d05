/*
 * Declares the four views of a trial offer page and inflates its layout through data binding. The
 * three-argument inflate calls the four-argument one with the default binding component.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;

/**
 * Trial offer page: title, subtitle, the purchase button and its info line.
 */
public abstract class PageCcTrialNativeBinding extends ViewDataBinding {
  @NonNull
  public final HighEmphasisActionButtonXML cta1;

  @NonNull
  public final TextView ctaInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  protected PageCcTrialNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HighEmphasisActionButtonXML cta1,
      TextView ctaInfo, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cta1 = cta1;
    this.ctaInfo = ctaInfo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static PageCcTrialNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered as the default through DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageCcTrialNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the trial page layout and returns the binding type mapped to it;
    // with attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<PageCcTrialNativeBinding>inflateInternal(inflater, R.layout.page_cc_trial_native, root, attachToRoot, component);
  }
}
