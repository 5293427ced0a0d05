/*
 * Holds typed references to the views of a navigation drawer account header layout, so callers
 * reach each view through a field instead of looking it up by id. A subclass resolves the views
 * and passes them to the protected constructor. That constructor hands the root view and local
 * field count to ViewDataBinding and then stores each view in its final field.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.materialdrawer.view.BezelImageView;

public abstract class DrawerAccountHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout materialDrawerAccountHeader;

  @NonNull
  public final ImageView materialDrawerAccountHeaderBackground;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderCurrent;

  @NonNull
  public final TextView materialDrawerAccountHeaderEmail;

  @NonNull
  public final TextView materialDrawerAccountHeaderName;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderSmallFirst;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderSmallSecond;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderSmallThird;

  @NonNull
  public final LinearLayout materialDrawerAccountHeaderTextSection;

  @NonNull
  public final ImageView materialDrawerAccountHeaderTextSwitcher;

  @NonNull
  public final ImageView paperplane;

  @NonNull
  public final TextView sendFeedback;

  /**
   * Parameters arrive in the same order as the fields they fill, and the subclass chooses which
   * view goes to each. Swapping two arguments of the same type would compile and bind the wrong
   * view.
   */
  protected DrawerAccountHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout materialDrawerAccountHeader,
      ImageView materialDrawerAccountHeaderBackground,
      BezelImageView materialDrawerAccountHeaderCurrent, TextView materialDrawerAccountHeaderEmail,
      TextView materialDrawerAccountHeaderName,
      BezelImageView materialDrawerAccountHeaderSmallFirst,
      BezelImageView materialDrawerAccountHeaderSmallSecond,
      BezelImageView materialDrawerAccountHeaderSmallThird,
      LinearLayout materialDrawerAccountHeaderTextSection,
      ImageView materialDrawerAccountHeaderTextSwitcher, ImageView paperplane, TextView sendFeedback) {
    // Java requires the superclass to be set up before any field is assigned. _localFieldCount
    // tells ViewDataBinding how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.materialDrawerAccountHeader = materialDrawerAccountHeader;
    this.materialDrawerAccountHeaderBackground = materialDrawerAccountHeaderBackground;
    this.materialDrawerAccountHeaderCurrent = materialDrawerAccountHeaderCurrent;
    this.materialDrawerAccountHeaderEmail = materialDrawerAccountHeaderEmail;
    this.materialDrawerAccountHeaderName = materialDrawerAccountHeaderName;
    this.materialDrawerAccountHeaderSmallFirst = materialDrawerAccountHeaderSmallFirst;
    this.materialDrawerAccountHeaderSmallSecond = materialDrawerAccountHeaderSmallSecond;
    this.materialDrawerAccountHeaderSmallThird = materialDrawerAccountHeaderSmallThird;
    this.materialDrawerAccountHeaderTextSection = materialDrawerAccountHeaderTextSection;
    this.materialDrawerAccountHeaderTextSwitcher = materialDrawerAccountHeaderTextSwitcher;
    this.paperplane = paperplane;
    this.sendFeedback = sendFeedback;
  }
}
