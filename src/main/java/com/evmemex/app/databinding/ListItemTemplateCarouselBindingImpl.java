/*
 * Binds a template carousel item. The template's assets URI is loaded into the image, its display
 * name goes into the text view, and the highlighted flag picks which theme attribute colors the
 * image background. Setters mark dirty bits (template 0x1, highlighted 0x2) and request a rebind.
 * executeBindings snapshots and clears those bits, then updates only the view properties whose
 * inputs changed. The constructor calls invalidateAll, so the first pass applies every binding.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.js.JS;

public class ListItemTemplateCarouselBindingImpl extends ListItemTemplateCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist, because every view in the layout is reached through a binding
        // expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemTemplateCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root LinearLayout at 0, ImageView at 1 and TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemTemplateCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, contained in both masks 0x5 and 0x6.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (263 == variableId) {
            setTemplate((JS.Rendering.Template) variable);
        }
        else if (112 == variableId) {
            // Casting Object to boolean unboxes a Boolean, so passing null throws
            // NullPointerException.
            setHighlighted((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemplate(@Nullable JS.Rendering.Template Template) {
        this.mTemplate = Template;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock the setters share, so a concurrent setter's bit
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String templateDisplayName = null;
        com.evmemex.js.JS.Rendering.Template template = mTemplate;
        java.lang.String templateAssetsUri = null;
        boolean highlighted = mHighlighted;
        int highlightedViewAttrSelectedBorderColorViewAttrSubtleBorderColor = 0;

        // 0x5 is the template bit 0x1 or invalidate 0x4. With a null template, both strings stay
        // null and are still passed on to loadImageUrl and setText.
        if ((dirtyFlags & 0x5L) != 0) {

            if (template != null) {
                // read template.displayName
                templateDisplayName = template.getDisplayName();
                // read template.assetsUri
                templateAssetsUri = template.getAssetsUri();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // Bits 0x10 and 0x8 only note the branch taken and are not read afterwards.
            if ((dirtyFlags & 0x6L) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read highlighted ? ?attr/selectedBorderColor : ?attr/subtleBorderColor
                highlightedViewAttrSelectedBorderColorViewAttrSubtleBorderColor = ((highlighted) ? (com.evmemex.jobs.R.attr.selectedBorderColor) : (com.evmemex.jobs.R.attr.subtleBorderColor));
        }
        // The image view is bound twice, for its background and for its image. Each binding runs
        // only when its own input changed: a highlight toggle alone skips reloading the image.
        if ((dirtyFlags & 0x6L) != 0) {

            com.evmemex.widget.DatabindingKt.setViewBackgroundColorAttr(this.mboundView1, highlightedViewAttrSelectedBorderColorViewAttrSubtleBorderColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The trailing 0f and null arguments are fixed for this layout and do not depend on
            // any variable.
            com.evmemex.widget.DatabindingKt.loadImageUrl(this.mboundView1, templateAssetsUri, 0f, null, null);
            com.evmemex.widget.DatabindingKt.setText(this.mboundView2, templateDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): template
        flag 1 (0x2L): highlighted
        flag 2 (0x4L): null
        flag 3 (0x8L): highlighted ? ?attr/selectedBorderColor : ?attr/subtleBorderColor
        flag 4 (0x10L): highlighted ? ?attr/selectedBorderColor : ?attr/subtleBorderColor
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }
}
