/*
 * Binds the confirm-details page to three variables, an industry mapping function, a view state
 * and an industry list, and forwards them to an included input spinner. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings takes and clears the bits,
 * then calls only the spinner setters whose inputs changed.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class PageSignupConfirmDetailsBindingImpl extends PageSignupConfirmDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Layout index 2, the LinearLayout held as mboundView2, hosts the include_input_spinner
        // layout, whose binding fills slot 4. page_title, business_name_title, helper_business and
        // action are captured at slots 5 to 8 as views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2,
                new String[]{"include_input_spinner"},
                new int[]{4},
                new int[]{R.layout.include_input_spinner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page_title, 5);
        sViewsWithIds.put(R.id.business_name_title, 6);
        sViewsWithIds.put(R.id.helper_business, 7);
        sViewsWithIds.put(R.id.action, 8);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final LinearLayout mboundView2;

    /**
     * Dirty bits: 0x2 for the mapping function, 0x4 for the view state, 0x8 for the industry list
     * and 0x10 for a full refresh. The value -1 marks everything dirty until the constructor's
     * invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public PageSignupConfirmDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PageSignupConfirmDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to the base. Slots are passed in the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.companyName.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with the full-refresh bit. Because 0x10 appears in every mask
            // executeBindings tests, every spinner setter runs on the next pass.
            mDirtyFlags = 0x10L;
        }
        industrySpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (industrySpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 150, 229 and 69 select the three setters. Any other id returns false, and a value of
        // the wrong type fails its cast.
        if (150 == variableId) {
            setIndustryMappingFunction((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (229 == variableId) {
            setViewState((com.evmemex.controller.SignUpConfirmDetailsPage.ViewState) variable);
        }
        else if (69 == variableId) {
            setIndustryList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIndustryMappingFunction(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping IndustryMappingFunction) {
        this.mIndustryMappingFunction = IndustryMappingFunction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    /**
     * A null view state is allowed; the next bind then passes a null industry to the spinner.
     */
    public void setViewState(@Nullable com.evmemex.controller.SignUpConfirmDetailsPage.ViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    public void setIndustryList(@Nullable java.util.List IndustryList) {
        this.mIndustryList = IndustryList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means a setter running during the bind
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping industryMappingFunction = mIndustryMappingFunction;
        com.evmemex.controller.SignUpConfirmDetailsPage.ViewState viewState = mViewState;
        java.util.List industryList = mIndustryList;
        com.evmemex.datastore.model.Industry viewStateIndustry = null;

        // The industry is read only when the view state changed or on a full refresh. For example,
        // a new view state sets 0x4, so 0x14 matches and its industry is passed to setValue below.
        if ((dirtyFlags & 0x14L) != 0) {


                if (viewState != null) {
                    // read viewState.industry
                    viewStateIndustry = viewState.getIndustry();
                }
        }
        // Runs only on a full refresh. It attaches the company name validator, applies system
        // window insets to the scroll view with the flags given and names the industry field.
        if ((dirtyFlags & 0x10L) != 0) {

            com.evmemex.widget.DatabindingKt.setValidator(this.companyName, com.evmemex.validation.EditTextValidator.COMPANY_NAME);
            com.evmemex.widget.DatabindingKt.applySystemWindows(this.scrollView, false, true, false, false);
            this.industrySpinner.setHint(getRoot().getResources().getString(R.string.settings_other_information_industry));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.industrySpinner.setValue(viewStateIndustry);
        }
        // Each spinner input has its own mask, 0x18 for the list and 0x12 for the mapping
        // function, so setting one variable does not resend the others.
        if ((dirtyFlags & 0x18L) != 0) {

            this.industrySpinner.setDataSet(industryList);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.industrySpinner.setItemMappingFunc(industryMappingFunction);
        }
        // The spinner's own bindings run on every pass, after its inputs have been set above.
        executeBindingsOn(industrySpinner);
    }

    /**
     * No observable fields are tracked, so field changes never ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
