/*
 * Binds an AppointmentContactEdit.ViewState to the contact edit page. setViewState, or setVariable
 * with id 291, stores the state, sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2
 * and also invalidates the toolbar and the two section-header includes. When either bit is set,
 * executeBindings reads the state's client text into two text views. Only on a full rebind does it
 * attach input validators to the three fields and set the header titles. It then runs the three
 * included bindings.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmemex.invoice2goplus.R;
import com.evmemex.trackedtime.appointment.AppointmentContactEdit;
import com.evmemex.validation.EditTextValidator;
import com.evmemex.widget.DatabindingKt;

public class PageEditAppointmentContactBindingImpl extends PageEditAppointmentContactBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Ten slots. 0 is the root CoordinatorLayout holding the toolbar include (7). 1 is a
    // LinearLayout holding two flat row headers (8 and 9). 2 and 3 are text views, and 4 to 6 are
    // the name, phone and email fields.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {7},
        new int[] {R.layout.include_toolbar});
    sIncludes.setIncludes(1, 
        new String[] {"include_flat_row_header", "include_flat_row_header"},
        new int[] {8, 9},
        new int[] {R.layout.include_flat_row_header, R.layout.include_flat_row_header});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.evmemex.app.databinding.IncludeToolbarBinding mboundView0;
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView11;
  @NonNull
  private final com.evmemex.app.databinding.IncludeFlatRowHeaderBinding mboundView12;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public PageEditAppointmentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PageEditAppointmentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares no local fields. email, name and phone come from slots 6, 4 and 5, in the base
    // constructor's parameter order.
    super(bindingComponent, root, 0
        , (com.evmemex.rebar.ui.components.textfield.EmailTextField) bindings[6]
        , (com.evmemex.rebar.ui.components.textfield.TextField) bindings[4]
        , (com.evmemex.rebar.ui.components.textfield.TextField) bindings[5]
        );
    this.email.setTag(null);
    this.mboundView0 = (com.evmemex.app.databinding.IncludeToolbarBinding) bindings[7];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[8];
    setContainedBinding(this.mboundView11);
    this.mboundView12 = (com.evmemex.app.databinding.IncludeFlatRowHeaderBinding) bindings[9];
    setContainedBinding(this.mboundView12);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.name.setTag(null);
    this.phone.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full rebind sets only 0x2, which the 0x3 mask also covers, so the client text is bound
        // on that pass too.
        mDirtyFlags = 0x2L;
    }
    mboundView0.invalidateAll();
    mboundView11.invalidateAll();
    mboundView12.invalidateAll();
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
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    if (mboundView12.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 291 is the view-state variable; other ids return false and change nothing.
    if (291 == variableId) {
      setViewState((AppointmentContactEdit.ViewState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewState(@Nullable AppointmentContactEdit.ViewState viewState) {
    this.mViewState = viewState;
    synchronized(this) {
      // ORs in the bit so that a pending full rebind (0x2) is kept. For example, 0x2 | 0x1 = 0x3
      // runs both blocks in one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(291);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a state set while binding runs schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppointmentContactEdit.ViewState viewState = mViewState;
    java.lang.CharSequence viewStateClientText = null;

    // Runs for a new state or a full rebind. A null state leaves viewStateClientText null, and
    // that null is passed to both text views.
    if ((dirtyFlags & 0x3L) != 0) {

      if (viewState != null) {
        // read viewState.clientText
        viewStateClientText = viewState.getClientText();
      }
    }
    // The validators and header titles depend on nothing in the state. They are set only when the
    // whole binding was invalidated, not on each state change.
    if ((dirtyFlags & 0x2L) != 0) {

        DatabindingKt.setValidator(this.email, EditTextValidator.CLIENT_EMAIL);

        this.mboundView11.setTitle(getRoot().getResources().getString(R.string.appointment_contact_edit_header_client));

        this.mboundView12.setTitle(getRoot().getResources().getString(R.string.appointment_contact_edit_header_contact_details));

        DatabindingKt.setValidator(this.name, EditTextValidator.GENERIC_TEXT);

        DatabindingKt.setValidator(this.phone, EditTextValidator.PHONE_NUMBER);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The same client text feeds both views: mboundView2 through setTextForCircle and
        // mboundView3 through setText.
        com.evmemex.widget.DatabindingKt.setTextForCircle(this.mboundView2, viewStateClientText);
        com.evmemex.widget.DatabindingKt.setText(this.mboundView3, viewStateClientText);
    }
    // Children run after their titles are set, so the headers show them in this same pass.
    executeBindingsOn(mboundView0);
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView12);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
