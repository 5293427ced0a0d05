/*
 * Binds a discount editor: seven inputs (discount type, type list, hint, type-mapping function,
 * document, inline flag, discount info) drive the visibility and values of a text view, a linear
 * layout, a plain view, an image view and three included input bindings. Each setter stores its
 * value, ORs one bit into mDirtyFlags, notifies the property id and requests a rebind.
 * executeBindings takes and clears the flags, recomputes only the groups whose bits are set,
 * writes them to the views, then runs the included bindings. Bit 0x400 is part of every group
 * mask, so invalidateAll makes the next pass write everything.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetDiscountBindingImpl extends WidgetDiscountBinding  {

    /**
     * Describes an 8-slot binding array in which the layout at slot 2 includes three layouts,
     * whose bindings land in slots 5, 6 and 7 in the order listed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"include_input_money", "include_input_quantity", "include_input_spinner"},
            new int[] {5, 6, 7},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_input_money,
                com.evmemex.invoice2goplus.R.layout.include_input_quantity,
                com.evmemex.invoice2goplus.R.layout.include_input_spinner});
        // No views are located by id alone; every view used here is reached through its slot in
        // the binding array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    /**
     * mapBindings walks the root and fills an 8-slot array: 0 discountView, 1 addDiscount, 2 the
     * linear layout, 3 the plain view, 4 removeDiscount, 5 to 7 the included money, quantity and
     * spinner bindings.
     */
    public WidgetDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, but onFieldChange below reports no change for any field, so
        // only the setters trigger rebinds.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (com.evmemex.widget.DiscountView) bindings[0]
            , (com.evmemex.app.databinding.IncludeInputMoneyBinding) bindings[5]
            , (com.evmemex.app.databinding.IncludeInputQuantityBinding) bindings[6]
            , (com.evmemex.app.databinding.IncludeInputSpinnerBinding) bindings[7]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that mapBindings used to find each view, so they no longer carry binding
        // markers.
        this.addDiscount.setTag(null);
        this.discountView.setTag(null);
        // Registers each included binding as a child of this one.
        setContainedBinding(this.inputDiscountAmount);
        setContainedBinding(this.inputDiscountPercentage);
        setContainedBinding(this.inputDiscountType);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.removeDiscount.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass writes every view, including those set only on a
        // full refresh.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x400 rather than ORing. This is enough because every group
     * test in executeBindings includes 0x400. The children are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        inputDiscountAmount.invalidateAll();
        inputDiscountPercentage.invalidateAll();
        inputDiscountType.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or if any of the three included
     * bindings still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputDiscountAmount.hasPendingBindings()) {
            return true;
        }
        if (inputDiscountPercentage.hasPendingBindings()) {
            return true;
        }
        if (inputDiscountType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its setter and returns false for an unknown id instead of
     * failing. A value of the wrong type throws ClassCastException from the cast. For id 140, a
     * null Boolean throws NullPointerException when it is unboxed for setIsInline.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setDiscountType((com.evmemex.datastore.model.Discount.DiscountType) variable);
        }
        else if (55 == variableId) {
            setDiscountTypes((java.util.List<com.evmemex.datastore.model.Discount.DiscountType>) variable);
        }
        else if (113 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (54 == variableId) {
            setDiscountTypeMappingFunc((com.evmemex.widget.ItemMappingArrayAdapter.Mapping) variable);
        }
        else if (61 == variableId) {
            setDocument((com.evmemex.datastore.model.Document) variable);
        }
        else if (140 == variableId) {
            setIsInline((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setDiscountInfo((com.evmemex.widget.DiscountInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Same pattern as the other setters: the value is stored first, then bit 0x8 is set under the
     * lock. The rebind is only requested here, so several setters called in a row can be handled
     * by one executeBindings pass.
     */
    @Override
    public void setDiscountType(@Nullable com.evmemex.datastore.model.Discount.DiscountType DiscountType) {
        this.mDiscountType = DiscountType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Bit 0x10 only drives the spinner's data set.
     */
    public void setDiscountTypes(@Nullable java.util.List<com.evmemex.datastore.model.Discount.DiscountType> DiscountTypes) {
        this.mDiscountTypes = DiscountTypes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Bit 0x40 only drives the spinner's item mapping function.
     */
    public void setDiscountTypeMappingFunc(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping DiscountTypeMappingFunc) {
        this.mDiscountTypeMappingFunc = DiscountTypeMappingFunc;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only drives the currency of the money input, read through the document's content
     * settings.
     */
    @Override
    public void setDocument(@Nullable com.evmemex.datastore.model.Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives the visibility of removeDiscount and of the plain view in slot 3.
     */
    @Override
    public void setIsInline(boolean IsInline) {
        this.mIsInline = IsInline;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives the amount and percent pushed into the two numeric inputs.
     */
    @Override
    public void setDiscountInfo(@Nullable com.evmemex.widget.DiscountInfo DiscountInfo) {
        this.mDiscountInfo = DiscountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, so a setter running during this pass sets a
     * fresh bit for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works from local snapshots of the fields, so each field is read once for the rest of the
        // pass.
        com.evmemex.datastore.model.Discount.DiscountType discountType = mDiscountType;
        java.util.List<com.evmemex.datastore.model.Discount.DiscountType> discountTypes = mDiscountTypes;
        java.lang.String hint = mHint;
        com.evmemex.widget.ItemMappingArrayAdapter.Mapping discountTypeMappingFunc = mDiscountTypeMappingFunc;
        com.evmemex.datastore.model.Document document = mDocument;
        boolean isInline = mIsInline;
        com.evmemex.widget.DiscountInfo discountInfo = mDiscountInfo;
        java.text.NumberFormat documentPercentage = null;
        int discountTypeNoDiscountViewVISIBLEViewGONE = 0;
        boolean discountTypePERCENTAGE = false;
        long amount = 0;
        boolean discountTypeAMOUNT = false;
        int discountTypeNoDiscountViewGONEViewVISIBLE1 = 0;
        int boundView3 = 0;
        int boundView2 = 0;
        int discountTypePERCENTAGEInputDiscountPercentageRootVISIBLEViewGONE = 0;
        boolean discountTypeNoDiscount = false;
        int discountTypeAMOUNTInputDiscountAmountRootVISIBLEViewGONE = 0;
        java.util.Currency documentContentSettingsCurrencyCode = null;
        com.evmemex.datastore.model.Document.Content documentContent = null;
        double percent = 0.0;
        com.evmemex.datastore.model.DocumentPresetSettings documentContentSettings = null;

        // The percentage number format is fetched only on a full refresh.
        if ((dirtyFlags & 0x400L) != 0) {
            documentPercentage = com.evmemex.utils.NumberFormats.getPERCENTAGE_EDIT();
        }
        // Mask 0x408 is the discount-type bit or a full refresh. For AMOUNT: the amount input is
        // VISIBLE, the percentage input is GONE, addDiscount is GONE and the layout in slot 2 is
        // VISIBLE. For NO_DISCOUNT: addDiscount is VISIBLE, the layout is GONE and both inputs are
        // GONE. For a null type all three comparisons are false: the layout is visible while both
        // inputs and addDiscount are hidden.
        if ((dirtyFlags & 0x408L) != 0) {



                // read discountType == com.evmemex.datastore.model.Discount.DiscountType.NO_DISCOUNT
                discountTypeNoDiscount = (discountType) == (com.evmemex.datastore.model.Discount.DiscountType.NO_DISCOUNT);
                // read discountType == com.evmemex.datastore.model.Discount.DiscountType.AMOUNT
                discountTypeAMOUNT = (discountType) == (com.evmemex.datastore.model.Discount.DiscountType.AMOUNT);
                // read discountType == com.evmemex.datastore.model.Discount.DiscountType.PERCENTAGE
                discountTypePERCENTAGE = (discountType) == (com.evmemex.datastore.model.Discount.DiscountType.PERCENTAGE);
            if((dirtyFlags & 0x408L) != 0) {
                if(!discountTypeNoDiscount) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x408L) != 0) {
                if(discountTypeNoDiscount) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x408L) != 0) {
                if(discountTypeAMOUNT) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x408L) != 0) {
                if(discountTypePERCENTAGE) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read discountType == com.evmemex.datastore.model.Discount.DiscountType.NO_DISCOUNT ? View.VISIBLE : View.GONE
                discountTypeNoDiscountViewVISIBLEViewGONE = ((discountTypeNoDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read discountType == com.evmemex.datastore.model.Discount.DiscountType.NO_DISCOUNT ? View.GONE : View.VISIBLE
                discountTypeNoDiscountViewGONEViewVISIBLE1 = ((discountTypeNoDiscount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read discountType == com.evmemex.datastore.model.Discount.DiscountType.AMOUNT ? View.VISIBLE : View.GONE
                discountTypeAMOUNTInputDiscountAmountRootVISIBLEViewGONE = ((discountTypeAMOUNT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read discountType == com.evmemex.datastore.model.Discount.DiscountType.PERCENTAGE ? View.VISIBLE : View.GONE
                discountTypePERCENTAGEInputDiscountPercentageRootVISIBLEViewGONE = ((discountTypePERCENTAGE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Null-safe chain: a null document, content or settings yields a null currency, and that
        // null is passed on to the money input.
        if ((dirtyFlags & 0x480L) != 0) {



                // read document.getContent()
                documentContent = (document != null) ? document.getContent() : null;


                // read document.getContent().getSettings()
                documentContentSettings = (documentContent != null) ? documentContent.getSettings() : null;


                // read document.getContent().getSettings().getCurrencyCode()
                documentContentSettingsCurrencyCode = (documentContentSettings != null) ? documentContentSettings.getCurrencyCode() : null;
        }
        // Both the plain view and removeDiscount get the same result: VISIBLE when inline,
        // otherwise GONE.
        if ((dirtyFlags & 0x500L) != 0) {
            if((dirtyFlags & 0x500L) != 0) {
                if(isInline) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }



                // read isInline ? View.VISIBLE : View.GONE
                boundView3 = ((isInline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isInline ? View.VISIBLE : View.GONE
                boundView2 = ((isInline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null discountInfo, amount stays 0 and percent stays 0.0, so both inputs are set
        // to zero rather than left unchanged.
        if ((dirtyFlags & 0x600L) != 0) {


            if (discountInfo != null) {
                // read discountInfo.getPercent()
                percent = discountInfo.getPercent();
                // read discountInfo.getAmount()
                amount = discountInfo.getAmount();
            }
        }
        // Writes the type-dependent visibilities and also pushes the type itself as the spinner's
        // selected value.
        if ((dirtyFlags & 0x408L) != 0) {

            this.addDiscount.setVisibility(discountTypeNoDiscountViewVISIBLEViewGONE);
            this.inputDiscountAmount.getRoot().setVisibility(discountTypeAMOUNTInputDiscountAmountRootVISIBLEViewGONE);
            this.inputDiscountPercentage.getRoot().setVisibility(discountTypePERCENTAGEInputDiscountPercentageRootVISIBLEViewGONE);
            this.inputDiscountType.setValue(discountType);
            this.mboundView2.setVisibility(discountTypeNoDiscountViewGONEViewVISIBLE1);
        }
        // Written only on a full refresh: the add icon with its tint attribute, the percentage
        // format and an empty spinner hint.
        if ((dirtyFlags & 0x400L) != 0) {

            com.evmemex.widget.DatabindingKt.setTextViewDrawablesFromAttr(this.addDiscount, com.evmemex.jobs.R.drawable.ic_add_circle_outline_black_24dp, null, null, null, com.evmemex.jobs.R.attr.highlightIconColor);
            this.inputDiscountPercentage.setNumberFormat(documentPercentage);
            this.inputDiscountType.setHint("");
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.inputDiscountAmount.setCurrency(documentContentSettingsCurrencyCode);
        }
        // The same hint goes to both numeric inputs. The spinner's hint is the fixed empty string
        // set above.
        if ((dirtyFlags & 0x420L) != 0) {

            this.inputDiscountAmount.setHint(hint);
            this.inputDiscountPercentage.setHint(hint);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.inputDiscountAmount.setMoney(amount);
            this.inputDiscountPercentage.setQuantity(percent);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.inputDiscountType.setDataSet(discountTypes);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.inputDiscountType.setItemMappingFunc(discountTypeMappingFunc);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.mboundView3.setVisibility(boundView3);
            this.removeDiscount.setVisibility(boundView2);
        }
        // The included bindings run after their variables are set, so they reflect this pass's
        // values at once.
        executeBindingsOn(inputDiscountAmount);
        executeBindingsOn(inputDiscountPercentage);
        executeBindingsOn(inputDiscountType);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returning false means no observable field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
