/*
 * Base for the signature details binding. It exposes the date and printed name rows, each an
 * included title-subtitle binding, plus the delete text view and four values. Each open property
 * reads and writes only its backing field: nothing here marks dirty bits or schedules a rebind.
 * The @JvmField backing fields give Java subclasses direct field access under the m-prefixed
 * names.
 */
package com.evmemex.app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.evmemex.datastore.model.Document
import java.util.Date
import java.util.Locale

/**
 * Data binding form of page_document_signature_details, the one DocumentSignatureDetails binds.
 * Written in Kotlin because PageDocumentSignatureDetailsBinding.java holds the view binding form,
 * which stays out of the build.
 */
abstract class PageDocumentSignatureDetailsBinding protected constructor(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val date: IncludeTitleSubtitleImageViewBinding,
    @JvmField val delete: TextView,
    @JvmField val printedName: IncludeTitleSubtitleImageViewBinding,
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    protected var mSelectedDate: Date? = null

    @JvmField
    protected var mDocument: Document? = null

    @JvmField
    protected var mLocale: Locale? = null

    /**
     * Unlike the other three values, this one is non-null and starts as false.
     */
    @JvmField
    protected var mCompanySignature: Boolean = false

    open var selectedDate: Date?
        get() = mSelectedDate
        set(value) {
            mSelectedDate = value
        }

    open var document: Document?
        get() = mDocument
        set(value) {
            mDocument = value
        }

    open var locale: Locale?
        get() = mLocale
        set(value) {
            mLocale = value
        }

    /**
     * A subclass may override any of these open properties, so a setter call can do more than the
     * plain assignment shown here.
     */
    open var companySignature: Boolean
        get() = mCompanySignature
        set(value) {
            mCompanySignature = value
        }
}
