/*
 * Binds a document attachment to its edit page. setAttachment, or setVariable with id 13, stores
 * the attachment, sets dirty bit 0x4 and requests a rebind. invalidateAll sets 0x8 and invalidates
 * the toolbar, image preview and description includes. When either bit is set, executeBindings
 * passes the attachment's file to the image preview. Only on a full rebind does it set the
 * description's hint, validator and extra input flags and the title's validator. It then runs the
 * three included bindings.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.datastore.model.Document;
import com.evmemex.invoice2goplus.R;
import com.evmemex.validation.EditTextValidator;
import com.evmemex.widget.DatabindingKt;

public class PageEditAttachmentBindingImpl extends PageEditAttachmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Six slots. 0 is the root LinearLayout with the toolbar include (3). 1 is an inner
    // LinearLayout holding the image widget (4) and the large text input (5). 2 is the title
    // field.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {3},
        new int[] {R.layout.include_toolbar});
    sIncludes.setIncludes(1, 
        new String[] {"widget_attachment_image", "include_input_text_large"},
        new int[] {4, 5},
        new int[] {R.layout.widget_attachment_image, R.layout.include_input_text_large});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public PageEditAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PageEditAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares 2 local fields. description, imagePreview and title come from slots 5, 4 and 2.
    super(bindingComponent, root, 2
        , (com.evmemex.app.databinding.IncludeInputTextLargeBinding) bindings[5]
        , (com.evmemex.app.databinding.WidgetAttachmentImageBinding) bindings[4]
        , (com.evmemex.rebar.ui.components.textfield.TextField) bindings[2]
        );
    setContainedBinding(this.description);
    setContainedBinding(this.imagePreview);
    this.mboundView0 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[3];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    mboundView0.invalidateAll();
    imagePreview.invalidateAll();
    description.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    if (imagePreview.hasPendingBindings()) {
        return true;
    }
    if (description.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 13 is the attachment variable; any other id returns false and leaves the state alone.
    if (13 == variableId) {
      setAttachment((com.evmemex.datastore.model.Document.Content.Attachment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAttachment(@Nullable Document.Content.Attachment Attachment) {
    this.mAttachment = Attachment;
    synchronized(this) {
      // ORs in the bit so that a pending full-rebind bit is kept. For example, 0x8 | 0x4 = 0xc,
      // and one pass then runs every block.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so an attachment set while binding runs
    // schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evmemex.datastore.model.Document.Content.Attachment attachment = mAttachment;
    com.evmemex.datastore.model.File attachmentFile = null;

    // 0xc covers both bits, so the file is read on either kind of rebind. A null attachment sends
    // a null file to the preview.
    if ((dirtyFlags & 0xcL) != 0) {

      if (attachment != null) {
        // read attachment.file
        attachmentFile = attachment.getFile();
      }
    }
    // These settings do not depend on the attachment, so they are applied only when the whole
    // binding was invalidated.
    if ((dirtyFlags & 0x8L) != 0) {

        this.description.setHint(getRoot().getResources().getString(R.string.attachment_field_description));
        this.description.setValidator(EditTextValidator.ATTACHMENT_DESCRIPTION);
        this.description.setExtraInputTypeFlags(16384);
        DatabindingKt.setValidator(this.title, EditTextValidator.GENERIC_TEXT);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        imagePreview.setFile(attachmentFile);
    }
    // Children run after their inputs are set, so they show this pass's values.
    executeBindingsOn(mboundView0);
    executeBindingsOn(imagePreview);
    executeBindingsOn(description);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never asks for a rebind.
    return false;
  }
}
