/*
 * Drives the logo position page's company-name switch, and the visibility of the views around it,
 * from two booleans. Each setter stores its value, sets its own dirty bit and requests a rebind,
 * while invalidateAll sets a separate full-refresh bit. executeBindings snapshots and clears the
 * bits, then applies the switch label, its checked state and the visibility of four views, each
 * only when a bit it depends on is set.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageLogoPositionBindingImpl extends PageLogoPositionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots: 0 to 3 are the root, first divider, second layout and second divider, 4 is
    // the included switch binding, and 5 to 12 hold the radio groups and buttons listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"include_input_switch_with_description"},
        new int[] {4},
        new int[] {R.layout.include_input_switch_with_description});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radio_size, 5);
    sViewsWithIds.put(R.id.radio_size_small, 6);
    sViewsWithIds.put(R.id.radio_size_medium, 7);
    sViewsWithIds.put(R.id.radio_size_large, 8);
    sViewsWithIds.put(R.id.radio_align, 9);
    sViewsWithIds.put(R.id.radio_align_left, 10);
    sViewsWithIds.put(R.id.radio_align_centre, 11);
    sViewsWithIds.put(R.id.radio_align_right, 12);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final View firstDivider;

  @NonNull
  private final LinearLayout secondLayout;

  @NonNull
  private final View secondDivider;

  public PageLogoPositionBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PageLogoPositionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Constructor parameters follow field order, not slot order, so the slots are crossed:
    // radioAlignCentre comes from slot 11 and radioAlignLeft from slot 10, and the size buttons
    // run 8, 7, 6 for large, medium and small.
    super(bindingComponent, root, 1, (com.evmemex.app.databinding.IncludeInputSwitchWithDescriptionBinding) bindings[4]
      , (RadioGroup) bindings[9]
      , (RadioButton) bindings[11]
      , (RadioButton) bindings[10]
      , (RadioButton) bindings[12]
      , (RadioGroup) bindings[5]
      , (RadioButton) bindings[8]
      , (RadioButton) bindings[7]
      , (RadioButton) bindings[6]
      );
    // Registers the included switch binding as contained in this one; invalidateAll and
    // hasPendingBindings below also call into it directly.
    this.setContainedBinding(this.hideCompanyNameSwitch);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstDivider = (View) bindings[1];
    this.firstDivider.setTag(null);
    this.secondLayout = (LinearLayout) bindings[2];
    this.secondLayout.setTag(null);
    this.secondDivider = (View) bindings[3];
    this.secondDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 marks a full refresh; the setters use 0x2 for IsLogo and 0x4 for
        // CompanyNameHidden.
        mDirtyFlags = 0x8L;
    }
    hideCompanyNameSwitch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (hideCompanyNameSwitch.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 143 and 30 are the same ones each setter passes to notifyPropertyChanged. Unboxing a
    // null variable to boolean throws NullPointerException.
    if (143 == variableId) {
      setIsLogo((boolean) variable);
    }
    else if (30 == variableId) {
      setCompanyNameHidden((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLogo(boolean IsLogo) {
    this.mIsLogo = IsLogo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  @Override
  public void setCompanyNameHidden(boolean CompanyNameHidden) {
    this.mCompanyNameHidden = CompanyNameHidden;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isLogo = mIsLogo;
    boolean CompanyNameHidden = mCompanyNameHidden;
    int isLogoVisibility = View.VISIBLE;
    // Mask 0xa is the IsLogo bit plus the full-refresh bit. For example, setIsLogo(false) alone
    // leaves 0x2: visibility becomes GONE, and the 0x8 and 0xc blocks below are skipped, so the
    // switch text and checked state stay as they were.
    if ((dirtyFlags & 0xaL) != 0) {
        if ((dirtyFlags & 0xaL) != 0) {
            if (isLogo) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // the logo-only views are hidden when no logo is set
        isLogoVisibility = isLogo ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Runs only on a full refresh, since the label comes from a fixed string resource and no
        // setter changes it.
        this.hideCompanyNameSwitch.setText(getRoot().getResources().getString(R.string.template_editor_hide_company_name));
    }
    // Mask 0xc is CompanyNameHidden's bit plus the full-refresh bit, so the first pass after
    // construction also pushes the default false into the switch.
    if ((dirtyFlags & 0xcL) != 0) {

        this.hideCompanyNameSwitch.setChecked(CompanyNameHidden);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.hideCompanyNameSwitch.getRoot().setVisibility(isLogoVisibility);
        this.firstDivider.setVisibility(isLogoVisibility);
        this.secondLayout.setVisibility(isLogoVisibility);
        this.secondDivider.setVisibility(isLogoVisibility);
    }
    // Runs the included switch's own pending bindings after this layout's updates.
    executeBindingsOn(hideCompanyNameSwitch);
  }
}
