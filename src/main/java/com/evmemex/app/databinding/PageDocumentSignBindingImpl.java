/*
 * Binds a Document to the signing page's three included rows. setDocument, or setVariable with id
 * 61, stores the document, sets dirty bit 0x8 and requests a rebind. executeBindings later
 * snapshots the dirty bits under the object's lock. It walks from the document to its content, and
 * then to the settings, both signatures and the company info, with a null check at each step. It
 * pushes titles, subtitles and signature files into the rows and then runs their own pending
 * bindings. invalidateAll (bit 0x10) and hasPendingBindings carry the same state through to all
 * three included bindings.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.datastore.model.Document;
import com.evmemex.invoice2goplus.R;

public class PageDocumentSignBindingImpl extends PageDocumentSignBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Four binding slots. Slot 0 is the root LinearLayout. Slots 1 to 3 are three copies of the
    // same included row layout, which the constructor assigns to declaration (1), clientSignature
    // (2) and companySignature (3).
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_title_subtitle_image_view", "include_title_subtitle_image_view", "include_title_subtitle_image_view"},
        new int[] {1, 2, 3},
        new int[] {R.layout.include_title_subtitle_image_view, R.layout.include_title_subtitle_image_view, R.layout.include_title_subtitle_image_view});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PageDocumentSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns an array indexed by those slots, which
    // the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PageDocumentSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares 3 local fields. bindings[2], [3] and [1] go to clientSignature, companySignature
    // and declaration, in the base constructor's parameter order, so the slot numbers do not
    // follow the field order.
    super(bindingComponent, root, 3
        , (com.evmemex.app.databinding.IncludeTitleSubtitleImageViewBinding) bindings[2]
        , (com.evmemex.app.databinding.IncludeTitleSubtitleImageViewBinding) bindings[3]
        , (com.evmemex.app.databinding.IncludeTitleSubtitleImageViewBinding) bindings[1]
        );
    // Marks each included row as contained in this binding; executeBindings then drives each row
    // through executeBindingsOn.
    setContainedBinding(this.clientSignature);
    setContainedBinding(this.companySignature);
    setContainedBinding(this.declaration);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag left on the root layout after mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first full bind. The mDirtyFlags initializer has already run by now, and
    // invalidateAll replaces its all-ones value with 0x10.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x10 alone triggers the fixed-setup block and, because 0x10
        // lies inside the 0x18 mask, the document-derived block as well, so every row value is
        // recomputed.
        mDirtyFlags = 0x10L;
    }
    declaration.invalidateAll();
    clientSignature.invalidateAll();
    companySignature.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks this binding's own flags under the lock first. The children are then asked in
        // order, and the first pending one returns true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (declaration.hasPendingBindings()) {
        return true;
    }
    if (clientSignature.hasPendingBindings()) {
        return true;
    }
    if (companySignature.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 61 is the document. Any other id changes nothing and returns false, so the
    // caller can tell the variable was not handled here.
    if (61 == variableId) {
      setDocument((com.evmemex.datastore.model.Document) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDocument(@Nullable Document Document) {
    this.mDocument = Document;
    synchronized(this) {
      // ORs in 0x8 so that a full-rebind bit still pending from invalidateAll is kept. For
      // example, 0x10 | 0x8 = 0x18, and one pass then runs both blocks.
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding that property 61 changed, then schedules the rebind.
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A setDocument that arrives while bindings
    // run sets a fresh bit and is picked up on the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String clientSignatureSubtitleFormattedSignatureLabelsDocumentBoolean0 = null;
    com.evmemex.datastore.model.Document.Content.Signature clientSignaturePK = null;
    com.evmemex.datastore.model.Document.Content.Signature companySignaturePK = null;
    com.evmemex.datastore.model.CompanyInfo contentCompanyInfoPK = null;
    java.lang.String contentCompanyInfoPKCompanyName = null;
    com.evmemex.datastore.model.File clientSignatureFile = null;
    java.lang.String clientSignatureSubtitleFormattedSignatureLabelsDocumentBoolean1 = null;
    com.evmemex.datastore.model.File companySignatureFile = null;
    java.lang.String contentSettingsSignatureDeclaration = null;
    com.evmemex.datastore.model.Document document = mDocument;
    com.evmemex.datastore.model.Document.Content content = null;
    com.evmemex.datastore.model.DocumentPresetSettings contentSettings = null;

    // Runs for a document change (0x8) or a full rebind (0x10). After setDocument alone the flags
    // are 0x8, and 0x8 & 0x18 = 0x8, so this block runs while the 0x10 block below is skipped.
    // formattedSignatureLabels is called even when document is null. Its result for true ends up
    // as companySignature's subtitle and its result for false as clientSignature's, whatever the
    // local names suggest.
    if ((dirtyFlags & 0x18L) != 0) {

          // read DocumentExtKt.formattedSignatureLabels(document, true)
          clientSignatureSubtitleFormattedSignatureLabelsDocumentBoolean0 = com.evmemex.datastore.model.DocumentExtKt.formattedSignatureLabels(document, true);
          // read DocumentExtKt.formattedSignatureLabels(document, false)
          clientSignatureSubtitleFormattedSignatureLabelsDocumentBoolean1 = com.evmemex.datastore.model.DocumentExtKt.formattedSignatureLabels(document, false);

      // Each read below is guarded. A null document, content, settings, signature or company info
      // leaves the dependent locals null, and those nulls are passed to the rows as they are.
      if (document != null) {
        // read document.content
        content = document.getContent();
      }

      if (content != null) {
        // read content.settings
        contentSettings = content.getSettings();
        // read content.clientSignature
        clientSignaturePK = content.getClientSignature();
        // read content.companyInfo
        contentCompanyInfoPK = content.getCompanyInfo();
        // read content.companySignature
        companySignaturePK = content.getCompanySignature();
      }

      if (contentSettings != null) {
        // read settings.signatureDeclaration
        contentSettingsSignatureDeclaration = contentSettings.getSignatureDeclaration();
      }
      if (clientSignaturePK != null) {
        // read clientSignature.file
        clientSignatureFile = clientSignaturePK.getFile();
      }
      if (contentCompanyInfoPK != null) {
        // read companyInfo.companyName
        contentCompanyInfoPKCompanyName = contentCompanyInfoPK.getCompanyName();
      }
      if (companySignaturePK != null) {
        // read companySignature.file
        companySignatureFile = companySignaturePK.getFile();
      }
    }
    // Only a full rebind sets the fixed parts: titles from string resources, the image shown and
    // the arrow hidden on both signature rows, and the reverse on the declaration row.
    // companySignature gets no fixed title because its title is the company name.
    if ((dirtyFlags & 0x10L) != 0) {

        clientSignature.setTitle(getRoot().getResources().getString(R.string.document_sign_client_signature_title));
        clientSignature.setImageVisible(true);
        clientSignature.setArrowVisible(false);
        companySignature.setImageVisible(true);
        companySignature.setArrowVisible(false);

        declaration.setTitle(getRoot().getResources().getString(R.string.document_sign_declaration_title));
        declaration.setImageVisible(false);
        declaration.setArrowVisible(true);
    }
    // Pushes the values derived from the document. The company signature's title is the company
    // name, so it is null whenever the content or company info is missing.
    if ((dirtyFlags & 0x18L) != 0) {

        clientSignature.setSubtitle(clientSignatureSubtitleFormattedSignatureLabelsDocumentBoolean1);
        clientSignature.setFile(clientSignatureFile);
        companySignature.setTitle(contentCompanyInfoPKCompanyName);
        companySignature.setSubtitle(clientSignatureSubtitleFormattedSignatureLabelsDocumentBoolean0);
        companySignature.setFile(companySignatureFile);
        declaration.setSubtitle(contentSettingsSignatureDeclaration);
    }
    // Runs each row's own pending bindings after its inputs are set, so the rows show this pass's
    // values.
    executeBindingsOn(declaration);
    executeBindingsOn(clientSignature);
    executeBindingsOn(companySignature);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never asks for a rebind.
    return false;
  }
}
