/*
 * Builds a page that lists a document's custom fields as editable rows and saves each validated
 * edit back to the document. The Controller reads the document type and id from its arguments and
 * builds a view model that feeds rows into an RxDataAdapter. The Presenter loads the document once
 * from an ephemeral DAO picked by type and passes it to render, which turns the fields into (id,
 * key, value) rows. Each value edit flows from a row's input through keyValueChanges to
 * mutateCustomFields. Leaving the page goes ahead only when validateInputs returns true.
 */
package com.evmemex.document

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.app.databinding.ListItemKeyValueRawBinding
import com.evmemex.app.databinding.PageEditDocumentCustomFieldsBinding
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.di.LazyInjectorProperty
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.textChangesDatabinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlin.Pair
import kotlin.Triple

object EditDocumentCustomFields {

    interface ViewModel : AdapterViewModel<Triple<String, String, String>, ListItemKeyValueRawBinding>,
                          ConfirmExitViewModel,
                          ValidationViewModel {
        val keyValueChanges: Observable<Pair<String, String>>

        val render: Consumer<Document>
    }

    class Presenter(
            docType: DocumentType,
            val documentId: String) : com.evmemex.Presenter<ViewModel> {

        /**
         * The DAO class comes from the document type's ephemeralDaoClass, so the type passed in
         * decides which store is read and changed.
         */
        private val documentDao: EphemeralGenericDocumentDao<Document, *> by LazyInjector.instanceFromType(docType.ephemeralDaoClass)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // firstOrError keeps only the first result, so later changes, including this page's
            // own edits, do not re-render the list. A query that completes with no result makes
            // the stream fail instead.
            val documentObs = documentDao
                    .get(documentId)
                    .async()
                    .takeResults()
                    .firstOrError().toObservable()

            subs += documentObs bind viewModel.render

            // The key here is the field id, the first element of the row's triple, not the field's
            // display key. Each edit that passes validation starts its own asynchronous write.
            subs += viewModel.keyValueChanges.subscribe { (key, newValue) ->
                documentDao.mutateCustomFields(documentId, key) {
                    value = newValue
                }.asyncSubscribe()
            }

            // Each exit attempt runs validation. Failed attempts are dropped, so the page stays
            // open, and a passing attempt emits to continueExiting.
            subs += viewModel.pageExitEvents
                .map { viewModel.validateInputs() }
                .filterTrue()
                .map { Unit } bind viewModel.continueExiting

            viewModel.bindViewHolders(subs)
        }
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageEditDocumentCustomFieldsBinding>(args) {

        override val layoutId get() = R.layout.page_edit_document_custom_fields
        override val toolbarTitle by bindString(R.string.settings_additional_fields)
        /**
         * The arguments are read when the Controller is built. A missing document id fails on the
         * non-null assertion, and a missing type fails on the cast.
         */
        override val presenter = Presenter(
            args.getSerializable(ARG_DOCUMENT_TYPE) as DocumentType,
            args.getString(ARG_DOCUMENT_ID)!!
        )
        // Stable item ids are derived from the custom field id
        internal val adapter = RxDataAdapter<Triple<String, String, String>, ListItemKeyValueRawBinding>(R.layout.list_item_key_value_raw) { data, position ->
            data[position]?.first.hashCode().toLong()
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            val recyclerView = dataBinding.list
            // Hooks the adapter to the list in the view that was just created.
            adapter.attach(this, recyclerView)
        }

        override fun viewModel(): ViewModel = object : ViewModel, AdapterViewModel<Triple<String, String, String>, ListItemKeyValueRawBinding> by SimpleAdapterViewModel(
            adapter,
            { item ->
                keyvalue = item.item
                // Every row's input capitalises sentences and is checked with the generic text
                // validator.
                inputType = EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES
                valueValidator = EditTextValidator.GENERIC_TEXT
            }
        ), ConfirmExitViewModel by SimpleConfirmExitViewModel(), ValidationViewModel by SimpleValidationViewModel(dataBinding) {

            // Emits (field id, new value) for every validated edit of a field value
            override val keyValueChanges: Observable<Pair<String, String>> = adapter
                .eventsWithItem { item -> item.dataBinding.input.editText.textChangesDatabinding().onNextValidate() }
                .map { (item, value) -> item.first to value }
                .filterValid()

            // Runs on the UI and replaces all adapter rows. For example, a field with _id "a", key
            // "PO" and value "12" becomes Triple("a", "PO", "12"), and its stable item id is
            // "a".hashCode().
            override val render = RxUi.ui<Document> { document ->
                adapter.updateData(document.content.settings.customFields.map { field ->
                    Triple(field._id, field.key, field.value)
                })
            }
        }

        companion object {
            private const val ARG_DOCUMENT_ID = "document_id"
            private const val ARG_DOCUMENT_TYPE = "document_type"

            /**
             * Stores the type and id under the same keys the constructor reads back.
             */
            fun create(documentId: String, docType: DocumentType) = Controller(Bundle().apply {
                putSerializable(ARG_DOCUMENT_TYPE, docType)
                putString(ARG_DOCUMENT_ID, documentId)
            })
        }
    }
}
