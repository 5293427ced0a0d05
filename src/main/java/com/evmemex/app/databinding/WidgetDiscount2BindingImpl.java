/*
 * Implements the discount editor binding by tracking which bindable inputs changed in a bit mask
 * and pushing only the affected values into three included input bindings. Each setter stores its
 * value, sets its own bit, notifies listeners under its property id and requests a rebind.
 * executeBindings later snapshots and clears the mask, derives visibility, currency and amounts,
 * forwards them, and then runs the included bindings. Bit 512 marks a full refresh and is part of
 * every mask tested, so invalidateAll forces every step, including the percentage number format.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Discount;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.invoice2goplus.R;
import com.evmemex.utils.NumberFormats;
import com.evmemex.widget.DiscountInfo;
import com.evmemex.widget.DiscountView;
import com.evmemex.widget.ItemMappingArrayAdapter;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

public class WidgetDiscount2BindingImpl extends WidgetDiscount2Binding {
    /**
     * Maps the guideline's view id to binding slot 5; it is filled in the static block at the end
     * of the class.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Describes the three layouts included inside slot 1 and the slots 2 to 4 their bindings
     * occupy.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 512 before
     * any binding runs; bits 8, 16, 32, 64, 128 and 256 each mark one setter's value as changed.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView1;

    public WidgetDiscount2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 6 bound views in the root: slot 0 is the DiscountView, 1 the inner
        // ConstraintLayout, 2 to 4 the included bindings and 5 the guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WidgetDiscount2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count and casts each slot to the type its index holds,
        // following the table built in the static block.
        super(bindingComponent, root, 3, (DiscountView) bindings[0], (Guideline) bindings[5], (IncludeInputMoneyBinding) bindings[3], (IncludeInputQuantityBinding) bindings[4], (IncludeInputSpinnerBinding) bindings[2]);
        this.discountView.setTag(null);
        // Links each included binding to this binding as its container.
        setContainedBinding(this.inputDiscountAmount);
        setContainedBinding(this.inputDiscountPercentage);
        setContainedBinding(this.inputDiscountType);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every input.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it, so any pending single-value bits are
            // folded into the full refresh.
            this.mDirtyFlags = 512;
        }
        // The included bindings keep their own dirty state, so each must be invalidated separately
        // for a full refresh to reach its views.
        this.inputDiscountType.invalidateAll();
        this.inputDiscountAmount.invalidateAll();
        this.inputDiscountPercentage.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, because executeBindings ends by
        // running them.
        if (this.inputDiscountType.hasPendingBindings() || this.inputDiscountAmount.hasPendingBindings() || this.inputDiscountPercentage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id here matches the one the corresponding setter passes to notifyPropertyChanged;
        // for example, setVariable(113, text) calls setHint. An id that is not listed returns
        // false without storing anything.
        if (53 == variableId) {
            setDiscountType((Discount.DiscountType) variable);
        } else if (55 == variableId) {
            setDiscountTypes((List) variable);
        } else if (113 == variableId) {
            setHint((String) variable);
        } else if (54 == variableId) {
            setDiscountTypeMappingFunc((ItemMappingArrayAdapter.Mapping) variable);
        } else if (61 == variableId) {
            setDocument((Document) variable);
        } else if (52 != variableId) {
            return false;
        } else {
            setDiscountInfo((DiscountInfo) variable);
        }
        return true;
    }

    public void setDiscountType(@Nullable Discount.DiscountType DiscountType) {
        // The field is assigned before the bit is set under the lock, so a pass that sees bit 8 in
        // its snapshot also reads the new value.
        this.mDiscountType = DiscountType;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void setDiscountTypes(@Nullable List DiscountTypes) {
        this.mDiscountTypes = DiscountTypes;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void setDiscountTypeMappingFunc(@Nullable ItemMappingArrayAdapter.Mapping DiscountTypeMappingFunc) {
        this.mDiscountTypeMappingFunc = DiscountTypeMappingFunc;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setDocument(@Nullable Document Document) {
        this.mDocument = Document;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setDiscountInfo(@Nullable DiscountInfo discountInfo) {
        this.mDiscountInfo = discountInfo;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter called while this pass runs sets a fresh
            // bit that the next pass picks up.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Discount.DiscountType discountType = this.mDiscountType;
        List discountTypes = this.mDiscountTypes;
        String hint = this.mHint;
        ItemMappingArrayAdapter.Mapping discountTypeMappingFunc = this.mDiscountTypeMappingFunc;
        Document document = this.mDocument;
        DiscountInfo discountInfo = this.mDiscountInfo;
        // When document or discountInfo is null, these defaults are what get pushed: a null
        // currency and a zero amount and percent.
        NumberFormat percentageFormat = null;
        int amountVisibility = 0;
        int percentageVisibility = 0;
        Currency currencyCode = null;
        double percent = 0.0;
        long amount = 0;
        // The percentage format is fetched only on a full refresh, because no setter sets bit 512.
        if ((dirtyFlags & 512) != 0) {
            percentageFormat = NumberFormats.getPERCENTAGE_EDIT();
        }
        // 520 is 512 plus the discount type bit 8. For example, AMOUNT makes the amount input
        // VISIBLE and the percentage input GONE, and a null type hides both.
        if ((dirtyFlags & 520) != 0) {
            boolean isAmount = discountType == Discount.DiscountType.AMOUNT;
            boolean isPercentage = discountType == Discount.DiscountType.PERCENTAGE;
            // Extra bits record which branch of each conditional was taken
            dirtyFlags |= isAmount ? 8192 : 4096;
            dirtyFlags |= isPercentage ? 2048 : 1024;
            amountVisibility = isAmount ? View.VISIBLE : View.GONE;
            percentageVisibility = isPercentage ? View.VISIBLE : View.GONE;
        }
        // 640 is 512 plus the document bit 128; the null checks walk content and then settings, so
        // any missing link leaves the currency null.
        if ((dirtyFlags & 640) != 0 && document != null) {
            Document.Content content = document.getContent();
            DocumentPresetSettings settings = content != null ? content.getSettings() : null;
            currencyCode = settings != null ? settings.getCurrencyCode() : null;
        }
        // 768 is 512 plus the discountInfo bit 256.
        if ((dirtyFlags & 768) != 0 && discountInfo != null) {
            percent = discountInfo.getPercent();
            amount = discountInfo.getAmount();
        }
        if ((dirtyFlags & 520) != 0) {
            // Values are applied only after all are derived, and each is guarded by the same mask
            // that derived it.
            this.inputDiscountAmount.getRoot().setVisibility(amountVisibility);
            this.inputDiscountPercentage.getRoot().setVisibility(percentageVisibility);
            this.inputDiscountType.setValue(discountType);
        }
        if ((dirtyFlags & 640) != 0) {
            this.inputDiscountAmount.setCurrency(currencyCode);
        }
        if ((dirtyFlags & 768) != 0) {
            // After setDiscountInfo alone the snapshot is 256, so only this block and the final
            // executeBindingsOn calls do any work.
            this.inputDiscountAmount.setMoney(amount);
            this.inputDiscountPercentage.setQuantity(percent);
        }
        if ((dirtyFlags & 512) != 0) {
            this.inputDiscountPercentage.setNumberFormat(percentageFormat);
        }
        // 528, 576 and 544 each pair bit 512 with the bit for the type list (16), the mapping
        // function (64) or the hint (32).
        if ((dirtyFlags & 528) != 0) {
            this.inputDiscountType.setDataSet(discountTypes);
        }
        if ((dirtyFlags & 576) != 0) {
            this.inputDiscountType.setItemMappingFunc(discountTypeMappingFunc);
        }
        if ((dirtyFlags & 544) != 0) {
            this.inputDiscountType.setHint(hint);
        }
        // Runs the included bindings last so the values just set on them reach their views in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.inputDiscountType);
        ViewDataBinding.executeBindingsOn(this.inputDiscountAmount);
        ViewDataBinding.executeBindingsOn(this.inputDiscountPercentage);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        // The three included layouts sit inside view slot 1 and take binding slots 2, 3 and 4 in
        // the order listed.
        includedLayouts.setIncludes(1, new String[]{"include_input_spinner", "include_input_money", "include_input_quantity"}, new int[]{2, 3, 4}, new int[]{R.layout.include_input_spinner, R.layout.include_input_money, R.layout.include_input_quantity});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.half_screen_vertical_guideline, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
