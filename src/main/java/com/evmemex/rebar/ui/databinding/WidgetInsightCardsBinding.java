/*
 * Gives typed access to the insight card layout's seven required children: four Guidelines and
 * three MaterialTextViews (title, value and extra info). inflate puts the layout's views into a
 * supplied parent and binds that parent, making it the root. bind may also be used alone on an
 * existing view tree. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first absent id, so a returned binding always carries every
 * view.
 */
package com.evmemex.rebar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evmemex.rebar.ui.R;

public final class WidgetInsightCardsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final MaterialTextView extraInfo;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final MaterialTextView value;

  /**
   * Private and reached only from bind after all seven lookups succeed, so every field is non-null
   * once built.
   */
  private WidgetInsightCardsBinding(@NonNull View rootView, @NonNull Guideline bottomGuide,
      @NonNull Guideline endGuide, @NonNull MaterialTextView extraInfo,
      @NonNull Guideline startGuide, @NonNull MaterialTextView titleText,
      @NonNull Guideline topGuide, @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.extraInfo = extraInfo;
    this.startGuide = startGuide;
    this.titleText = titleText;
    this.topGuide = topGuide;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInsightCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at run time what @NonNull only declares: a null parent fails here with "parent" as
    // the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent by this call, so bind below searches parent rather than the
    // dropped return value.
    inflater.inflate(R.layout.widget_insight_cards, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetInsightCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The guide ids here are camelCase (bottomGuide, endGuide, startGuide, topGuide), while
      // extra_info, title_text and value are snake_case. The layout must declare exactly these
      // names, or the matching lookup breaks out of the block.
      id = R.id.bottomGuide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.extra_info;
      MaterialTextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new WidgetInsightCardsBinding(rootView, bottomGuide, endGuide, extraInfo, startGuide,
          titleText, topGuide, value);
    }
    // For example, a layout lacking value passes the first six checks and arrives here with id
    // equal to R.id.value. The message then ends with its "package:id/value" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
