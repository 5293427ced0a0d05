/*
 * Declares the inputs of an estimate status row: the list of statuses, the chosen status, a
 * mapping the spinner adapter uses, and a label text. It also exposes the spinner view. The
 * setters are abstract so that the implementing binding can mark each change dirty and rebind. The
 * getters return the last stored value, which is null before the matching setter runs.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Estimate;
import com.evmemex.widget.I2GSpinner;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

/**
 * Estimate status row of the document editor: the status spinner and the linked document.
 */
public abstract class ListItemEstimateStatusBinding extends ViewDataBinding {
  /**
   * Exposed so that code outside the binding can reach the spinner view directly. The binding
   * itself only configures the spinner's contents and selection.
   */
  @NonNull
  public final I2GSpinner inputSpinner;

  @Bindable
  protected Estimate.Status mSelectedContent;

  /**
   * The spinner's items. They are passed together with the selection and the mapping, so a change
   * to the list alone still reconfigures the spinner.
   */
  @Bindable
  protected List<Estimate.Status> mSpinnerContent;

  /**
   * This is the third input to configureAdapterView. Replacing it makes the spinner be configured
   * again with the current list and selection.
   */
  @Bindable
  protected ItemMappingArrayAdapter.Mapping<Estimate.Status> mSpinnerMappingFunc;

  /**
   * A CharSequence, so styled text is accepted as well as plain strings.
   */
  @Bindable
  protected CharSequence mDocumentLinkText;

  protected ListItemEstimateStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      I2GSpinner inputSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSpinner = inputSpinner;
  }

  public abstract void setSelectedContent(@Nullable Estimate.Status selectedContent);

  @Nullable
  public Estimate.Status getSelectedContent() {
    return mSelectedContent;
  }

  public abstract void setSpinnerContent(@Nullable List<Estimate.Status> spinnerContent);

  @Nullable
  public List<Estimate.Status> getSpinnerContent() {
    return mSpinnerContent;
  }

  public abstract void setSpinnerMappingFunc(@Nullable ItemMappingArrayAdapter.Mapping<Estimate.Status> spinnerMappingFunc);

  @Nullable
  public ItemMappingArrayAdapter.Mapping<Estimate.Status> getSpinnerMappingFunc() {
    return mSpinnerMappingFunc;
  }

  public abstract void setDocumentLinkText(@Nullable CharSequence documentLinkText);

  @Nullable
  public CharSequence getDocumentLinkText() {
    return mDocumentLinkText;
  }
}
