/*
 * Implements the zombie document page binding. The constructor maps the inflated tree into a
 * 13-slot array, wires the views and the included toolbar binding, and marks everything dirty.
 * Each setter stores its value, ORs one bit into mDirtyFlags, notifies listeners and requests a
 * rebind. executeBindings later snapshots and clears those bits and updates only the views whose
 * inputs changed. The isOnline bit picks which of two Document labels is computed for numberLabel,
 * and the previewIsFullScreen bit hides or shows four views together, while the included toolbar
 * is invalidated and rebound alongside this page.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.DocumentExtKt;
import com.evmemex.invoice2goplus.R;

public class PageViewZombieDocumentBindingImpl extends PageViewZombieDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the flat toolbar layout, whose binding is stored at slot 8 of
        // the 13-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_flat"},
            new int[] {8},
            new int[] {R.layout.include_toolbar_flat});
        // Views that carry ids but no binding expressions get fixed slots 9 to 12 so they can
        // still be handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.renderer_container, 9);
        sViewsWithIds.put(R.id.subpage_container, 10);
        sViewsWithIds.put(R.id.btn_keep, 11);
        sViewsWithIds.put(R.id.btn_delete, 12);
    }
    // views
    @NonNull
    private final com.evmemex.app.databinding.IncludeToolbarFlatBinding mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public PageViewZombieDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the 13 slots that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PageViewZombieDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are registered; the slot order here must match the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.bottomSheet.setTag(null);
        this.btnPreview.setTag(null);
        this.createdLabel.setTag(null);
        this.mboundView0 = (com.evmemex.app.databinding.IncludeToolbarFlatBinding) bindings[8];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.numberLabel.setTag(null);
        this.unsupportedDocAction.setTag(null);
        this.unsupportedDocMessage.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with the invalidate bit. Every primary mask
                // checked in executeBindings (0x11, 0x12, 0x1c, 0x18, 0x10) includes 0x10, so all
                // views update on the next pass.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this page.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are the data binding BR constants. An unknown id returns false, and a null value for
        // one of the boolean variables fails when it is unboxed.
        if (284 == variableId) {
            setUnsupportedDoc((boolean) variable);
        }
        else if (186 == variableId) {
            setPreviewIsFullScreen((boolean) variable);
        }
        else if (146 == variableId) {
            setIsOnline((boolean) variable);
        }
        else if (61 == variableId) {
            setDocument((com.evmemex.datastore.model.Document) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnsupportedDoc(boolean UnsupportedDoc) {
        this.mUnsupportedDoc = UnsupportedDoc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    public void setPreviewIsFullScreen(boolean PreviewIsFullScreen) {
        this.mPreviewIsFullScreen = PreviewIsFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setIsOnline(boolean IsOnline) {
        this.mIsOnline = IsOnline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setDocument(@Nullable com.evmemex.datastore.model.Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean unsupportedDoc = mUnsupportedDoc;
        boolean previewIsFullScreen = mPreviewIsFullScreen;
        boolean isOnline = mIsOnline;
        com.evmemex.datastore.model.Document document = mDocument;
        int unsupportedDocViewVISIBLEViewGONE = 0;
        int previewIsFullScreenViewGONEViewVISIBLE = 0;
        java.lang.CharSequence documentGetDocTypeAndNumberLabel = null;
        java.lang.CharSequence documentGetOfflineDocNumberLabel = null;
        java.lang.CharSequence createdLabelDocumentGetFormattedDocumentDateAndFor = null;
        java.lang.CharSequence numberLabelIsOnlineDocumentGetDocTypeAndNumberLabelDocumentGetOfflineDocNumberLabel = null;

        // 0x11 covers an unsupportedDoc change or a full invalidation.
        if ((dirtyFlags & 0x11L) != 0) {
            if(unsupportedDoc) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

            // read unsupportedDoc ? View.VISIBLE : View.GONE
            unsupportedDocViewVISIBLEViewGONE = ((unsupportedDoc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if(previewIsFullScreen) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

            // read previewIsFullScreen ? View.GONE : View.VISIBLE
            previewIsFullScreenViewGONEViewVISIBLE = ((previewIsFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1c covers isOnline, document or full invalidation, because numberLabel depends on
        // both. The branch bit set here decides which label is read below. With isOnline false and
        // only setDocument called, dirty is 0x8; 0x8 & 0x1c is non-zero, so 0x80 is added and only
        // getOfflineDocNumberLabel runs.
        if ((dirtyFlags & 0x1cL) != 0) {
            if(isOnline) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // The created date text depends only on document, so isOnline changes skip it.
        if ((dirtyFlags & 0x18L) != 0) {
            // read DocumentExtKt.getFormattedDocumentDateAndFor(document)
            createdLabelDocumentGetFormattedDocumentDateAndFor = DocumentExtKt.getFormattedDocumentDateAndFor(document);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                    // read DocumentExtKt.getOfflineDocNumberLabel(document)
                    documentGetOfflineDocNumberLabel = DocumentExtKt.getOfflineDocNumberLabel(document);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                    // read DocumentExtKt.getDocTypeAndNumberLabel(document)
                    documentGetDocTypeAndNumberLabel = DocumentExtKt.getDocTypeAndNumberLabel(document);
            }
        }
        // Uses the same condition as the branch bits above, so the label computed there is the one
        // chosen here.
        if (((dirtyFlags & 0x1cL) != 0)) {
            if(isOnline) {
                    numberLabelIsOnlineDocumentGetDocTypeAndNumberLabelDocumentGetOfflineDocNumberLabel = documentGetDocTypeAndNumberLabel;
            }
            else {
                    numberLabelIsOnlineDocumentGetDocTypeAndNumberLabelDocumentGetOfflineDocNumberLabel = documentGetOfflineDocNumberLabel;
            }
        }

        // A full-screen preview hides the bottom sheet, both labels and the inner LinearLayout
        // together.
        if ((dirtyFlags & 0x12L) != 0) {
            this.bottomSheet.setVisibility(previewIsFullScreenViewGONEViewVISIBLE);
            this.createdLabel.setVisibility(previewIsFullScreenViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(previewIsFullScreenViewGONEViewVISIBLE);
            this.numberLabel.setVisibility(previewIsFullScreenViewGONEViewVISIBLE);
        }
        // The preview button icon is constant, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            com.evmemex.widget.DatabindingKt.setTextViewDrawablesFromAttr(this.btnPreview, com.evmemex.jobs.R.drawable.ic_zoom_in_black, null, null, null, com.evmemex.jobs.R.attr.reversedIconColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.createdLabel, createdLabelDocumentGetFormattedDocumentDateAndFor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.evmemex.widget.DatabindingKt.setText(this.numberLabel, numberLabelIsOnlineDocumentGetDocTypeAndNumberLabelDocumentGetOfflineDocNumberLabel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.unsupportedDocAction.setVisibility(unsupportedDocViewVISIBLEViewGONE);
            this.unsupportedDocMessage.setVisibility(unsupportedDocViewVISIBLEViewGONE);
        }
        // Runs the included toolbar's pending bindings after this page's own views.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unsupportedDoc
        flag 1 (0x2L): previewIsFullScreen
        flag 2 (0x4L): isOnline
        flag 3 (0x8L): document
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): !unsupportedDoc
        flag 6 (0x40L): unsupportedDoc
        flag 7 (0x80L): !isOnline
        flag 8 (0x100L): isOnline
        flag 9 (0x200L): !previewIsFullScreen
        flag 10 (0x400L): previewIsFullScreen
    flag mapping end*/
}
