/*
 * Declares the bound view of a document-signing page. It has three included title/subtitle/image
 * rows, for the client signature, the company signature and the declaration, plus the Document
 * they show. A concrete subclass supplies setDocument and the binding logic.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;

public abstract class PageDocumentSignBinding extends ViewDataBinding {

  @NonNull
  public final IncludeTitleSubtitleImageViewBinding clientSignature;

  @NonNull
  public final IncludeTitleSubtitleImageViewBinding companySignature;

  @NonNull
  public final IncludeTitleSubtitleImageViewBinding declaration;

  /**
   * Document last passed to setDocument. It is null until set, and getDocument and the subclass's
   * rebind read it back.
   */
  protected Document mDocument;

  protected PageDocumentSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleSubtitleImageViewBinding clientSignature,
      IncludeTitleSubtitleImageViewBinding companySignature,
      IncludeTitleSubtitleImageViewBinding declaration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientSignature = clientSignature;
    this.companySignature = companySignature;
    this.declaration = declaration;
  }

  public abstract void setDocument(@Nullable Document document);

  @Nullable
  public Document getDocument() {
    return mDocument;
  }
}
