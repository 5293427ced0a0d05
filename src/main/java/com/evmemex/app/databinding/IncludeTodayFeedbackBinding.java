/*
 * Base binding for the feedback include; it holds the send-feedback button as a public final field
 * so the owning page can label the button and attach its listener.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evmemex.gemini.interop.LowEmphasisActionButtonXML;

/**
 * Feedback prompt under the today list; the caller labels the button.
 */
public abstract class IncludeTodayFeedbackBinding extends ViewDataBinding {
  /**
   * Never null once the subclass constructor passes it in.
   */
  @NonNull
  public final LowEmphasisActionButtonXML sendFeedback;

  protected IncludeTodayFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LowEmphasisActionButtonXML sendFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendFeedback = sendFeedback;
  }
}
