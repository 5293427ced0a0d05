/*
 * Binds the document editing page's five values to its views and recomputes only what changed.
 * Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose inputs are marked. The title depends on both the online state and the document and
 * picks one of two document labels. The subtitle shows the document's formatted date, the progress
 * bar and label follow the upload values, and the upload bar's visibility follows the uploading
 * flag.
 */
package com.evmemex.app.databinding;

import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentExtKt;
import com.evmemex.widget.DatabindingKt;

public class PageEditDocumentBindingImpl extends PageEditDocumentBinding {
    /**
     * There are no included layouts, so mapBindings resolves views only through tags and the id
     * table below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 6 to 13 are found by id, while
     * slots 0 to 5 are the views that carry bound expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.evmemex.network.R.id.appbar_layout, 6);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.collapsing_toolbar_layout, 7);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.container_edit_details, 8);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.container_edit_details_pencil, 9);
        sViewsWithIds.put(com.evmemex.network.R.id.toolbar, 10);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.elements_list, 11);
        sViewsWithIds.put(com.evmemex.jobs.R.id.fab_button, 12);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.fab_next, 13);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The ProgressBar in slot 4, whose progress follows uploadProgress. It has no public field, so
     * only this class updates it.
     */
    private final android.widget.ProgressBar mboundView4;

    public PageEditDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 14 is the length of the bindings array, one slot for each index 0 to 13 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PageEditDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passing localFieldCount 0 means no observable field is tracked. Each cast assumes the
        // layout put a view of that type in that slot; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (com.evmemex.gemini.interop.HighEmphasisActionButtonXML) bindings[13]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The bound views have their tags cleared once mapBindings has located them. setRootTag
        // then ties this binding to the root view.
        this.containerEditDetailsSubtitle.setTag(null);
        this.containerEditDetailsTitle.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.uploadBar.setTag(null);
        this.uploadLabel.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit, so the first pass updates every view; each mask
        // tested in executeBindings includes 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone already makes every block in
                // executeBindings run and other pending bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one a setter set that has not yet been
            // bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a binding variable id to its setter. An id this layout does not use returns false and
     * changes nothing. A value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (286 == variableId) { // uploadText
            setUploadText((CharSequence) variable);
        }
        else if (146 == variableId) { // isOnline
            setIsOnline((Boolean) variable);
        }
        else if (61 == variableId) { // document
            setDocument((Document) variable);
        }
        else if (285 == variableId) { // uploadProgress
            setUploadProgress((Integer) variable);
        }
        else if (287 == variableId) { // uploading
            setUploading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUploadText(CharSequence UploadText) {
        // All five setters follow one order: store the field, OR in the bit under the lock, notify
        // listeners of the variable id, then request a rebind.
        this.mUploadText = UploadText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }
    @Override
    public void setIsOnline(Boolean IsOnline) {
        this.mIsOnline = IsOnline;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setDocument(Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setUploadProgress(Integer UploadProgress) {
        this.mUploadProgress = UploadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }
    @Override
    public void setUploading(Boolean Uploading) {
        this.mUploading = Uploading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock, so a setter that runs during this
        // pass leaves fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so the whole pass works from one snapshot.
        java.lang.CharSequence uploadText = mUploadText;
        java.lang.String containerEditDetailsSubtitleDocumentDocumentDateFormatted = null;
        java.lang.Boolean isOnline = mIsOnline;
        java.lang.CharSequence offlineDocNumberLabel = null;
        java.lang.CharSequence docTypeAndNumberLabel = null;
        com.evmemex.datastore.model.Document document = mDocument;
        java.lang.CharSequence online = null;
        java.lang.Integer uploadProgress = mUploadProgress;
        java.lang.Boolean uploading = mUploading;
        // These defaults are only passed to views inside blocks guarded by the same mask that
        // computes the real value, so a default never reaches a view on its own.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsOnline = false;
        int uploadProgressInt = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxUploading = false;

        // Mask 0x26 means isOnline, document or invalidate-all, because the title has to be
        // recomputed when either input changes. safeUnbox turns a null isOnline into false, so an
        // unknown online state shows the offline label.
        if ((dirtyFlags & 0x26L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isOnline)
            androidxDatabindingViewDataBindingSafeUnboxIsOnline = androidx.databinding.ViewDataBinding.safeUnbox(isOnline);
            if((dirtyFlags & 0x26L) != 0) {
                // Adds one of the two branch bits (0x80 online, 0x40 offline) so only the chosen
                // label is read below. These bits live only in the local copy and never reach
                // mDirtyFlags.
                if(androidxDatabindingViewDataBindingSafeUnboxIsOnline) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // read document.documentDateFormatted
                containerEditDetailsSubtitleDocumentDocumentDateFormatted = DocumentExtKt.getDocumentDateFormatted(document);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(uploadProgress)
                uploadProgressInt = androidx.databinding.ViewDataBinding.safeUnbox(uploadProgress);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(uploading)
                androidxDatabindingViewDataBindingSafeUnboxUploading = androidx.databinding.ViewDataBinding.safeUnbox(uploading);
        }
        // This block runs only when the 0x26 block above added a branch bit, because that is the
        // only place 0x40 or 0x80 is set.
        if ((dirtyFlags & 0xc0L) != 0) {


            if ((dirtyFlags & 0x40L) != 0) {

                    // read document.offlineDocNumberLabel
                    offlineDocNumberLabel = DocumentExtKt.getOfflineDocNumberLabel(document);
            }
            if ((dirtyFlags & 0x80L) != 0) {

                    // read document.docTypeAndNumberLabel
                    docTypeAndNumberLabel = DocumentExtKt.getDocTypeAndNumberLabel(document);
            }
        }
        // Example: after setIsOnline(true) alone, dirtyFlags is 0x2. 0x2 & 0x26 is nonzero, so the
        // flag unboxes to true and 0x80 is added. Only docTypeAndNumberLabel is read and it
        // becomes the title. The subtitle block (0x24) is skipped because the document did not
        // change.
        if ((dirtyFlags & 0x26L) != 0) {

                // read isOnline ? document.docTypeAndNumberLabel : document.offlineDocNumberLabel
                online = androidxDatabindingViewDataBindingSafeUnboxIsOnline ? docTypeAndNumberLabel : offlineDocNumberLabel;
        }
        if ((dirtyFlags & 0x24L) != 0) {

            android.widget.TextView view = this.containerEditDetailsSubtitle;
            DatabindingKt.setText(view, containerEditDetailsSubtitleDocumentDocumentDateFormatted);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            android.widget.TextView view1 = this.containerEditDetailsTitle;
            DatabindingKt.setText(view1, online);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // ProgressBar bounds the value to its own range; no check is made here.
            this.mboundView4.setProgress(uploadProgressInt);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            DatabindingKt.visibleOrGone(this.uploadBar, androidxDatabindingViewDataBindingSafeUnboxUploading);
        }
        // The label is refreshed only for a new uploadText (0x1) or invalidate-all.
        if ((dirtyFlags & 0x21L) != 0) {

            DatabindingKt.setText(this.uploadLabel, uploadText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uploadText
        flag 1 (0x2L): isOnline
        flag 2 (0x4L): document
        flag 3 (0x8L): uploadProgress
        flag 4 (0x10L): uploading
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): isOnline ? null : document.offlineDocNumberLabel
        flag 7 (0x80L): isOnline ? document.docTypeAndNumberLabel : null
      flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (localFieldCount 0), so there is no field change to
        // react to and it reports none.
        return false;
    }
}
