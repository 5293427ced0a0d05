/*
 * Drives a reports card from an IReportsCard entry. The entry's title fills a text view, its title
 * flag shows or hides the label row, and its filter flag shows or hides an image. setEntry stores
 * the entry, marks it dirty, notifies observers and requests a rebind. executeBindings reads and
 * clears the mask under the lock, reads the three entry values once and applies all three view
 * updates together. The currency setter only stores its value.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.secondary.IReportsCard;
import com.evmemex.jobs.R;

import java.util.Currency;

public class IncludeComponentReportsCardBindingImpl extends IncludeComponentReportsCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the container is looked up by id (slot 4); the card root, label row, title text and
        // image fill slots 0 to 3 through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Bits are 0x2 entry and 0x4 invalidate all; the bits from 0x8 to 0x40 appear only in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public IncludeComponentReportsCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeComponentReportsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.card.setTag(null);
        this.label.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 35 goes to the currency and 86 to the entry; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (86 == variableId) {
            setEntry((IReportsCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the currency only: unlike setEntry, it sets no dirty bit, sends no notification and
     * requests no rebind, and executeBindings does not read it.
     */
    public void setCurrency(@Nullable Currency Currency) {
        this.mCurrency = Currency;
    }
    public void setEntry(@Nullable IReportsCard Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.datastore.model.secondary.IReportsCard entry = mEntry;
        int hasFilterViewVISIBLEViewGONE = 0;
        java.lang.String entryTitle = null;
        boolean hasFilter = false;
        boolean hasTitle = false;
        int entryHasTitleViewVISIBLEViewGONE = 0;

        // 0x6 matches either an entry change or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null entry leaves hasFilter and hasTitle false and the title null, so the
                // label row and the image become GONE and the title text is set from null.
                if (entry != null) {
                    // read entry.hasFilter
                    hasFilter = entry.getHasFilter();
                    // read entry.hasTitle
                    hasTitle = entry.getHasTitle();
                    // read entry.title
                    entryTitle = entry.getTitle();
                }
            // These branch bits go only into the local copy, so mDirtyFlags is not changed here.
            if((dirtyFlags & 0x6L) != 0) {
                if(hasFilter) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasTitle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read entry.hasFilter ? View.VISIBLE : View.GONE
                hasFilterViewVISIBLEViewGONE = ((hasFilter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entry.hasTitle ? View.VISIBLE : View.GONE
                entryHasTitleViewVISIBLEViewGONE = ((hasTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, setEntry with an entry whose hasTitle is true and hasFilter is false sets
        // 0x2. Since 0x2 & 0x6 is non-zero, the label row becomes VISIBLE, the title is written
        // and the image becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.label.setVisibility(entryHasTitleViewVISIBLEViewGONE);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, entryTitle);
            this.mboundView3.setVisibility(hasFilterViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
