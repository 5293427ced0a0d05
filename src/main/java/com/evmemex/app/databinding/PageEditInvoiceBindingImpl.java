/*
 * Binds the invoice editing page. Nine variables arrive through setVariable or the typed setters,
 * and each setter stores its value, raises one bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits, then pushes derived text, visibility and
 * progress into the views. The variable bits are 0x4 uploadText, 0x8 isOnline, 0x10 document, 0x20
 * emailTrackingEnabled, 0x80 isRecurring, 0x100 uploadProgress and 0x200 uploading, while 0x400
 * marks a full refresh from invalidateAll. The included balance total layout is a child binding,
 * and invalidation, pending checks and execution are each forwarded to it.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.DocumentExtKt;

public class PageEditInvoiceBindingImpl extends PageEditInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has nineteen slots; the root in slot 0 hosts the breakdown total
        // include, whose binding lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"include_breakdown_total"},
            new int[] {11},
            new int[] {com.evmemex.invoice2goplus.R.layout.include_breakdown_total});
        // These views are found by id rather than by binding tag, and they fill slots 12 to 18 of
        // the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.collapsing_toolbar_layout, 12);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.container_edit_details, 13);
        sViewsWithIds.put(com.evmemex.network.R.id.toolbar, 14);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.elements_list, 15);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.fab_add_item, 16);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.subpage_container, 17);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.floating_action_bar, 18);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView9;

    /**
     * mapBindings walks the root's hierarchy once and fills the 19-slot array that the private
     * constructor then casts into typed fields.
     */
    public PageEditInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PageEditInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the base class. Slot order here must follow the base
        // constructor's parameter order, because a slot of the wrong view type fails with
        // ClassCastException during construction.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.evmemex.app.databinding.IncludeBreakdownTotalBinding) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.evmemex.widget.FloatingActionBar) bindings[18]
            , (com.evmemex.widget.LozengeView) bindings[5]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Bound views have their tags cleared once they are mapped, so the layout's binding tags
        // do not stay on them.
        this.appbarLayout.setTag(null);
        this.container.setTag(null);
        this.containerEditDetailsPencil.setTag(null);
        this.containerEditDetailsSubtitle.setTag(null);
        this.containerEditDetailsTitle.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.statusLozenge.setTag(null);
        this.uploadBar.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass with bit 0x400.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, so pending per-variable bits are dropped. Nothing
     * is lost, because 0x400 is part of every mask that executeBindings tests for those variables.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        balanceContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if any bit is still set here or if the included balance binding has pending
     * work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (balanceContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on numeric variable ids, each the same id its setter passes to
     * notifyPropertyChanged. An id not listed returns false, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (268 == variableId) {
            setAdditionalFieldsSummaryVisible((java.lang.Boolean) variable);
        }
        else if (207 == variableId) {
            setUploadText((java.lang.CharSequence) variable);
        }
        else if (294 == variableId) {
            setIsOnline((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setAdditionalFieldsSummary((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setDocument((com.evmemex.datastore.model.Document) variable);
        }
        else if (279 == variableId) {
            setEmailTrackingEnabled((java.lang.Boolean) variable);
        }
        else if (223 == variableId) {
            setIsRecurring((java.lang.Boolean) variable);
        }
        else if (291 == variableId) {
            setUploadProgress((java.lang.Integer) variable);
        }
        else if (252 == variableId) {
            setUploading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts the value without storing it or raising a dirty bit, so calling it changes no view
     * in this class.
     */
    public void setAdditionalFieldsSummaryVisible(@Nullable java.lang.Boolean AdditionalFieldsSummaryVisible) {
    }
    /**
     * Same four steps as each typed setter here: store the field, set its bit under the lock,
     * notify observers with the variable id, request a rebind. The views change only later, in
     * executeBindings.
     */
    @Override
    public void setUploadText(@Nullable java.lang.CharSequence UploadText) {
        this.mUploadText = UploadText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    /**
     * Raises 0x8, which only the 0x418 mask includes, so it re-picks the title label from the
     * current document and leaves other views alone.
     */
    @Override
    public void setIsOnline(@Nullable java.lang.Boolean IsOnline) {
        this.mIsOnline = IsOnline;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }
    /**
     * Like the setter above, it neither stores the value nor marks anything dirty.
     */
    public void setAdditionalFieldsSummary(@Nullable java.lang.String AdditionalFieldsSummary) {
    }
    /**
     * Raises 0x10, which falls within masks 0x418, 0x410 and 0x430. A new document therefore
     * refreshes the title, subtitle, printed icon, balance labels and status lozenge in one pass.
     */
    @Override
    public void setDocument(@Nullable com.evmemex.datastore.model.Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Raises 0x20, which only the 0x430 mask sees, so the status lozenge is redrawn with the
     * current document.
     */
    @Override
    public void setEmailTrackingEnabled(@Nullable java.lang.Boolean EmailTrackingEnabled) {
        this.mEmailTrackingEnabled = EmailTrackingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    @Override
    public void setIsRecurring(@Nullable java.lang.Boolean IsRecurring) {
        this.mIsRecurring = IsRecurring;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Override
    public void setUploadProgress(@Nullable java.lang.Integer UploadProgress) {
        this.mUploadProgress = UploadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }
    @Override
    public void setUploading(@Nullable java.lang.Boolean Uploading) {
        this.mUploading = Uploading;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that fires during this pass sets a fresh
        // bit that triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A value written after the snapshot is used
        // now and, because its bit was set after the clear, bound again on the next pass.
        java.lang.CharSequence uploadText = mUploadText;
        java.lang.Boolean isOnline = mIsOnline;
        com.evmemex.datastore.model.Document document = mDocument;
        java.lang.Boolean emailTrackingEnabled = mEmailTrackingEnabled;
        java.lang.Boolean isRecurring = mIsRecurring;
        java.lang.Integer uploadProgress = mUploadProgress;
        java.lang.Boolean uploading = mUploading;

        boolean isOnlineBoolean = false;
        boolean isPrintedDocumentToDocument = false;
        boolean isRecurringBoolean = false;
        boolean uploadingBoolean = false;
        int uploadingViewVISIBLEViewGONE = 0;
        java.lang.CharSequence documentDocTotalLabel = null;
        java.lang.CharSequence documentDetailsSecondRowContainerEditDetailsSubtitle = null;
        java.lang.String documentOutstandingBalanceAmountFormatted = null;
        int isPrintedViewVISIBLEViewGONE = 0;
        int isRecurringViewVISIBLEViewGONE = 0;
        int uploadProgressInt = 0;
        java.lang.CharSequence documentOfflineDocNumberLabel = null;
        java.lang.CharSequence documentDocTypeAndNumberLabel = null;
        java.lang.CharSequence IsOnlineDocumentOfflineDocNumberLabelDocumentDocTypeAndNumberLabel = null;

        // Runs when isOnline, document or a full refresh changed, because the title depends on
        // both variables.
        if ((dirtyFlags & 0x418L) != 0) {


                // A null Boolean leaves isOnlineBoolean false, so an unset online state picks the
                // offline number label.
                if (isOnline != null) {
                    // read IsOnline.booleanValue()
                    isOnlineBoolean = isOnline.booleanValue();
                }
            // Records the chosen branch as bit 0x40000 (online) or 0x20000 (offline), which the
            // label block below tests so that only one label getter runs.
            if((dirtyFlags & 0x418L) != 0) {
                if(isOnlineBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // All four document-derived values come from the same document snapshot taken above.
        if ((dirtyFlags & 0x410L) != 0) {

                isPrintedDocumentToDocument = DocumentExtKt.isPrinted(document);
                documentDetailsSecondRowContainerEditDetailsSubtitle = DocumentExtKt.getDocumentDetailsSecondRow(document, containerEditDetailsSubtitle);
                documentOutstandingBalanceAmountFormatted = DocumentExtKt.getOutstandingBalanceAmountFormatted(document, false);
                documentDocTotalLabel = DocumentExtKt.getDocTotalLabel(document);
                if((dirtyFlags & 0x410L) != 0) {
                    if(isPrintedDocumentToDocument) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read isPrintedDocumentToDocument ? View.VISIBLE : View.GONE
                isPrintedViewVISIBLEViewGONE = isPrintedDocumentToDocument ? View.VISIBLE : View.GONE;
            }
        // The recurring icon is VISIBLE only when isRecurring is non-null and true; null or false
        // gives GONE.
        if ((dirtyFlags & 0x480L) != 0) {

                if (isRecurring != null) {
                    isRecurringBoolean = isRecurring.booleanValue();
                }
            if((dirtyFlags & 0x480L) != 0) {
                if(isRecurringBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                isRecurringViewVISIBLEViewGONE = isRecurringBoolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x500L) != 0) {


                // A null uploadProgress leaves uploadProgressInt at 0, so the bar is set to zero
                // progress.
                if (uploadProgress != null) {
                    // read uploadProgress.intValue()
                    uploadProgressInt = uploadProgress.intValue();
                }
        }
        // only the label picked by the online state is read
        if ((dirtyFlags & 0x60000L) != 0) {
            // Example: with isOnline false and a document set, only bit 0x20000 is on, so only
            // getOfflineDocNumberLabel runs and documentDocTypeAndNumberLabel stays null.
            if ((dirtyFlags & 0x20000L) != 0) {
                documentOfflineDocNumberLabel = DocumentExtKt.getOfflineDocNumberLabel(document);
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                documentDocTypeAndNumberLabel = DocumentExtKt.getDocTypeAndNumberLabel(document);
            }
        }
        if ((dirtyFlags & 0x418L) != 0) {
                // The ternary must test the same isOnlineBoolean that chose bit 0x40000 or
                // 0x20000, since the label on the other branch was never computed and is still
                // null.
                IsOnlineDocumentOfflineDocNumberLabelDocumentDocTypeAndNumberLabel = isOnlineBoolean ? documentDocTypeAndNumberLabel : documentOfflineDocNumberLabel;
        }
        if ((dirtyFlags & 0x600L) != 0) {

                // The upload bar is shown only for a non-null true uploading value; null counts as
                // false.
                if (uploading != null) {
                    uploadingBoolean = uploading.booleanValue();
                }
            if((dirtyFlags & 0x600L) != 0) {
                if(uploadingBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read (uploading) ? View.VISIBLE : View.GONE
                uploadingViewVISIBLEViewGONE = (uploadingBoolean) ? View.VISIBLE : View.GONE;
        }
        // Bit 0x400 is set only by invalidateAll, so the app bar insets here and the pencil tint
        // below are applied on a full refresh, never on a single variable change.
        if ((dirtyFlags & 0x400L) != 0) {

            com.evmemex.widget.DatabindingKt.applySystemWindows(this.appbarLayout, false, true, false, false);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            com.evmemex.widget.DatabindingKt.setColorTintFromAttr(this.containerEditDetailsPencil, com.evmemex.invoice2goplus.R.attr.textColorSecondaryForTint);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // These labels go to the included binding's variables and reach its views only when
            // executeBindingsOn runs at the end of this pass.
            this.balanceContainer.setLabelLeft(documentDocTotalLabel);
            this.balanceContainer.setLabelRight(documentOutstandingBalanceAmountFormatted);
            com.evmemex.widget.DatabindingKt.setText(this.containerEditDetailsSubtitle, documentDetailsSecondRowContainerEditDetailsSubtitle);
            this.mboundView6.setVisibility(isPrintedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x418L) != 0) {

            // The title takes whichever label the online state selected, and it is rewritten
            // whenever the document or isOnline changes.
            com.evmemex.widget.DatabindingKt.setText(this.containerEditDetailsTitle, IsOnlineDocumentOfflineDocNumberLabelDocumentDocTypeAndNumberLabel);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            com.evmemex.widget.DatabindingKt.setText(this.mboundView10, uploadText);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.mboundView7.setVisibility(isRecurringViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.mboundView9.setProgress(uploadProgressInt);
        }
        if ((dirtyFlags & 0x430L) != 0) {

            // Mask 0x430 redraws the lozenge when either document or emailTrackingEnabled changes,
            // and both current values are always passed together.
            com.evmemex.widget.LozengeViewKt.setDocumentLabelTextViewData(this.statusLozenge, document, emailTrackingEnabled);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.uploadBar.setVisibility(uploadingViewVISIBLEViewGONE);
        }
        // Flushes the included balance binding after its labels were set above, so they show in
        // this same pass.
        executeBindingsOn(balanceContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
