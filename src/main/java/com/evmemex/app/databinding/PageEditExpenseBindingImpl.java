/*
 * Binds an expense-editing page: five variables (category, feature-blocked flag, expense, expense
 * date and file) are stored by setters, which each mark a dirty bit and request a rebind.
 * executeBindings later reads and clears those bits and pushes values into the plain views and
 * nine included bindings. The static tables tell mapBindings which include layout fills which slot
 * of a 13-entry view array, and the private constructor turns that array into fields. Bit 0x2000
 * stands for a full refresh: invalidateAll sets it, and every update block also tests for it, so
 * after construction all views get filled once.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Expense;
import com.evmemex.datastore.model.ExpenseContent;
import com.evmemex.datastore.model.File;
import com.evmemex.invoice2goplus.R;
import com.evmemex.validation.EditTextValidator;
import com.evmemex.widget.AutoSpanTextWatcher;
import com.evmemex.widget.DatabindingKt;

import java.util.Currency;

public class PageEditExpenseBindingImpl extends PageEditExpenseBinding {

    /**
     * Slot table for mapBindings: each setIncludes call names a parent slot (0 root, 1 and 3 the
     * two LinearLayouts) and the array slots its included layouts land in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"include_toolbar"}
            , new int[] {4}
            , new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(1
            , new String[] {"widget_attachment_image"}
            , new int[] {5}
            , new int[] {R.layout.widget_attachment_image});
        // Slots 6 to 12 take the seven input includes in order; slots 10, 11 and 12 reuse the same
        // money layout, so all three come back as IncludeInputMoneyHalfWidthBinding.
        sIncludes.setIncludes(3
            , new String[] {"include_input_fake_spinner_half_width", "include_input_text_autocomplete", "include_input_fake_spinner", "include_input_text", "include_input_money_half_width", "include_input_money_half_width", "include_input_money_half_width"}
            , new int[] {6, 7, 8, 9, 10, 11, 12},
                new int[] {R.layout.include_input_fake_spinner_half_width,
                    R.layout.include_input_text_autocomplete,
                    R.layout.include_input_fake_spinner,
                    R.layout.include_input_text,
                    R.layout.include_input_money_half_width,
                    R.layout.include_input_money_half_width,
                    R.layout.include_input_money_half_width});
        // Null means no further views are looked up by id; slot 2, the Button, is found through
        // its binding tag instead.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView01;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PageEditExpenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 13-slot array that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the slot numbers in sIncludes, for example bindings[8] is the
     * full-width fake spinner and bindings[12] the last money input; a wrong index fails with a
     * ClassCastException here.
     */
    private PageEditExpenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerBinding) bindings[8]
            , (com.evmemex.app.databinding.IncludeInputFakeSpinnerHalfWidthBinding) bindings[6]
            , (com.evmemex.app.databinding.IncludeInputTextBinding) bindings[9]
            , (com.evmemex.app.databinding.IncludeInputTextAutocompleteBinding) bindings[7]
            , (com.evmemex.app.databinding.WidgetAttachmentImageBinding) bindings[5]
            , (Button) bindings[2]
            , (com.evmemex.app.databinding.IncludeInputMoneyHalfWidthBinding) bindings[11]
            , (com.evmemex.app.databinding.IncludeInputMoneyHalfWidthBinding) bindings[12]
            , (com.evmemex.app.databinding.IncludeInputMoneyHalfWidthBinding) bindings[10]
            );
        // Registering each include as contained links it to this binding, so its rebinds are
        // driven from here (see executeBindingsOn below).
        setContainedBinding(this.addCategoryBtn);
        setContainedBinding(this.date);
        setContainedBinding(this.description);
        this.mboundView0 = (IncludeToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (CoordinatorLayout) bindings[0];
        // Clearing the tag on plain views removes the marker mapBindings used to find them.
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.merchant);
        setContainedBinding(this.photo);
        this.pickPhotoBtn.setTag(null);
        setContainedBinding(this.tax);
        setContainedBinding(this.tip);
        setContainedBinding(this.total);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-refresh bit, so the first executeBindings
        // sets hints, validators and every value.
        invalidateAll();
    }

    /**
     * Marks this binding for a full refresh and forwards the call to every include, so nothing
     * keeps stale content; the flag write is locked because setters may run on other threads.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mboundView0.invalidateAll();
        photo.invalidateAll();
        date.invalidateAll();
        merchant.invalidateAll();
        addCategoryBtn.invalidateAll();
        description.invalidateAll();
        total.invalidateAll();
        tax.invalidateAll();
        tip.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or any of the nine includes is pending,
     * checking its own flags first under the lock.
     */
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
        if (photo.hasPendingBindings()) {
            return true;
        }
        if (date.hasPendingBindings()) {
            return true;
        }
        if (merchant.hasPendingBindings()) {
            return true;
        }
        if (addCategoryBtn.hasPendingBindings()) {
            return true;
        }
        if (description.hasPendingBindings()) {
            return true;
        }
        if (total.hasPendingBindings()) {
            return true;
        }
        if (tax.hasPendingBindings()) {
            return true;
        }
        if (tip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for ids this layout does
     * not declare, so callers can tell whether the variable applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (23 == variableId) {
                setCategory((String) variable);
            }
            else if (137 == variableId) {
                setIsFeatureBlocked((Boolean) variable);
            }
            else if (87 == variableId) {
                setExpense((com.evmemex.datastore.model.Expense) variable);
            }
            else if (88 == variableId) {
                setExpenseDate((String) variable);
            }
            else if (92 == variableId) {
                setFile((com.evmemex.datastore.model.File) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit (category 0x100, feature flag 0x200, expense
     * 0x400, date 0x800, file 0x1000), notifies observers of that id and schedules a rebind; only
     * views depending on that bit are updated later.
     */
    @Override
    public void setCategory(@Nullable String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsFeatureBlocked(boolean IsFeatureBlocked) {
        this.mIsFeatureBlocked = IsFeatureBlocked;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setExpense(@Nullable com.evmemex.datastore.model.Expense Expense) {
        this.mExpense = Expense;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setExpenseDate(@Nullable String ExpenseDate) {
        this.mExpenseDate = ExpenseDate;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setFile(@Nullable com.evmemex.datastore.model.File File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter called while views update sets fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so all views in this pass see one consistent set of
        // values.
        String category = mCategory;
        boolean isFeatureBlocked = mIsFeatureBlocked;
        Expense expense = mExpense;
        String expenseDate = mExpenseDate;
        File file = mFile;
        boolean categoryJavaLangObjectNull = false;
        boolean isFeatureBlockedEnabled = false;
        String expenseContentMerchant = null;
        String expenseContentDescription = null;
        Currency expenseContentCurrency = null;
        long expenseContentTotal = 0L;
        long expenseContentTip = 0L;
        long expenseContentTax = 0L;
        boolean expenseContentMerchantJavaLangObjectNull = false;
        boolean expenseContentDescriptionJavaLangObjectNull = false;
        int expenseContentFileJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean fileJavaLangObjectNull = true;
        int fileJavaLangObjectNullViewGONEViewVISIBLE = 0;
        String merchantText = null;
        String descriptionText = null;

        // Every block tests its variable bit together with 0x2000, so a full refresh recomputes
        // every value, not just the changed one.
        if ((dirtyFlags & 0x2100L) != 0) {
                // read category == null
                categoryJavaLangObjectNull = category == null;
                if((dirtyFlags & 0x2100L) != 0) {
                    if(categoryJavaLangObjectNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
        }
        if ((dirtyFlags & 0x2200L) != 0) {
                // read !isFeatureBlocked
                isFeatureBlockedEnabled = !(isFeatureBlocked);
        }
        // With a null expense or null content, merchant and description end up empty text, the
        // three money amounts 0, currency null and the file treated as absent, e.g.
        // setExpense(null) clears all six inputs and shows the photo button.
        if ((dirtyFlags & 0x2400L) != 0) {
                ExpenseContent expenseExpenseContent;
                File expenseContentFile;
                // read expense.content
                expenseExpenseContent = ((expense) != null) ? (expense.getContent()) : (null);

                // The ExpenseContent getters are called only once per pass, and the file reference
                // is kept local because it only drives the photo button's visibility.
                if (expenseExpenseContent != null) {
                    expenseContentMerchant = expenseExpenseContent.getMerchant();
                    expenseContentCurrency = expenseExpenseContent.getCurrency();
                    expenseContentDescription = expenseExpenseContent.getDescription();
                    expenseContentTotal = expenseExpenseContent.getTotal();
                    expenseContentTip = expenseExpenseContent.getTip();
                    expenseContentTax = expenseExpenseContent.getTax();
                    expenseContentFile = expenseExpenseContent.getFile();
                }
                else {
                    expenseContentFile = null;
                }

                expenseContentMerchantJavaLangObjectNull = expenseContentMerchant == null;
                expenseContentDescriptionJavaLangObjectNull = expenseContentDescription == null;
                boolean expenseContentFileJavaLangObjectNull = expenseContentFile == null;
                if((dirtyFlags & 0x2400L) != 0) {
                    if(expenseContentMerchantJavaLangObjectNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x2400L) != 0) {
                    if(expenseContentDescriptionJavaLangObjectNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x2400L) != 0) {
                    if(expenseContentFileJavaLangObjectNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // the photo button is only shown while the expense has no file
                expenseContentFileJavaLangObjectNullViewVISIBLEViewGONE = expenseContentFileJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        // fileJavaLangObjectNull starts true, so an unchanged mask leaves it unread; when the mask
        // is set, a non-null file flips it to false.
        if ((dirtyFlags & 0x3000L) != 0) {
                // read file == null
                if (file != null) {
                    fileJavaLangObjectNull = false;
                }
                if((dirtyFlags & 0x3000L) != 0) {
                    if(fileJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // With a non-null file the visibility stays 0, which equals View.VISIBLE, so the
                // attachment preview shows only while a file is set.
                if (fileJavaLangObjectNull) {
                    fileJavaLangObjectNullViewGONEViewVISIBLE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x2400L) != 0) {
                // read (merchant == null) ? "" : merchant
                merchantText = expenseContentMerchantJavaLangObjectNull ? "" : expenseContentMerchant;
                // read (description == null) ? "" : description
                descriptionText = expenseContentDescriptionJavaLangObjectNull ? "" : expenseContentDescription;
        }
        // read (category == null) ? @string/expense_category_select : category
        String categoryText = (dirtyFlags & 0x2100L) != 0
                ? categoryJavaLangObjectNull ? getRoot().getResources().getString(R.string.expense_category_select) : category
                : null;
        // Hints, input type, validators and the photo button's label and icon do not depend on any
        // variable, so they are set only on a full refresh.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.addCategoryBtn.setHint(getRoot().getResources().getString(R.string.expense_category_btn_txt));
            this.date.setHint(getRoot().getResources().getString(R.string.expense_date));
            this.description.setInputType(147457);
            this.description.setHint(getRoot().getResources().getString(R.string.expense_description));
            this.description.setValidator(EditTextValidator.EXPENSE_DESCRIPTION);
            this.merchant.setHint(getRoot().getResources().getString(R.string.expense_merchant));
            this.merchant.setValidator(EditTextValidator.GENERIC_TEXT);
            DatabindingKt.setText(this.pickPhotoBtn, this.pickPhotoBtn.getResources().getString(R.string.expense_add_photo));
            DatabindingKt.setTextImageSpan(this.pickPhotoBtn, AutoSpanTextWatcher.Position.START,
                    com.evmemex.jobs.R.drawable.ic_attach_file_black_24dp, null, null,
                    com.evmemex.network.R.attr.tertiaryActionColor);
            this.tax.setHint(getRoot().getResources().getString(R.string.expense_tax));
            this.tip.setHint(getRoot().getResources().getString(R.string.expense_tip));
            this.total.setHint(getRoot().getResources().getString(R.string.expense_total));
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.addCategoryBtn.setText(categoryText);
        }
        // The date text comes straight from expenseDate, so a null date is passed to the include
        // unchanged, unlike merchant and description.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.date.setText(expenseDate);
        }
        // All three money inputs share the expense's currency, so tax, tip and total are always
        // formatted in the same one.
        if ((dirtyFlags & 0x2400L) != 0) {
            this.description.setText(descriptionText);
            this.merchant.setText(merchantText);
            this.pickPhotoBtn.setVisibility(expenseContentFileJavaLangObjectNullViewVISIBLEViewGONE);
            this.tax.setCurrency(expenseContentCurrency);
            this.tax.setMoney(expenseContentTax);
            this.tip.setCurrency(expenseContentCurrency);
            this.tip.setMoney(expenseContentTip);
            this.total.setCurrency(expenseContentCurrency);
            this.total.setMoney(expenseContentTotal);
        }
        // Enabling cascades through the whole LinearLayout in slot 1, so a blocked feature
        // disables every input inside it at once.
        if ((dirtyFlags & 0x2200L) != 0) {
            DatabindingKt.setEnabledCascade(this.mboundView1, isFeatureBlockedEnabled);
        }
        // The preview's visibility and its file are set together, so a hidden preview is also
        // given the null file.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.photo.getRoot().setVisibility(fileJavaLangObjectNullViewGONEViewVISIBLE);
            this.photo.setFile(file);
        }
        // batch finished
        executeBindingsOn(mboundView0);
        executeBindingsOn(photo);
        executeBindingsOn(date);
        executeBindingsOn(merchant);
        executeBindingsOn(addCategoryBtn);
        executeBindingsOn(description);
        executeBindingsOn(total);
        executeBindingsOn(tax);
        executeBindingsOn(tip);
    }

    /**
     * Returns false, so no change reported through field observation triggers a rebind; updates
     * arrive only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
