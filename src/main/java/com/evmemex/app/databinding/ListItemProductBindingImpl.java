/*
 * Binds a product list row by filling an included generic vertical list item from a Product and
 * several display flags. Each setter stores its value, sets its own dirty bit and asks for a
 * rebind. executeBindings later reads the pending bits and recomputes only the row lines and flags
 * whose inputs changed. It pushes them into the included binding and then flushes that binding in
 * the same pass. The included binding's pending state also counts toward this binding's pending
 * state.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Product;
import com.evmemex.invoice2goplus.R;
import com.evmemex.items.ProductUtils;

public class ListItemProductBindingImpl extends ListItemProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root FrameLayout at index 0, and the included generic vertical item,
        // which is mapped to binding index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_list_item_vertical_generic"},
            new int[] {1},
            new int[] {R.layout.include_list_item_vertical_generic});
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ListItemProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a two-element array: index 0 is the
        // root and index 1 is the included child binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included binding at index 1 becomes the content field that every view update in
        // executeBindings goes through.
        super(bindingComponent, root, 1
            , (com.evmemex.app.databinding.IncludeListItemVerticalGenericBinding) bindings[1]
            );
        // Registers content as a child of this binding; executeBindings later flushes it
        // explicitly with executeBindingsOn.
        setContainedBinding(this.content);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping has located it, so the tag is free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so every row value is computed once before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x200, the bit contained in every mask in
                // executeBindings, so the next pass recomputes all lines, the icon and both flags.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated too, because its own views must rebind even when
        // none of the values pushed into it change.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in the included binding counts as pending here, even when this
        // binding's own flags are clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id and returns false for any id not listed. Setters with a
        // primitive boolean parameter unbox the argument, so passing null for them throws
        // NullPointerException.
        if (224 == variableId) {
            setShowNameField((java.lang.Boolean) variable);
        }
        else if (227 == variableId) {
            setShowProductCode((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setBulkEnabled((java.lang.Boolean) variable);
        }
        else if (111 == variableId) {
            setHidePartsLaborLabel((java.lang.Boolean) variable);
        }
        else if (187 == variableId) {
            setProduct((com.evmemex.datastore.model.Product) variable);
        }
        else if (214 == variableId) {
            setSeparatePartsLabor((java.lang.Boolean) variable);
        }
        else if (133 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (117 == variableId) {
            setIconVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowNameField(boolean ShowNameField) {
        this.mShowNameField = ShowNameField;
    }
    /**
     * Dirty bits: showProductCode 0x4, bulkEnabled 0x8, hidePartsLaborLabel 0x10, product 0x20,
     * separatePartsLabor 0x40, isChecked 0x80, iconVisible 0x100. Each setter ORs its bit,
     * notifies observers of the property, then requests a rebind.
     */
    @Override
    public void setShowProductCode(boolean ShowProductCode) {
        this.mShowProductCode = ShowProductCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    public void setBulkEnabled(boolean BulkEnabled) {
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHidePartsLaborLabel(boolean HidePartsLaborLabel) {
        this.mHidePartsLaborLabel = HidePartsLaborLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.evmemex.datastore.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setSeparatePartsLabor(boolean SeparatePartsLabor) {
        this.mSeparatePartsLabor = SeparatePartsLabor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setIconVisible(@Nullable java.lang.Boolean IconVisible) {
        this.mIconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // this pass therefore sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // showProductCode
        boolean showProductCode = mShowProductCode;
        // bulkEnabled
        boolean bulkEnabled = mBulkEnabled;
        // hidePartsLaborLabel
        boolean hidePartsLaborLabel = mHidePartsLaborLabel;
        // product
        com.evmemex.datastore.model.Product product = mProduct;
        // separatePartsLabor
        boolean separatePartsLabor = mSeparatePartsLabor;
        // isChecked
        boolean isChecked = mIsChecked;
        // iconVisible
        java.lang.Boolean iconVisible = mIconVisible;
        java.lang.CharSequence productListDisplayFirstLine = null;
        java.lang.CharSequence productListDisplaySecondLine = null;
        // iconVisible == null
        boolean iconVisibleJavaLangObjectNull = false;
        // separatePartsLabor ? (!hidePartsLaborLabel) : false
        boolean separatePartslaborHidePartsLaborLabel = false;
        java.lang.CharSequence productListDisplayThirdLine = null;
        // iconVisible == null ? true : iconVisible
        boolean iconVisibleBooleanTrue = false;

        // 0x274 is the union of the inputs to the first two lines: full refresh,
        // separatePartsLabor, product, hidePartsLaborLabel and showProductCode.
        if ((dirtyFlags & 0x274L) != 0) {


            // The first line depends on product (0x20) and showProductCode (0x4), plus the
            // full-refresh bit.
            if ((dirtyFlags & 0x224L) != 0) {
                    // read ProductUtils.formatListDisplayFirstLine(product, showProductCode)
                    productListDisplayFirstLine = ProductUtils.formatListDisplayFirstLine(product, showProductCode);
            }
            // The second line depends only on product, so toggling a display flag leaves it
            // untouched.
            if ((dirtyFlags & 0x220L) != 0) {
                    // read ProductUtils.formatListDisplaySecondLine(product)
                    productListDisplaySecondLine = ProductUtils.formatListDisplaySecondLine(product);
            }
        }
        // The third line's inputs are full refresh, separatePartsLabor, product and
        // hidePartsLaborLabel (0x270). A true separatePartsLabor marks branch bit 0x800 and a
        // false one marks 0x400, so !hidePartsLaborLabel is evaluated only on the branch that uses
        // it.
        if ((dirtyFlags & 0x270L) != 0) {
                if(separatePartsLabor) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
        }
        // iconVisible changes are tracked by 0x100 plus full refresh. A null value marks branch
        // bit 0x2000 and a non-null value marks 0x1000.
        if ((dirtyFlags & 0x300L) != 0) {
                // read isNull(iconVisible)
                iconVisibleJavaLangObjectNull = (iconVisible) == (null);
                if(iconVisibleJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read !hidePartsLaborLabel
                separatePartslaborHidePartsLaborLabel = !hidePartsLaborLabel;
        }
        // A null iconVisible resolves to true, so the icon shows by default. For example, null
        // gives true and Boolean.FALSE gives false.
        if ((dirtyFlags & 0x300L) != 0) {
                // read isNull(iconVisible) ? true : iconVisible
                iconVisibleBooleanTrue = iconVisibleJavaLangObjectNull ? true : iconVisible.booleanValue();
        }
        // Example: with separatePartsLabor true and hidePartsLaborLabel false, the call receives
        // true. With separatePartsLabor false, it receives false whatever the label flag holds.
        if ((dirtyFlags & 0x270L) != 0) {
                // read ProductUtils.formatListDisplayThirdLine(product, separatePartsLabor ? (!hidePartsLaborLabel) : false)
                productListDisplayThirdLine = ProductUtils.formatListDisplayThirdLine(product, separatePartsLabor ? separatePartslaborHidePartsLaborLabel : false);
        }
        // Each view update runs only when one of its own input bits is set. A change to isChecked
        // alone (0x80) therefore reaches only setIsChecked below.
        if ((dirtyFlags & 0x224L) != 0) {

            this.content.setFirstLine(productListDisplayFirstLine);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.content.setSecondLine(productListDisplaySecondLine);
        }
        if ((dirtyFlags & 0x270L) != 0) {

            this.content.setThirdLine(productListDisplayThirdLine);
        }
        // The icon resource is constant, so it is set only on a full refresh.
        if ((dirtyFlags & 0x200L) != 0) {

            this.content.setIconRes(com.evmemex.jobs.R.drawable.ic_item_vertical);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.content.setIconVisible(iconVisibleBooleanTrue);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.content.setIsChecked(isChecked);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.content.setBulkEnabled(bulkEnabled);
        }
        // Flushes the included binding now, so its views show the values pushed above within this
        // same pass.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observable fields are watched, so a field change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
