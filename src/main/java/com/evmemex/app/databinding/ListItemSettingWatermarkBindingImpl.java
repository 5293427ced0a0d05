/*
 * Binds a watermark tile, a frame holding a square grid that holds an ImageView. setHighlighted
 * sets bit 0x1, setWatermark sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears
 * the bits, picks the grid's background colour attribute from the highlight state, and loads the
 * watermark's asset URI into the image, each only when its own group is dirty.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmemex.jobs.R;

public class ListItemSettingWatermarkBindingImpl extends ListItemSettingWatermarkBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout frame;
    private final com.evmemex.widget.SquareGridFrameLayout grid;

    public ListItemSettingWatermarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 frame, 1 grid and 2 image, which the base constructor receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSettingWatermarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.image.setTag(null);
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.grid = (com.evmemex.widget.SquareGridFrameLayout) bindings[1];
        this.grid.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (112 == variableId) {
            // The value is cast to Boolean and unboxed into setHighlighted's boolean parameter, so
            // a null variable throws NullPointerException.
            setHighlighted((Boolean) variable);
        }
        else if (293 == variableId) {
            setWatermark((com.evmemex.js.JS.Rendering.Watermark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setWatermark(com.evmemex.js.JS.Rendering.Watermark Watermark) {
        this.mWatermark = Watermark;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean highlighted = mHighlighted;
        com.evmemex.js.JS.Rendering.Watermark watermark = mWatermark;

        int backgroundColorAttr = 0;
        java.lang.String watermarkAssetsUri = null;
        // The highlight group runs for 0x1 or 0x4. highlighted true picks
        // R.attr.selectedBorderColor and false picks R.attr.subtleBorderColor; the chosen value is
        // an attribute id, not a colour.
        if ((dirtyFlags & 0x5L) != 0) {



                if((dirtyFlags & 0x5L) != 0) {
                    if(highlighted) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read highlighted ? selectedBorderColor : subtleBorderColor
                backgroundColorAttr = ((highlighted) ? (R.attr.selectedBorderColor) : (R.attr.subtleBorderColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null watermark gives a null URI, which is still passed to loadImageUrl.
                if (watermark != null) {
                    // read watermark.getAssetsUri
                    watermarkAssetsUri = watermark.getAssetsUri();
                } else {
                    watermarkAssetsUri = null;
                }
        }
        // The watermark group runs for 0x2 or 0x4. After setWatermark alone the flags are 0x2, so
        // only the image reloads and the grid background stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                com.evmemex.widget.DatabindingKt.loadImageUrl(this.image, watermarkAssetsUri, 0f, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Passes the attribute id picked above to setViewBackgroundColorAttr for the grid.
                com.evmemex.widget.DatabindingKt.setViewBackgroundColorAttr(this.grid, backgroundColorAttr);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
