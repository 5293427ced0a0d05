/*
 * Declares the typed handles for an expense grouping layout: three nested radio-option bindings,
 * two radio groups and a positive button, all final and fixed at construction. A subclass maps the
 * inflated views and passes them in. The constructor first sets up the base class with the local
 * field count and then only stores the handles.
 */
package com.evmemex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeComponentExpenseGroupingBinding extends ViewDataBinding {
    @NonNull
    public final IncludeComponentSortingGroupingRadioBinding filterAllYears;
    @NonNull
    public final RadioGroup filterBySection;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final IncludeComponentSortingGroupingRadioBinding sortCategory;
    @NonNull
    public final IncludeComponentSortingGroupingRadioBinding sortDate;
    @NonNull
    public final RadioGroup sortedBySection;
    /**
     * The three radio parameters are bindings of nested layouts, not plain views, and
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected IncludeComponentExpenseGroupingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeComponentSortingGroupingRadioBinding filterAllYears
        , RadioGroup filterBySection
        , Button positiveButton
        , IncludeComponentSortingGroupingRadioBinding sortCategory
        , IncludeComponentSortingGroupingRadioBinding sortDate
        , RadioGroup sortedBySection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterAllYears = filterAllYears;
        this.filterBySection = filterBySection;
        this.positiveButton = positiveButton;
        this.sortCategory = sortCategory;
        this.sortDate = sortDate;
        this.sortedBySection = sortedBySection;
    }
}
