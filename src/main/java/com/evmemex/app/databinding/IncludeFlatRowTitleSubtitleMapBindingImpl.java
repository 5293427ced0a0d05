/*
 * Binds a title/subtitle row with an embedded map view to four variables: an address object, a
 * subtitle, a title and a nullable visibility Boolean. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and refreshes only the views whose inputs changed. The address sets the visibility
 * of both the map and a location-not-found frame, and it is also handed to the map. The root row's
 * visibility comes from the Boolean, which counts as true when null.
 */
package com.evmemex.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.jobs.R;

public class IncludeFlatRowTitleSubtitleMapBindingImpl extends IncludeFlatRowTitleSubtitleMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;

    public IncludeFlatRowTitleSubtitleMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects the layout's six bound views into an array indexed 0 to 5, which
        // the private constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeFlatRowTitleSubtitleMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, so onFieldChange has
        // nothing to react to. Indices 4 and 3 become the inherited locationNotFound and map
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.evmemex.widget.I2GMapView) bindings[3]
            );
        this.locationNotFound.setTag(null);
        this.map.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first binding pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. Bit 0x10 is the full-refresh bit, and every mask
                // tested in executeBindings includes it, so the next pass rebinds all views,
                // including the one-off drawable setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some variable changed since the last executeBindings, which resets
            // the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setAddressData((com.evmemex.datastore.model.AddressData) variable);
        }
        else if (251 == variableId) {
            setSubtitle((java.lang.CharSequence) variable);
        }
        else if (292 == variableId) {
            setVisibleOrGone((java.lang.Boolean) variable);
        }
        else if (270 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddressData(@Nullable com.evmemex.datastore.model.AddressData AddressData) {
        this.mAddressData = AddressData;
        synchronized(this) {
            // Bit 0x1 matches only the 0x11 masks. With just this bit set, the map, the location
            // frame and the address are refreshed, while the title, subtitle and row visibility
            // are left alone.
            mDirtyFlags |= 0x1L;
        }
        // Announces the same id that setVariable matches, so observers of this binding see the
        // change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    public void setVisibleOrGone(@Nullable java.lang.Boolean VisibleOrGone) {
        this.mVisibleOrGone = VisibleOrGone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    /**
     * Returns false for every id because no observable fields are registered, so nothing here
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the dirty bits inside one lock. A setter that runs while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxReflectionCallIntMapLocationFound2ViewVISIBLEViewGONE = 0;
        boolean addressDataShouldShowMap = false;
        com.evmemex.datastore.model.AddressData addressData = mAddressData;
        boolean addressDataIsLocationInvalid = false;
        boolean visibleOrGone = false;
        java.lang.CharSequence subtitle = mSubtitle;
        int mIterMapLocationFoundViewVISIBLE = 0;
        java.lang.Boolean visibleOrGone1 = mVisibleOrGone;
        java.lang.CharSequence title = mTitle;

        // Both visibilities come from the address alone. shouldShowMap picks VISIBLE or GONE for
        // the map, and isLocationInvalid does the same, independently, for the not-found frame, so
        // the two can be shown or hidden together.
        if ((dirtyFlags & 0x11L) != 0) {
            // read AddressData.shouldShowMap
            addressDataShouldShowMap = com.evmemex.datastore.model.AddressDataExtKt.getShouldShowMap(addressData);
            // read AddressData.isLocationInvalid
            addressDataIsLocationInvalid = com.evmemex.datastore.model.AddressDataExtKt.isLocationInvalid(addressData);
            if((dirtyFlags & 0x11L) != 0) {
                if(addressDataShouldShowMap) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(addressDataIsLocationInvalid) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read addressData.shouldShowMap ? VISIBLE : GONE
                mIterMapLocationFoundViewVISIBLE = (addressDataShouldShowMap) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read addressData.isLocationInvalid ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxReflectionCallIntMapLocationFound2ViewVISIBLEViewGONE = (addressDataIsLocationInvalid) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only the row-visibility bit 0x4 or a full refresh reaches this block. A null Boolean is
        // read as true: null gives true, FALSE gives false.
        if ((dirtyFlags & 0x14L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                if(visibleOrGone1 == null) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read visibleOrGone?.booleanValue ?: true
                visibleOrGone = visibleOrGone1 == null ? true : visibleOrGone1.booleanValue();
        }
        // The map receives the address on every address change, whether the map ends up VISIBLE or
        // GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            this.locationNotFound.setVisibility(androidxDatabindingViewDataBindingSafeUnboxReflectionCallIntMapLocationFound2ViewVISIBLEViewGONE);
            this.map.setVisibility(mIterMapLocationFoundViewVISIBLE);
            com.evmemex.widget.DatabindingKt.setAddressData(this.map, addressData);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView0, visibleOrGone);
        }
        // Title and subtitle have separate bits (0x8 and 0x2), so setting one never rewrites the
        // other's text view.
        if ((dirtyFlags & 0x18L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextOrHideIfEmpty(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, subtitle);
        }
        // Only the full-refresh bit reaches this, so the icon on the not-found text is set once
        // after construction or invalidateAll, never on a variable change.
        if ((dirtyFlags & 0x10L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextViewDrawablesFromAttr(this.mboundView5, null, R.drawable.ic_location_off_black_24dp, null, null, R.attr.displayIconColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressData
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): visibleOrGone
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
