/*
 * Binds a document's signature to a details page: a signature image plus two copies of an included
 * title and subtitle row, one for the printed name and one for the date. Four setters (selected
 * date, document, locale and company-signature flag) each store a value, set their own dirty bit
 * and schedule a rebind. Changes inside the two included bindings set bits 0x1 and 0x2.
 * executeBindings tests the bits against masks, derives extra bits that pick either the company or
 * the client signature, reads only that side, and finally runs the included bindings' own pending
 * work.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.File;
import com.evmemex.invoice2goplus.R;

public class PageDocumentSignatureDetailsBindingImpl extends PageDocumentSignatureDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the LinearLayout in slot 2 contains two instances of the same
        // included layout, bound to slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"include_title_subtitle_image_view", "include_title_subtitle_image_view"},
            new int[] {3, 4},
            new int[] {R.layout.include_title_subtitle_image_view,
                R.layout.include_title_subtitle_image_view});
        sViewsWithIds = new SparseIntArray();
        // The delete view is the only one located by id, and it gets slot 5.
        sViewsWithIds.put(R.id.delete, 5);
    }
    // views
    private final CoordinatorLayout mboundView0;
    /**
     * Shows the image file of whichever signature side is chosen.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public PageDocumentSignatureDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageDocumentSignatureDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields because both included bindings are observed; onFieldChange numbers
        // them 0 for printedName and 1 for date.
        super(bindingComponent, root, 2
            , (com.evmemex.app.databinding.IncludeTitleSubtitleImageViewBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.evmemex.app.databinding.IncludeTitleSubtitleImageViewBinding) bindings[3]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x40 is part of the masks 0x54 and 0x68 and alone opens the fixed-setup block, so it
     * forces the date text, the signature choice and the row titles. The included bindings are
     * invalidated too, so they redraw as well. The all-ones starting flags are replaced by this
     * call from the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        printedName.invalidateAll();
        date.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work in either included row, since executeBindings is what runs them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (printedName.hasPendingBindings()) {
            return true;
        }
        if (date.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps ids 240, 39, 118 and 275 to their setters and returns false for any other id. For id
     * 275 the Boolean is unboxed, so a null value throws NullPointerException; a value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (240 == variableId) {
            setSelectedDate((java.util.Date) variable);
        }
        else if (39 == variableId) {
            setDocument((com.evmemex.datastore.model.Document) variable);
        }
        else if (118 == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else if (275 == variableId) {
            setCompanySignature((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 only feeds mask 0x54, so a new date reformats the date subtitle without touching the
     * signature.
     */
    @Override
    public void setSelectedDate(java.util.Date selectedDate) {
        this.mSelectedDate = selectedDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds mask 0x68, which re-chooses the signature side and re-reads it from the new
     * document.
     */
    @Override
    public void setDocument(com.evmemex.datastore.model.Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x10 also feeds mask 0x54, because the date text depends on both the date and the
     * locale.
     */
    @Override
    public void setLocale(java.util.Locale locale) {
        this.mLocale = locale;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    /**
     * Bit 0x20 feeds mask 0x68; flipping it switches which signature's file and printed name are
     * shown.
     */
    @Override
    public void setCompanySignature(boolean companySignature) {
        this.mCompanySignature = companySignature;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    /**
     * Routes by the local field number given in the constructor; any other number reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrintedName((com.evmemex.app.databinding.IncludeTitleSubtitleImageViewBinding) object, fieldId);
            case 1 :
                return onChangeDate((com.evmemex.app.databinding.IncludeTitleSubtitleImageViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (field id 0) dirties this binding. Bit 0x1 matches none of the
     * masks in executeBindings, so its effect is a pending pass that ends in executeBindingsOn for
     * both rows.
     */
    private boolean onChangePrintedName(com.evmemex.app.databinding.IncludeTitleSubtitleImageViewBinding PrintedName, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the printed-name row, using bit 0x2.
     */
    private boolean onChangeDate(com.evmemex.app.databinding.IncludeTitleSubtitleImageViewBinding Date, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateObjectInStringDates = null;
        // Reads each variable field once, so the whole pass works from one consistent set of
        // values.
        java.util.Date selectedDate = mSelectedDate;
        com.evmemex.datastore.model.Document document = mDocument;
        java.util.Locale locale = mLocale;
        boolean companySignature = mCompanySignature;
        Document.Content.Signature clientSignature = null;
        Document.Content.Signature companySignature_ = null;
        Document.Content documentContent = null;
        java.lang.String clientPrintedName = null;
        File clientFile = null;
        java.lang.String companyPrintedName = null;
        File companyFile = null;

        // 0x54 = 0x40 | 0x10 | 0x4, so the date text is recomputed on invalidateAll, a new locale
        // or a new selected date.
        if ((dirtyFlags & 0x54L) != 0) {
            // read DateExtKt.formatLongAbbr(selectedDate, locale)
            dateObjectInStringDates = com.evmemex.DateExtKt.formatLongAbbr(selectedDate, locale);
        }
        // 0x68 = 0x40 | 0x20 | 0x8. The company side adds 0x100 (file) and 0x400 (name), and the
        // client side adds 0x80 (file) and 0x200 (name). Example: setDocument alone with the flag
        // false gives 0x8, which adds 0x280, so the client file and name are read and the company
        // values stay null.
        if ((dirtyFlags & 0x68L) != 0) {
                    if(companySignature) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
        }
        // 0x780 covers all four derived bits, so the document content is read only when a
        // signature field is needed; a null document or null content leaves every signature value
        // null.
        if ((dirtyFlags & 0x780L) != 0) {

            // read document.content
            documentContent = document == null ? null : document.getContent();

            // 0x280 = 0x200 | 0x80: the client name or file is needed.
            if ((dirtyFlags & 0x280L) != 0) {
                // read document.content.clientSignature
                clientSignature = documentContent == null ? null : documentContent.getClientSignature();

                if ((dirtyFlags & 0x200L) != 0) {
                    if(clientSignature != null) {
                        // read document.content.clientSignature.printedName
                        clientPrintedName = clientSignature.getPrintedName();
                    }
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    if(clientSignature != null) {
                        // read document.content.clientSignature.file
                        clientFile = clientSignature.getFile();
                    }
                }
            }
            // 0x500 = 0x400 | 0x100: the company name or file is needed.
            if ((dirtyFlags & 0x500L) != 0) {
                // read document.content.companySignature
                companySignature_ = documentContent == null ? null : documentContent.getCompanySignature();

                if ((dirtyFlags & 0x400L) != 0) {
                    if(companySignature_ != null) {
                        // read document.content.companySignature.printedName
                        companyPrintedName = companySignature_.getPrintedName();
                    }
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    if(companySignature_ != null) {
                        // read document.content.companySignature.file
                        companyFile = companySignature_.getFile();
                    }
                }
            }
        }
        java.lang.String signaturePrintedName = null;
        File signatureFile = null;
        // Picks from the same companySignature value that set the derived bits, since the other
        // side's locals were never read and are still null.
        if ((dirtyFlags & 0x68L) != 0) {

                // read companySignature ? companySignature.file : clientSignature.file
                signatureFile = companySignature ? companyFile : clientFile;
                // read companySignature ? companySignature.printedName : clientSignature.printedName
                signaturePrintedName = companySignature ? companyPrintedName : clientPrintedName;
        }
        // Fixed setup reached only through invalidateAll's bit: row titles come from string
        // resources, and the image and arrow are hidden on both rows.
        if ((dirtyFlags & 0x40L) != 0) {

            this.date.setTitle(getRoot().getResources().getString(R.string.document_sign_hint_date));
            this.date.setImageVisible(false);
            this.date.setArrowVisible(false);
            this.printedName.setTitle(getRoot().getResources().getString(R.string.document_sign_hint_printed_name));
            this.printedName.setImageVisible(false);
            this.printedName.setArrowVisible(false);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.date.setSubtitle(dateObjectInStringDates);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The signature image and the printed-name subtitle follow the same side choice;
            // showImageFile gets the file with 0.0F and three null arguments.
            com.evmemex.widget.DatabindingKt.showImageFile(this.mboundView1, signatureFile, 0.0F, null, null, null);
            this.printedName.setSubtitle(signaturePrintedName);
        }
        // Runs after the row titles and subtitles are set, so the rows apply them in this pass. It
        // runs on every pass, including passes caused only by row changes through bits 0x1 and
        // 0x2.
        executeBindingsOn(printedName);
        executeBindingsOn(date);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
