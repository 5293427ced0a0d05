/*
 * Binds a header row's title and subtitle texts and shows or hides the subtitle from a nullable
 * flag. Setters record which value changed in dirty bits and request a rebind. executeBindings
 * then updates only the views whose inputs changed, passing the texts through
 * DatabindingKt.setText.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.DatabindingKt;

public class ListItemRecyclerHeaderBindingImpl extends ListItemRecyclerHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ListItemRecyclerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array holds three views: the root LinearLayout at 0, the title TextView at 1
        // and the subtitle TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemRecyclerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every view mask in executeBindings includes it.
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
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (254 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (271 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (230 == variableId) {
            setShowSubtitle((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dirty bits: subtitleText 0x1, titleText 0x2, showSubtitle 0x4.
     */
    public void setSubtitleText(@Nullable String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }
    public void setShowSubtitle(@Nullable java.lang.Boolean ShowSubtitle) {
        this.mShowSubtitle = ShowSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // subtitleText
        java.lang.String subtitleText = mSubtitleText;
        // titleText
        java.lang.String titleText = mTitleText;
        // showSubtitle
        java.lang.Boolean showSubtitle = mShowSubtitle;
        // showSubtitle ? View.VISIBLE : View.GONE
        int showSubtitleViewVISIBLEViewGONE = 0;
        // showSubtitle != null ? showSubtitle : false
        boolean showSubtitleUnboxed = false;

        if ((dirtyFlags & 0xeL) != 0) {


            // safeUnbox turns a null showSubtitle into false, so the subtitle is GONE unless the
            // flag is explicitly true. For example, null gives GONE and TRUE gives VISIBLE.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read showSubtitle != null ? showSubtitle : false
                    showSubtitleUnboxed = ViewDataBinding.safeUnbox(showSubtitle);
                if((dirtyFlags & 0xcL) != 0) {
                    if(showSubtitleUnboxed) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                }


                        // read showSubtitle != null ? showSubtitle : false ? View.VISIBLE : View.GONE
                        showSubtitleViewVISIBLEViewGONE = (showSubtitleUnboxed ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0xa is titleText or full refresh; the title goes to view 1.
        if ((dirtyFlags & 0xaL) != 0) {

                DatabindingKt.setText(this.mboundView1, titleText);
        }
        // 0x9 is subtitleText or full refresh; the subtitle text goes to view 2.
        if ((dirtyFlags & 0x9L) != 0) {

                DatabindingKt.setText(this.mboundView2, subtitleText);
        }
        // Visibility is applied to the same subtitle view, independently of its text.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setVisibility(showSubtitleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
