/*
 * Drives a row of title, subtitle, file image and trailing arrow from six values: file, arrow
 * visibility, subtitle line limit, image visibility, title and subtitle. Each setter, reached
 * directly or through setVariable by id, stores its value, sets one bit from 0x1 to 0x20 and
 * requests a rebind. executeBindings swaps the bits out under the lock and runs just the view
 * updates whose mask hits a set bit. Every mask also holds 0x40, the full-invalidate bit, so the
 * pass after the constructor's invalidateAll updates every view.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Title, subtitle, an optional image of the file and an optional arrow.
 */
public class IncludeTitleSubtitleImageViewBindingImpl extends IncludeTitleSubtitleImageViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public IncludeTitleSubtitleImageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, two text views at 1 and 2, the image at 3 and the arrow at 4,
        // all found by tag because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeTitleSubtitleImageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image at slot 3 and the text views at slots 2 and 1 go to the base class as its
        // public views; the arrow at slot 4 stays a private field here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.image.setTag(null);
        // The arrow is kept here because only its visibility is bound.
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x40, which every mask in executeBindings contains,
            // so each view is refreshed.
            mDirtyFlags = 0x40L;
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
        // Ids map as 92 file, 408 arrow, 409 line limit, 410 image visibility, 270 title and 251
        // subtitle; any other id returns false.
        if (92 == variableId) {
            setFile((com.evmemex.datastore.model.File) variable);
        }
        else if (408 == variableId) {
            // The Boolean is unboxed into setArrowVisible's primitive parameter, so the value must
            // be non-null or a NullPointerException is thrown; id 410 below has the same
            // precondition.
            setArrowVisible((java.lang.Boolean) variable);
        }
        else if (409 == variableId) {
            setSubtitleMaxLines((java.lang.Integer) variable);
        }
        else if (410 == variableId) {
            setImageVisible((java.lang.Boolean) variable);
        }
        else if (270 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (251 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFile(@Nullable com.evmemex.datastore.model.File File) {
        // The file is loaded by showImageFile on the next pass; null is passed through to that
        // call unchanged.
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setArrowVisible(boolean ArrowVisible) {
        this.mArrowVisible = ArrowVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(408);
        super.requestRebind();
    }
    public void setSubtitleMaxLines(@Nullable java.lang.Integer SubtitleMaxLines) {
        // Null is stored as-is and handed to setMaxLinesIfNeeded on the next pass.
        this.mSubtitleMaxLines = SubtitleMaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(409);
        super.requestRebind();
    }
    @Override
    public void setImageVisible(boolean ImageVisible) {
        this.mImageVisible = ImageVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(410);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock the setters use, so a bit set after the swap
        // stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so each view update below uses the value read in
        // this pass.
        com.evmemex.datastore.model.File file = mFile;
        boolean arrowVisible = mArrowVisible;
        java.lang.Integer subtitleMaxLines = mSubtitleMaxLines;
        boolean imageVisible = mImageVisible;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        // 0x50 is title 0x10 plus full 0x40; setTitle leaves flags 0x10, which passes this test
        // but fails 0x60, so only the title text changes.
        if ((dirtyFlags & 0x50L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.subtitleText, subtitle);
        }
        // 0x44 is the line limit 0x4 or a full pass; the subtitle text and its line limit are
        // updated under separate bits.
        if ((dirtyFlags & 0x44L) != 0) {
            com.evmemex.widget.DatabindingKt.setMaxLinesIfNeeded(this.subtitleText, subtitleMaxLines);
        }
        // 0x41 is the file 0x1 or a full pass; loading and visibility use separate bits, so
        // toggling imageVisible does not reload the file, which is shown with 0f and three null
        // extra arguments.
        if ((dirtyFlags & 0x41L) != 0) {
            com.evmemex.widget.DatabindingKt.showImageFile(this.image, file, 0f, null, null, null);
        }
        // 0x48 is image visibility 0x8 or a full pass; false hides the image through
        // visibleOrGone.
        if ((dirtyFlags & 0x48L) != 0) {
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.image, imageVisible);
        }
        // 0x42 is the arrow bit 0x2 or a full pass.
        if ((dirtyFlags & 0x42L) != 0) {
            com.evmemex.widget.DatabindingKt.visibleOrGone(this.mboundView4, arrowVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): arrowVisible
        flag 2 (0x4L): subtitleMaxLines
        flag 3 (0x8L): imageVisible
        flag 4 (0x10L): title
        flag 5 (0x20L): subtitle
        flag 6 (0x40L): null
    flag mapping end*/
}
