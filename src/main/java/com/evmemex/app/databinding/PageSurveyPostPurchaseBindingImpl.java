/*
 * Maps the post purchase survey layout into twenty slots. The CoordinatorLayout root is at 0, the
 * two spinner includes at 1 and 2 inside the LinearLayout at 3, and the buttons, toolbar, radio
 * groups and radio buttons at 4 through 19. Five setters each set their own dirty bit and request
 * a rebind, while invalidateAll sets bit 0x20, which every check in executeBindings also tests.
 * executeBindings feeds the lists and mapping functions to the spinners, applies the view state,
 * then runs the spinners' own bindings.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.surveys.PostPurchaseSurvey;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.util.List;

/**
 * Binds the post purchase survey: the industry and sub-industry lists go into the two spinner
 * includes, the view state picks the industry, shows the sub-industry spinner only when it has
 * choices, labels the second employee count option and enables the primary button once every
 * question is answered.
 */
public class PageSurveyPostPurchaseBindingImpl extends PageSurveyPostPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Both spinner includes sit under the LinearLayout in slot 3. The first, in slot 1,
        // becomes industrySpinner; the second, in slot 2, is passed last as subindustrySpinner.
        sIncludes.setIncludes(3,
            new String[] {"include_input_spinner", "include_input_spinner"},
            new int[] {1, 2},
            new int[] {R.layout.include_input_spinner, R.layout.include_input_spinner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_primary, 4);
        sViewsWithIds.put(R.id.button_secondary, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.radio_group_num_of_employee, 7);
        sViewsWithIds.put(R.id.radio_group_priorities, 8);
        sViewsWithIds.put(R.id.radio_group_years, 9);
        sViewsWithIds.put(R.id.radio_num_of_employee_opt1, 10);
        sViewsWithIds.put(R.id.radio_num_of_employee_opt2, 11);
        sViewsWithIds.put(R.id.radio_priorities_opt1, 12);
        sViewsWithIds.put(R.id.radio_priorities_opt2, 13);
        sViewsWithIds.put(R.id.radio_priorities_opt3, 14);
        sViewsWithIds.put(R.id.radio_priorities_opt4, 15);
        sViewsWithIds.put(R.id.radio_years_opt1, 16);
        sViewsWithIds.put(R.id.radio_years_opt2, 17);
        sViewsWithIds.put(R.id.radio_years_opt3, 18);
        sViewsWithIds.put(R.id.radio_years_opt4, 19);
    }

    public PageSurveyPostPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PageSurveyPostPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: the spinner in slot 1 comes fourth
        // and the one in slot 2 comes last, so these casts must follow the parent's signature.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (IncludeInputSpinnerBinding) bindings[1]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[9]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[10]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[11]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[12]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[13]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[14]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[15]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[16]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[17]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[18]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[19]
            , (IncludeInputSpinnerBinding) bindings[2]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces the initial all-ones value with 0x20 alone. That bit passes
            // every check, so the first pass still applies all values, including nulls for lists
            // never set. Both spinners are invalidated too.
            mDirtyFlags = 0x20L;
        }
        industrySpinner.invalidateAll();
        subindustrySpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either spinner counts as pending for the page.
        return industrySpinner.hasPendingBindings() || subindustrySpinner.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only viewState has a binding variable id; the lists and mappings are set directly.
        if (291 == variableId) {
            setViewState((PostPurchaseSurvey.ViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIndustryList(@Nullable List IndustryList) {
        this.mIndustryList = IndustryList;
        synchronized(this) {
            // Each setter owns one bit (list 0x1, mapping 0x2, sub list 0x4, sub mapping 0x8, view
            // state 0x10) so a pass touches only what changed; only setViewState also notifies a
            // property change.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setIndustryMappingFunction(@Nullable ItemMappingArrayAdapter.Mapping IndustryMappingFunction) {
        this.mIndustryMappingFunction = IndustryMappingFunction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubIndustryList(@Nullable List SubIndustryList) {
        this.mSubIndustryList = SubIndustryList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubIndustryMappingFunction(@Nullable ItemMappingArrayAdapter.Mapping SubIndustryMappingFunction) {
        this.mSubIndustryMappingFunction = SubIndustryMappingFunction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable PostPurchaseSurvey.ViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 291 is the same id setVariable accepts, so a change through either path notifies
        // listeners of that property.
        notifyPropertyChanged(291);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; setters that run during the pass set bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostPurchaseSurvey.ViewState viewState = mViewState;
        // Each mask pairs one setter bit with 0x20. Example: after setSubIndustryList(l) the flags
        // are 0x4, and only 0x4 & 0x24 is nonzero, so just the sub-industry data set is replaced.
        if ((dirtyFlags & 0x21L) != 0) {
            this.industrySpinner.setDataSet(mIndustryList);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.industrySpinner.setItemMappingFunc(mIndustryMappingFunction);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.subindustrySpinner.setDataSet(mSubIndustryList);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.subindustrySpinner.setItemMappingFunc(mSubIndustryMappingFunction);
        }
        // Runs on bit 0x10 or 0x20 but is skipped when the state is null, so the widgets keep what
        // they showed before.
        if ((dirtyFlags & 0x30L) != 0 && viewState != null) {
            this.industrySpinner.setValue(viewState.getIndustry());
            // GONE rather than INVISIBLE, so the hidden sub-industry spinner takes no space.
            this.subindustrySpinner.getRoot().setVisibility(viewState.getHasSubIndustryChoices() ? View.VISIBLE : View.GONE);
            this.radioNumOfEmployeeOpt2.setText(viewState.getNumOfEmployeeText());
            this.buttonPrimary.setEnabled(viewState.getAllQuestionsAnswered());
        }
        // Runs after the calls above, so each spinner executes its pending bindings with the list,
        // mapping and value just handed to it.
        executeBindingsOn(industrySpinner);
        executeBindingsOn(subindustrySpinner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): industryList
        flag 1 (0x2L): industryMappingFunction
        flag 2 (0x4L): subIndustryList
        flag 3 (0x8L): subIndustryMappingFunction
        flag 4 (0x10L): viewState
        flag 5 (0x20L): null
    flag mapping end*/
}
