/*
 * Holds the view handles of the feedback survey page, whose layout has no variables, and offers
 * static inflation entry points. Both inflate overloads end in the data binding library's internal
 * inflation of the page_feedback_survey layout. The shorter overload supplies the app-wide default
 * binding component. Callers reach the toolbar, the title texts, the question list and the submit
 * button through the public fields.
 */
package com.evmemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML;
import com.evmemex.invoice2goplus.R;

public abstract class PageFeedbackSurveyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Root view of the layout; the subclass takes it from slot 0.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView feedbackQuestions;

  @NonNull
  public final TextView feedbackSubtitle;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final HighEmphasisActionButtonXML submitButton;

  @NonNull
  public final MaterialToolbar toolbar;

  protected PageFeedbackSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout container, RecyclerView feedbackQuestions, TextView feedbackSubtitle,
      TextView feedbackTitle, HighEmphasisActionButtonXML submitButton,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.feedbackQuestions = feedbackQuestions;
    this.feedbackSubtitle = feedbackSubtitle;
    this.feedbackTitle = feedbackTitle;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PageFeedbackSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageFeedbackSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with a null root and attachToRoot false,
    // the returned view tree is detached.
    return ViewDataBinding.<PageFeedbackSurveyBinding>inflateInternal(inflater, R.layout.page_feedback_survey, root, attachToRoot, component);
  }
}
