/*
 * Binds a discount editor row in a document to its views. Each setter stores its value, sets that
 * variable's dirty bit under the instance lock, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the dirty bits in one step. From the discount type it
 * derives which views are visible, from the discount info and the document's currency it fills the
 * amount and percentage inputs, and it then writes only to the views whose inputs changed. Bit
 * 0x100, set by invalidateAll, stands for a full rebind and also runs one-time setup such as the
 * add icon and the percentage number format.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Discount;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.jobs.R;
import com.evmemex.utils.NumberFormats;
import com.evmemex.widget.DatabindingKt;
import com.evmemex.widget.DiscountInfo;
import com.evmemex.widget.DiscountView;
import com.evmemex.widget.I2GSpinner;
import com.evmemex.widget.ItemMappingArrayAdapter;
import com.evmemex.widget.MoneyEditText;
import com.evmemex.widget.MoneyEditTextKt;
import com.evmemex.widget.QuantityEditText;
import com.evmemex.widget.QuantityEditTextKt;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

/**
 * Holds the views that have no id, plus the dirty bits that link each bindable variable to the
 * view updates depending on it.
 */
public class WidgetDiscountForDocumentBindingImpl extends WidgetDiscountForDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id map, mapBindings finds every view by its
        // binding tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * The visibility of this view follows isInline, together with removeDiscount.
     */
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x100.
     */
    private long mDirtyFlags = -1L;

    public WidgetDiscountForDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of tagged views, so the bindings array has slots 0 to 9, with slot 0
        // the root DiscountView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetDiscountForDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (DiscountView) bindings[0]
            , (MoneyEditText) bindings[3]
            , (QuantityEditText) bindings[4]
            , (I2GSpinner) bindings[5]
            , (ImageView) bindings[7]
            );
        // Tags are cleared once mapBindings has used them to find the views.
        this.addDiscount.setTag(null);
        this.discountView.setTag(null);
        this.inputDiscountAmount.setTag(null);
        this.inputDiscountPercentage.setTag(null);
        this.inputDiscountType.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.removeDiscount.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is filled before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them, because every mask tested
                // in executeBindings includes 0x100 and so already covers everything.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Each pending setter or invalidateAll leaves a bit set until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false so that the caller knows this binding has no such variable.
        if (53 == variableId) {
            setDiscountType((Discount.DiscountType) variable);
        }
        else if (55 == variableId) {
            setDiscountTypes((List<Discount.DiscountType>) variable);
        }
        else if (113 == variableId) {
            setHint((String) variable);
        }
        else if (54 == variableId) {
            setDiscountTypeMappingFunc((ItemMappingArrayAdapter.Mapping<Discount.DiscountType>) variable);
        }
        else if (154 == variableId) {
            setLabel((CharSequence) variable);
        }
        else if (61 == variableId) {
            setDocument((Document) variable);
        }
        else if (140 == variableId) {
            setIsInline((Boolean) variable);
        }
        else if (52 == variableId) {
            setDiscountInfo((DiscountInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountType(@Nullable Discount.DiscountType DiscountType) {
        // Dirty bits accumulate until the next rebind, so several setter calls before it are
        // applied in a single executeBindings pass.
        this.mDiscountType = DiscountType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setDiscountTypes(@Nullable List<Discount.DiscountType> DiscountTypes) {
        this.mDiscountTypes = DiscountTypes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setDiscountTypeMappingFunc(@Nullable ItemMappingArrayAdapter.Mapping<Discount.DiscountType> DiscountTypeMappingFunc) {
        this.mDiscountTypeMappingFunc = DiscountTypeMappingFunc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setDocument(@Nullable Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setIsInline(boolean IsInline) {
        this.mIsInline = IsInline;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setDiscountInfo(@Nullable DiscountInfo DiscountInfo) {
        this.mDiscountInfo = DiscountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a setter called during
        // binding marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Discount.DiscountType discountType = mDiscountType;
        List<Discount.DiscountType> discountTypes = mDiscountTypes;
        String hint = mHint;
        ItemMappingArrayAdapter.Mapping<Discount.DiscountType> discountTypeMappingFunc = mDiscountTypeMappingFunc;
        CharSequence label = mLabel;
        Document document = mDocument;
        boolean isInline = mIsInline;
        DiscountInfo discountInfo = mDiscountInfo;
        Currency documentGetContentSettingsGetCurrencyCode = null;
        NumberFormat percentageEditFormat = null;
        int discountRowVisibility = 0;
        int addDiscountVisibility = 0;
        int inputDiscountAmountVisibility = 0;
        int inputDiscountPercentageVisibility = 0;
        int removeDiscountVisibility = 0;
        long discountInfoAmount = 0L;
        double discountInfoPercent = 0.0;
        DocumentPresetSettings documentGetContentSettings = null;
        Document.Content documentGetContent = null;

        if ((dirtyFlags & 0x100L) != 0) {
                // The percentage edit format is fetched only on a full rebind and is handed to the
                // percentage input below.
                percentageEditFormat = NumberFormats.getPERCENTAGE_EDIT();
        }
        // Mask 0x101 means the discount type changed or a full rebind is running. A null
        // discountType differs from NO_DISCOUNT, so the discount row shows, the add button hides,
        // and both inputs hide.
        if ((dirtyFlags & 0x101L) != 0) {
                boolean discountIsNotNone = discountType != Discount.DiscountType.NO_DISCOUNT;
                boolean discountIsNone = discountType == Discount.DiscountType.NO_DISCOUNT;
                boolean discountIsAmount = discountType == Discount.DiscountType.AMOUNT;
                boolean discountIsPercentage = discountType == Discount.DiscountType.PERCENTAGE;
            // These higher bits only record which branch was taken. The four visibility values
            // below are computed straight from the booleans.
            if((dirtyFlags & 0x101L) != 0) {
                if(discountIsNotNone) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x101L) != 0) {
                if(discountIsNone) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x101L) != 0) {
                if(discountIsAmount) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x101L) != 0) {
                if(discountIsPercentage) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // For example, AMOUNT gives row VISIBLE, add GONE, amount input VISIBLE and
                // percentage input GONE.
                discountRowVisibility = discountIsNotNone ? View.VISIBLE : View.GONE;
                addDiscountVisibility = discountIsNone ? View.VISIBLE : View.GONE;
                inputDiscountAmountVisibility = discountIsAmount ? View.VISIBLE : View.GONE;
                inputDiscountPercentageVisibility = discountIsPercentage ? View.VISIBLE : View.GONE;
        }
        // Mask 0x1a0 covers a change to document (0x20), a change to discountInfo (0x80) or a full
        // rebind. If any link in the document, content, settings chain is null, the currency stays
        // null, and a null discountInfo leaves the amount at 0.
        if ((dirtyFlags & 0x1a0L) != 0) {
                if (document != null) {
                    // read document.getContent()
                    documentGetContent = document.getContent();
                }
                if (discountInfo != null) {
                    // read discountInfo.getAmount()
                    discountInfoAmount = discountInfo.getAmount();
                }
                if(documentGetContent != null) {
                    // read document.getContent().getSettings()
                    documentGetContentSettings = documentGetContent.getSettings();
                }
                if (documentGetContentSettings != null) {
                    // read document.getContent().getSettings().getCurrencyCode()
                    documentGetContentSettingsGetCurrencyCode = documentGetContentSettings.getCurrencyCode();
                }
                // The percentage depends only on discountInfo, so it is skipped when only the
                // document changed.
                if ((dirtyFlags & 0x180L) != 0 && discountInfo != null) {
                    // read discountInfo.getPercent()
                    discountInfoPercent = discountInfo.getPercent();
                }
        }
        // Mask 0x140 means isInline changed or a full rebind is running. When isInline is true,
        // both the remove button and its companion view become VISIBLE.
        if ((dirtyFlags & 0x140L) != 0) {
                if(isInline) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            // read (isInline) ? (0) : (8)
            removeDiscountVisibility = ((isInline) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x101L) != 0) {
            // All four visibilities are applied together so that the row always matches one
            // discount type.
            this.addDiscount.setVisibility(addDiscountVisibility);
            this.inputDiscountAmount.setVisibility(inputDiscountAmountVisibility);
            this.inputDiscountPercentage.setVisibility(inputDiscountPercentageVisibility);
            this.mboundView2.setVisibility(discountRowVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full rebind, because the icon and the number format do not depend on
            // any variable.
            DatabindingKt.setTextViewDrawablesFromAttr(this.addDiscount, R.drawable.ic_add_circle_outline_black_24dp, null, null, null, R.attr.highlightIconColor);
            QuantityEditTextKt.setNumberFormat(this.inputDiscountPercentage, percentageEditFormat);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The amount is shown with the document's currency code, or with 0 and a null currency
            // when the data is missing.
            MoneyEditTextKt.setNumberValue(this.inputDiscountAmount, discountInfoAmount, documentGetContentSettingsGetCurrencyCode);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            QuantityEditTextKt.setNumberValue(this.inputDiscountPercentage, discountInfoPercent);
        }
        // Mask 0x10b covers the selected type, the type list, the mapping function and a full
        // rebind, so the spinner is rebuilt only when one of its own inputs changes.
        if ((dirtyFlags & 0x10bL) != 0) {
            DatabindingKt.configureAdapterView(this.inputDiscountType, discountTypes, discountType, discountTypeMappingFunc);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                this.mboundView6.setVisibility(removeDiscountVisibility);
                this.removeDiscount.setVisibility(removeDiscountVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Mask 0x104 means only the hint or a full rebind updates this text.
            DatabindingKt.setText(this.mboundView8, hint);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Mask 0x110 means only the label or a full rebind updates this text.
            DatabindingKt.setText(this.mboundView9, label);
        }
    }
    /* flag mapping
        flag 0 (0x1L): discountType
        flag 1 (0x2L): discountTypes
        flag 2 (0x4L): hint
        flag 3 (0x8L): discountTypeMappingFunc
        flag 4 (0x10L): label
        flag 5 (0x20L): document
        flag 6 (0x40L): isInline
        flag 7 (0x80L): discountInfo
        flag 8 (0x100L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever triggers a rebind here.
        return false;
    }
}
