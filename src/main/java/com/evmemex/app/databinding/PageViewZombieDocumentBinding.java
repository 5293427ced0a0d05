/*
 * Declares the typed view fields and bindable state of the zombie document page, and leaves the
 * setters that store state and schedule a rebind to a subclass. The constructor takes views the
 * subclass has already located and cast. The getters read back the protected fields the setters
 * write, so their values change only through those setters. The subclass then reads the same
 * fields on its next binding pass to decide visibility and label texts.
 */
package com.evmemex.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;

public abstract class PageViewZombieDocumentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final TextView createdLabel;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final FrameLayout rendererContainer;

  @NonNull
  public final FrameLayout subpageContainer;

  @NonNull
  public final TextView unsupportedDocAction;

  @NonNull
  public final TextView unsupportedDocMessage;

  /**
   * Each of these four fields is written by its setter in the subclass and read there on the next
   * binding pass.
   */
  @Bindable
  protected boolean mUnsupportedDoc;

  /**
   * Has no abstract setter here; the subclass adds setPreviewIsFullScreen, reachable through
   * setVariable.
   */
  @Bindable
  protected boolean mPreviewIsFullScreen;

  @Bindable
  protected boolean mIsOnline;

  @Bindable
  protected Document mDocument;

  /**
   * _localFieldCount is handed to ViewDataBinding for observable-field tracking; the subclass
   * passes zero.
   */
  protected PageViewZombieDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, Button btnDelete, Button btnKeep, TextView btnPreview,
      TextView createdLabel, TextView numberLabel, FrameLayout rendererContainer,
      FrameLayout subpageContainer, TextView unsupportedDocAction,
      TextView unsupportedDocMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnDelete = btnDelete;
    this.btnKeep = btnKeep;
    this.btnPreview = btnPreview;
    this.createdLabel = createdLabel;
    this.numberLabel = numberLabel;
    this.rendererContainer = rendererContainer;
    this.subpageContainer = subpageContainer;
    this.unsupportedDocAction = unsupportedDocAction;
    this.unsupportedDocMessage = unsupportedDocMessage;
  }

  public abstract void setUnsupportedDoc(boolean unsupportedDoc);

  public abstract void setIsOnline(boolean isOnline);

  public abstract void setDocument(Document document);

  public boolean getUnsupportedDoc() {
    return mUnsupportedDoc;
  }

  public boolean getPreviewIsFullScreen() {
    return mPreviewIsFullScreen;
  }

  public boolean getIsOnline() {
    return mIsOnline;
  }

  /**
   * Null until setDocument is called.
   */
  @Nullable
  public Document getDocument() {
    return mDocument;
  }
}
