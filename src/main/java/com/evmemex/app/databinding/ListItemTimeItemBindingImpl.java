/*
 * Binds a time entry by computing values from the Time and the flags and pushing them into the
 * included generic list item binding. Those values are the name, notes, icon, a third line, icon
 * visibility, checked and bulk state. Setters set one dirty bit each, and invalidateAll sets 0x80
 * and also invalidates the included binding. executeBindings recomputes only the values whose bits
 * are set. It then runs the included binding's pending work in the same pass, and
 * hasPendingBindings reports pending work from either binding.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;

public class ListItemTimeItemBindingImpl extends ListItemTimeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root layout, slot 0, holds one include, include_list_item_vertical_generic, which
        // occupies slot 1; 2 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_list_item_vertical_generic"},
            new int[] {1},
            new int[] {R.layout.include_list_item_vertical_generic});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemTimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemTimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (IncludeListItemVerticalGenericBinding) bindings[1]
            );
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate bit, and every mask in executeBindings (0xA0, 0xA8, 0xC0,
                // 0x90 and 0x84) contains it, so a full invalidation recomputes everything.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so its own views are refreshed on the next
        // pass.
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
        // Work waiting in the included binding also counts as pending here.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (266 == variableId) {
            setTextPaint((android.text.TextPaint) variable);
        }
        else if (20 == variableId) {
            // setBulkEnabled and setIsChecked are not declared on the abstract type, so a caller
            // holding only that type can reach them through setVariable.
            setBulkEnabled((boolean) variable);
        }
        else if (19 == variableId) {
            setBilledStatusEnabled((boolean) variable);
        }
        else if (133 == variableId) {
            // Boolean unboxing: a null value for this id or the bulk id throws
            // NullPointerException.
            setIsChecked((boolean) variable);
        }
        else if (268 == variableId) {
            setTime((com.evmemex.datastore.model.Time) variable);
        }
        else if (117 == variableId) {
            setIconVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextPaint(@Nullable android.text.TextPaint TextPaint) {
        this.mTextPaint = TextPaint;
    }
    public void setBulkEnabled(boolean BulkEnabled) {
        this.mBulkEnabled = BulkEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setBilledStatusEnabled(boolean BilledStatusEnabled) {
        this.mBilledStatusEnabled = BilledStatusEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable com.evmemex.datastore.model.Time Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setIconVisible(@Nullable Boolean IconVisible) {
        this.mIconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under the lock the setters share, so a bit set during binding
            // remains for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean bulkEnabled = mBulkEnabled;
        java.lang.CharSequence contentSecondLineJavaLangObjectContentNotes = null;
        boolean billedStatusEnabled = mBilledStatusEnabled;
        boolean isChecked = mIsChecked;
        java.lang.CharSequence timeDisplayName = null;
        com.evmemex.datastore.model.Time time = mTime;
        com.evmemex.datastore.model.Time.Content content = null;
        java.lang.CharSequence timeFormatListDisplayThirdLineJavaLangObjectTimeformatListDisplayThirdLineBilledStatusEnabled = null;
        java.lang.Boolean iconVisible = mIconVisible;
        int listIcon = 0;
        // iconVisible == null ? true : iconVisible
        boolean iconVisibleBooleanTrueIconVisible = false;

        // 0xA0 is the time bit 0x20 or invalidate 0x80; content stays null when time is null.
        if ((dirtyFlags & 0xA0L) != 0) {
            if (time != null) {
                // read time.content
                content = time.getContent();
            }
        }
        // 0xA8 adds billedStatusEnabled 0x8, because the third line depends on both values.
        // Example: changing only billedStatusEnabled sets 0x8, so the third line is recomputed
        // while the name, notes and icon are left alone.
        if ((dirtyFlags & 0xA8L) != 0) {

                // read TimeExt.formatListDisplayThirdLine(time, billedStatusEnabled)
                timeFormatListDisplayThirdLineJavaLangObjectTimeformatListDisplayThirdLineBilledStatusEnabled = com.evmemex.trackedtime.TimeExtKt.formatListDisplayThirdLine(time, billedStatusEnabled);
        }
        if ((dirtyFlags & 0xA0L) != 0) {

                // read TimeExt.getListIconRes(time)
                listIcon = com.evmemex.trackedtime.TimeExtKt.getListIconRes(time);
                // read TimeExt.formatBillingName(time)
                timeDisplayName = com.evmemex.trackedtime.TimeExtKt.formatBillingName(time);
                // read time.content.notes
                contentSecondLineJavaLangObjectContentNotes = ((content) == null) ? (null) : (content.getNotes());
        }
        // 0xC0 is iconVisible 0x40 or invalidate 0x80.
        if ((dirtyFlags & 0xC0L) != 0) {



                // read iconVisible == null
                boolean iconVisibleNull = false;



                iconVisibleNull = (iconVisible) == (null);
            if ((dirtyFlags & 0xC0L) != 0) {
                if(iconVisibleNull) {
                        // Bits 0x200 and 0x100 just record the branch and are not read again.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // A null iconVisible defaults to true, so the icon is hidden only when iconVisible is
            // explicitly false.
            if(iconVisibleNull) {


                    // read true
                    iconVisibleBooleanTrueIconVisible = true;

            }
            else {


                    // read iconVisible
                    iconVisibleBooleanTrueIconVisible = iconVisible;
            }
        }
        if ((dirtyFlags & 0xA0L) != 0) {

            this.content.setFirstLine(timeDisplayName);
            this.content.setSecondLine(contentSecondLineJavaLangObjectContentNotes);
            this.content.setIconRes(listIcon);
        }
        if ((dirtyFlags & 0xA8L) != 0) {

            this.content.setThirdLine(timeFormatListDisplayThirdLineJavaLangObjectTimeformatListDisplayThirdLineBilledStatusEnabled);
        }
        if ((dirtyFlags & 0xC0L) != 0) {

            this.content.setIconVisible(iconVisibleBooleanTrueIconVisible);
        }
        // 0x90 is isChecked 0x10 plus invalidate, and 0x84 below is bulkEnabled 0x4 plus
        // invalidate.
        if ((dirtyFlags & 0x90L) != 0) {

            this.content.setIsChecked(isChecked);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.content.setBulkEnabled(bulkEnabled);
        }
        // Runs the included binding's pending bindings now, so the values set above reach its
        // views in this same pass.
        executeBindingsOn(this.content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): bulkEnabled
        flag 3 (0x8L): billedStatusEnabled
        flag 4 (0x10L): isChecked
        flag 5 (0x20L): time
        flag 6 (0x40L): iconVisible
        flag 7 (0x80L): null
        flag 8 (0x100L): iconVisible == null ? true : iconVisible
        flag 9 (0x200L): iconVisible == null ? true : iconVisible
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false; nothing registered here forwards field changes.
        return false;
    }
}
