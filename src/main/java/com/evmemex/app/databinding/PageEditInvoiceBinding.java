/*
 * Declares typed handles for the views of an editing screen built around a Document: a collapsing
 * app bar, an element list, an add button, a floating action bar, a status lozenge, an upload bar
 * and a nested balance binding. It also declares seven bound inputs. A generated subclass supplies
 * the views through the constructor and implements the setters that carry the inputs into views.
 * Each input is a reference or boxed type, and every setter accepts null.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evmemex.datastore.model.Document;
import com.evmemex.widget.FloatingActionBar;
import com.evmemex.widget.LozengeView;

public abstract class PageEditInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * A nested binding for an included layout rather than a View; its views are reached through its
   * own fields.
   */
  @NonNull
  public final IncludeBreakdownTotalBinding balanceContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RelativeLayout containerEditDetails;

  @NonNull
  public final ImageView containerEditDetailsPencil;

  @NonNull
  public final TextView containerEditDetailsSubtitle;

  @NonNull
  public final TextView containerEditDetailsTitle;

  @NonNull
  public final RecyclerView elementsList;

  @NonNull
  public final FloatingActionButton fabAddItem;

  @NonNull
  public final FloatingActionBar floatingActionBar;

  @NonNull
  public final LozengeView statusLozenge;

  @NonNull
  public final FrameLayout subpageContainer;

  @NonNull
  public final FrameLayout uploadBar;

  protected CharSequence mUploadText;

  /**
   * Boxed Boolean, so null is a possible third state besides true and false.
   */
  protected Boolean mEmailTrackingEnabled;

  /**
   * The Document whose data the implementation binds into the screen; may be null.
   */
  protected Document mDocument;

  /**
   * Boxed Integer; unboxing it while null would throw NullPointerException.
   */
  protected Integer mUploadProgress;

  protected Boolean mUploading;

  protected Boolean mIsRecurring;

  protected Boolean mIsOnline;

  /**
   * Parameters arrive already cast by the subclass, in its slot order; _localFieldCount is how
   * many observable fields that subclass tracks.
   */
  protected PageEditInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, IncludeBreakdownTotalBinding balanceContainer,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout container,
      RelativeLayout containerEditDetails, ImageView containerEditDetailsPencil,
      TextView containerEditDetailsSubtitle, TextView containerEditDetailsTitle,
      RecyclerView elementsList, FloatingActionButton fabAddItem, FloatingActionBar floatingActionBar,
      LozengeView statusLozenge, FrameLayout subpageContainer, Toolbar toolbar,
      FrameLayout uploadBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.balanceContainer = balanceContainer;
    // Registers the included binding as a child of this one so its pending bindings execute
    // together with the parent's; it uses the field just assigned, so it must follow that
    // assignment.
    setContainedBinding(this.balanceContainer);
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.containerEditDetails = containerEditDetails;
    this.containerEditDetailsPencil = containerEditDetailsPencil;
    this.containerEditDetailsSubtitle = containerEditDetailsSubtitle;
    this.containerEditDetailsTitle = containerEditDetailsTitle;
    this.elementsList = elementsList;
    this.fabAddItem = fabAddItem;
    this.floatingActionBar = floatingActionBar;
    this.statusLozenge = statusLozenge;
    this.subpageContainer = subpageContainer;
    this.uploadBar = uploadBar;
  }

  /**
   * Each setter below takes a nullable value, and an implementation that unboxes a null Boolean or
   * Integer input would throw.
   */
  public abstract void setUploadText(@Nullable CharSequence uploadText);

  public abstract void setEmailTrackingEnabled(@Nullable Boolean emailTrackingEnabled);

  public abstract void setDocument(@Nullable Document document);

  public abstract void setUploadProgress(@Nullable Integer uploadProgress);

  /**
   * Upload-related inputs: this flag, the progress value and the text are set separately, so any
   * combination of them may be null at a given moment.
   */
  public abstract void setUploading(@Nullable Boolean uploading);

  public abstract void setIsRecurring(@Nullable Boolean isRecurring);

  public abstract void setIsOnline(@Nullable Boolean isOnline);
}
