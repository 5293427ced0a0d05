/*
 * Declares the copy-document page: the destination type spinner, four checkboxes for what to copy,
 * and the copy button, plus three bindable inputs. Those inputs are the view state, the document
 * types the spinner lists, and the mapping used to show them. The setters are abstract so that the
 * implementation can mark what changed and schedule a rebind. The getters return the last value
 * set, which is null until a setter runs.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.DocumentType;
import com.evmemex.document.CopyTo;
import com.evmemex.widget.I2GSpinner;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

/**
 * Copy document page: the destination type, what to copy and the copy button.
 */
public abstract class PageCopyToBinding extends ViewDataBinding {
  /**
   * Enabled or disabled from the view state by the implementation.
   */
  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final CheckBox copyAttachments;

  @NonNull
  public final CheckBox copyClient;

  @NonNull
  public final CheckBox copyItems;

  /**
   * Unlike the other checkboxes it is bound, so its visibility follows the view state.
   */
  @NonNull
  public final CheckBox copyTaxes;

  /**
   * Lists the document types and shows the selected destination.
   */
  @NonNull
  public final I2GSpinner docTypeSpinner;

  /**
   * Supplies the destination type, whether taxes can be copied and whether copying is allowed.
   */
  @Bindable
  protected CopyTo.ViewState mViewState;

  @Bindable
  protected List<DocumentType> mDocTypes;

  /**
   * Tells the spinner's adapter how to present each DocumentType.
   */
  @Bindable
  protected ItemMappingArrayAdapter.Mapping<DocumentType> mDocTypesMapping;

  /**
   * The views arrive in parameter order from the subclass constructor, which picks them out of the
   * mapped array.
   */
  protected PageCopyToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCopy, CheckBox copyAttachments,
      CheckBox copyClient, CheckBox copyItems,
      CheckBox copyTaxes, I2GSpinner docTypeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCopy = buttonCopy;
    this.copyAttachments = copyAttachments;
    this.copyClient = copyClient;
    this.copyItems = copyItems;
    this.copyTaxes = copyTaxes;
    this.docTypeSpinner = docTypeSpinner;
  }

  /**
   * Stores the state and schedules a rebind of the views that depend on it.
   */
  public abstract void setViewState(@Nullable CopyTo.ViewState viewState);

  @Nullable
  public CopyTo.ViewState getViewState() {
    return mViewState;
  }

  /**
   * Replacing the list makes the spinner's items be set again on the next pass.
   */
  public abstract void setDocTypes(@Nullable List<DocumentType> docTypes);

  @Nullable
  public List<DocumentType> getDocTypes() {
    return mDocTypes;
  }

  /**
   * A new mapping also makes the spinner's items be set again.
   */
  public abstract void setDocTypesMapping(@Nullable ItemMappingArrayAdapter.Mapping<DocumentType> docTypesMapping);

  @Nullable
  public ItemMappingArrayAdapter.Mapping<DocumentType> getDocTypesMapping() {
    return mDocTypesMapping;
  }
}
