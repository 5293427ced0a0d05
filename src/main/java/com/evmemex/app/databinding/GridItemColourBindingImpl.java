/*
 * Binds a colour grid cell: one image is tinted with the colour's integer value and hidden while
 * the colour is disabled, and a second image is shown only while the cell is selected. The two
 * setters each set their own dirty bit, and executeBindings derives tint and visibilities from a
 * snapshot of the fields. It then writes to a view only when that view's input bit or the
 * full-refresh bit 0x4 is set.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.settings.templateeditor.ColourSelection;
import com.evmemex.widget.DatabindingKt;

public class GridItemColourBindingImpl extends GridItemColourBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout frame;
    @NonNull
    private final ImageView selectedImage;
    @NonNull
    private final ImageView colourImage;

    public GridItemColourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped by position: slot 0 is the root FrameLayout, slot 1 the selection
        // image and slot 2 the colour image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GridItemColourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.selectedImage = (ImageView) bindings[1];
        this.selectedImage.setTag(null);
        this.colourImage = (ImageView) bindings[2];
        this.colourImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks 0x5 and 0x6, so the first pass after construction writes
                // tint and both visibilities even if no setter has run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A known ID routes to its typed setter, and a value of the wrong type throws
        // ClassCastException. Any other ID is ignored and false is returned.
        if (27 == variableId) {
            setColour((ColourSelection.GridItemColour) variable);
        }
        else if (200 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColour(@Nullable ColourSelection.GridItemColour Colour) {
        this.mColour = Colour;
        synchronized(this) {
            // Bit 0x1 dirties only the colour image, so the selection image is not rewritten on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 dirties only the selection image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a setter racing this pass sets a bit in
        // the new word and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColourSelection.GridItemColour colour = mColour;
        java.lang.Boolean selected = mSelected;
        // These defaults apply when the inputs are null. A null colour gives tint value 0 with the
        // image visible, and a null selected gives false.
        boolean colourIsDisabled = false;
        int colourIntegerValue = 0;
        boolean selectedBoolean = false;
        int colourImageVisibility = 0;
        int selectedImageVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null colour both reads are skipped, so the defaults false and 0 are used
                // and the colour image stays VISIBLE.
                if (colour != null) {
                    // read colour.isDisabled
                    colourIsDisabled = colour.isDisabled();
                    // read colour.integerValue
                    colourIntegerValue = colour.getIntegerValue();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(colourIsDisabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read colourIsDisabled ? View.INVISIBLE : View.VISIBLE
                colourImageVisibility = ((colourIsDisabled) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // ViewDataBinding.safeUnbox maps a null Boolean to false, so a cell with no selected value
        // hides the selection image with GONE.
        if ((dirtyFlags & 0x6L) != 0) {


                // read ViewDataBinding.safeUnbox(selected)
                selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read selectedBoolean ? View.VISIBLE : View.GONE
                selectedImageVisibility = ((selectedBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // GONE removes the selection image from layout, whereas the disabled colour image
            // below uses INVISIBLE, which keeps its space in the grid cell.
            this.selectedImage.setVisibility(selectedImageVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a colour with isDisabled true gets its tint set from getIntegerValue and is
            // then made INVISIBLE; with isDisabled false it is tinted and shown.
            DatabindingKt.setColorTint(this.colourImage, colourIntegerValue);
            this.colourImage.setVisibility(colourImageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colour
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): colour.isDisabled ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): colour.isDisabled ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): selected ? View.VISIBLE : View.GONE
        flag 6 (0x40L): selected ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
