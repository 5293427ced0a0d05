/*
 * Binds the floating search bar's appearance and enabled state. Each setter stores its value, sets
 * one dirty bit under the lock, notifies listeners and requests a rebind. executeBindings takes
 * and clears the bits, computes the corner radius, elevation, icon and enabled state only for the
 * variables that changed, and writes them to the views. Bit 0x10 stands for a full rebind.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.jobs.R;
import com.evmemex.widget.DatabindingKt;
import com.evmemex.widget.FloatingSearchBarView;

public class WidgetFloatingSearchBarBindingImpl extends WidgetFloatingSearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starting at -1 marks everything pending until the constructor's invalidateAll sets only the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public WidgetFloatingSearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 tagged views fill the bindings array: 0 is the container, 1 the left button, 2 the
        // search field and 3 the right button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetFloatingSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[3]
            , (FloatingSearchBarView) bindings[0]
            , (EditText) bindings[2]
            );
        this.buttonLeft.setTag(null);
        this.buttonRight.setTag(null);
        this.container.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x10, so this single bit refreshes
                // every view.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged by each setter. Any other id returns
        // false.
        if (138 == variableId) {
            setIsFlat((Boolean) variable);
        }
        else if (122 == variableId) {
            setImageResource((Integer) variable);
        }
        else if (51 == variableId) {
            setDisabled((Boolean) variable);
        }
        else if (113 == variableId) {
            setHint((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFlat(boolean IsFlat) {
        this.mIsFlat = IsFlat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setImageResource(@Nullable Integer ImageResource) {
        this.mImageResource = ImageResource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setDisabled(boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable CharSequence Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock lets a setter called during binding schedule a further
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFlat = mIsFlat;
        Integer imageResource = mImageResource;
        boolean disabled = mDisabled;
        CharSequence hint = mHint;
        int imageResourceSafeUnbox = 0;
        boolean disabledBoolean0 = false;
        float containerCardElevation = 0;
        float containerCornerRadius = 0;


        // Mask 0x11 means isFlat changed or a full rebind is running. The corner radius and
        // elevation each pick their flat or normal dimension resource, and both are read from the
        // container's resources.
        if ((dirtyFlags & 0x11L) != 0) {
                if(isFlat) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }


            // read isFlat ? @dimen/search_card_corner_radius_flat : @dimen/search_card_corner_radius
            containerCornerRadius = container.getResources().getDimension(isFlat?R.dimen.search_card_corner_radius_flat:R.dimen.search_card_corner_radius);
            // read isFlat ? @dimen/search_card_elevation_flat : @dimen/search_card_elevation
            containerCardElevation = (isFlat)
                                ? container.getResources().getDimension(R.dimen.search_card_elevation_flat)
                                : container.getResources().getDimension(R.dimen.search_card_elevation);
        }
        // safeUnbox turns a null imageResource into 0 instead of throwing.
        if ((dirtyFlags & 0x12L) != 0) {
                // read safeUnbox(imageResource)
                imageResourceSafeUnbox = ViewDataBinding.safeUnbox(imageResource);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read !disabled
                disabledBoolean0 = !disabled;
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // The elevation and corner radius are applied together so that the flat and normal
            // styles never mix.
            this.container.setCardElevation(containerCardElevation);
            DatabindingKt.setFloatingSearchBarViewCornerRadius(this.container, containerCornerRadius);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            DatabindingKt.setImageDrawable(this.buttonLeft, imageResourceSafeUnbox);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 means the hint changed or a full rebind is running.
            this.search.setHint(hint);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.buttonRight.setEnabled(disabledBoolean0);
            this.search.setEnabled(disabledBoolean0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isFlat
        flag 1 (0x2L): imageResource
        flag 2 (0x4L): disabled
        flag 3 (0x8L): hint
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }
}
