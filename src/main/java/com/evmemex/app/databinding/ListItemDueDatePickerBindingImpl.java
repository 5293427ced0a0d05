/*
 * Binds a due date row. Two text views show the time's display text and time text, both take the
 * given locale, and an image is visible only while the row is selected. Each setter stores its
 * value, ORs in its own dirty bit, notifies property listeners and queues a rebind.
 * executeBindings later takes the bits under the lock and rewrites only the view groups whose
 * inputs changed. The invalidate-all bit 0x8 forces every group.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the term and its date, in the given locale, and marks the selected row.
 */
public class ListItemDueDatePickerBindingImpl extends ListItemDueDatePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the four slots (root, two texts and the image) are found through the
        // binding tags in the layout alone.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ListItemDueDatePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemDueDatePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
            // 0x8 is the invalidate-all bit, and each mask in executeBindings includes it. A full
            // invalidation therefore rewrites the texts, the locale and the image visibility.
            mDirtyFlags = 0x8L;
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
        // Ids 268, 200 and 118 route to time, selected and locale respectively. Any other id
        // leaves state untouched and returns false.
        if (268 == variableId) {
            setTime((com.evmemex.page.DueDatePicker.Time) variable);
        }
        else if (200 == variableId) {
            // The Boolean is unboxed for the primitive setter, so passing null for id 200 throws a
            // NullPointerException.
            setSelected((java.lang.Boolean) variable);
        }
        else if (118 == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTime(@Nullable com.evmemex.page.DueDatePicker.Time Time) {
        this.mTime = Time;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so bits that other setters raised before
            // the next pass are kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change before the rebind is queued. Several setter calls before
        // the next frame still lead to a single executeBindings.
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    @Override
    public void setLocale(@Nullable java.util.Locale Locale) {
        this.mLocale = Locale;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmemex.page.DueDatePicker.Time time = mTime;
        boolean selected = mSelected;
        java.util.Locale locale = mLocale;
        // Mask 0x9 is time (0x1) plus invalidate-all (0x8). After only setTime, dirtyFlags is 0x1
        // and 0x1 & 0x9 is nonzero, so both texts refresh. The locale block (0x1 & 0xc = 0) and
        // the image block (0x1 & 0xa = 0) are skipped. A null time writes null to both texts.
        if ((dirtyFlags & 0x9L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.mboundView1, time != null ? time.getDisplayText() : null);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, time != null ? time.getTimeText() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both texts get the same locale. If the locale is null, nothing is applied and the
            // views keep their previous text locale.
            if (locale != null) {
                this.mboundView1.setTextLocale(locale);
                this.mboundView2.setTextLocale(locale);
            }
        }
        // Mask 0xa is selected (0x2) plus 0x8. setSelected(false) alone gives 0x2 & 0xa = 0x2, so
        // visibleOrGone runs with false for the image.
        if ((dirtyFlags & 0xaL) != 0) {
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView3, selected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): selected
        flag 2 (0x4L): locale
        flag 3 (0x8L): null
    flag mapping end*/
}
