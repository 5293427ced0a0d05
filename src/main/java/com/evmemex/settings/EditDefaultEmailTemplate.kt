/*
 * Lets the user edit the default email template (cc, bcc and message) for one emailable type, or
 * the generic template when no type is given. The Controller reads the type from its Bundle,
 * builds a view model over the data-bound fields and passes the type to the Presenter. The
 * Presenter loads the settings, fills the fields once through renderTemplate, and then writes
 * every field change back through settingsDao for the same type. Leaving the page goes ahead only
 * when validateInputs returns true.
 */
package com.evmemex.settings

import android.os.Bundle
import androidx.annotation.StringRes
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.bindString
import com.evmemex.app.databinding.PageSettingsEditEmailTemplateBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Emailable
import com.evmemex.datastore.model.NonDocumentType
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.rx.toOptional
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.textChangesDatabinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object EditDefaultEmailTemplate {

    /**
     * Lookup uses ==, so null matches the first entry; a type not listed here also yields null
     * from firstOrNull and so gets the generic title as well.
     */
    private val docTypeSupported = listOf(
        null,
        DocumentType.ESTIMATE,
        DocumentType.INVOICE,
        DocumentType.CREDIT_MEMO,
        DocumentType.PURCHASE_ORDER,
        NonDocumentType.STATEMENT
    )

    /**
     * Every entry of docTypeSupported has a title here, so the ?: 0 fallback is only reached if
     * the two lists drift apart.
     */
    private val docTypeToTitle = mapOf(
        null to R.string.settings_messaging_default_template_title_generic,
        DocumentType.ESTIMATE to R.string.settings_messaging_default_template_title_estimate,
        DocumentType.INVOICE to R.string.settings_messaging_default_template_title_invoice,
        DocumentType.PURCHASE_ORDER to R.string.settings_messaging_default_template_title_purchase_order,
        DocumentType.CREDIT_MEMO to R.string.settings_messaging_default_template_title_credit_memo,
        NonDocumentType.STATEMENT to R.string.settings_messaging_default_template_title_statement
    )

    interface ViewModel : com.evmemex.ViewModel, ValidationViewModel, ConfirmExitViewModel {
        val cc: Observable<String>
        val bcc: Observable<String>
        val message: Observable<String>
        // Receives an empty Optional when the settings hold no template for the chosen type.
        val renderTemplate: Consumer<Optional<CompanySettings.EmailTemplate>>
    }

    class Presenter(private val emailType: Emailable?) : com.evmemex.Presenter<ViewModel> {

        private val settingsDao: SettingsDao by getDI().providerDelegate()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // The chain maps each settings result to the template for emailType; only the take(1)
            // below uses it, while the other subscriptions inside apply ignore it.
            settingsDao.getSettings().async().takeResults()
                .map { it.content.companySettings.getTemplateEmail().toOptional() }
                .apply {

                    // Each emitted value starts its own async mutation that changes only that one
                    // field, with nothing awaited or ordered between writes.
                    subs += viewModel.cc
                        .subscribe { settingsDao.mutateDefaultEmails(emailType) { cc = it }.asyncSubscribe() }

                    subs += viewModel.bcc
                        .subscribe { settingsDao.mutateDefaultEmails(emailType) { bcc = it }.asyncSubscribe() }

                    subs += viewModel.message
                        .subscribe { settingsDao.mutateDefaultEmails(emailType) { message = it }.asyncSubscribe() }

                    // A false validation result is dropped, so the page stays open; a true one
                    // becomes Unit and lets the exit continue.
                    subs += viewModel.pageExitEvents
                        .map { viewModel.validateInputs() }
                        .filterTrue()
                        .map {}
                        .bind(viewModel.continueExiting)

                    // Only the first loaded template is rendered, so later emissions of the
                    // settings stream, such as those caused by this page's own writes, never
                    // overwrite what the user is typing.
                    subs += take(1)
                        .bind(viewModel.renderTemplate)
                }
        }

        /**
         * Matching uses identity, and null or any unlisted type falls through to defaultEmail; for
         * example, STATEMENT selects emailDefaults.statement.
         */
        private fun CompanySettings.getTemplateEmail() =
            when {
                emailType === DocumentType.ESTIMATE -> emailDefaults.estimate
                emailType === DocumentType.INVOICE -> emailDefaults.invoice
                emailType === DocumentType.CREDIT_MEMO -> emailDefaults.creditMemo
                emailType === DocumentType.PURCHASE_ORDER -> emailDefaults.purchaseOrder
                emailType === NonDocumentType.STATEMENT -> emailDefaults.statement
                else -> emailDefaults.defaultEmail
            }
    }

    class Controller(args: Bundle) :
        BaseDataBindingController<ViewModel, PageSettingsEditEmailTemplateBinding>(args) {

        override val layoutId = R.layout.page_settings_edit_email_template

        /**
         * Reads the same key that create writes, giving null when the page was created without a
         * type.
         */
        override val presenter = Presenter(args.getSerializable(EMAIL_TYPE) as Emailable?)

        // A missing email type maps to the generic title
        @StringRes
        private val toolbarTitleRes =
            docTypeToTitle[docTypeSupported.firstOrNull { it == args.getSerializable(EMAIL_TYPE) }]
                ?: 0

        override val toolbarTitle by bindString(toolbarTitleRes)

        override fun setupToolbar(toolbar: androidx.appcompat.widget.Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun viewModel(): ViewModel =
            object : ViewModel,
                ValidationViewModel by SimpleValidationViewModel(dataBinding),
                ConfirmExitViewModel by SimpleConfirmExitViewModel() {

                override val cc = dataBinding.cc.textChanges()
                    .let { it.onNextValidate() }

                override val bcc = dataBinding.bcc.textChanges()
                    .let { it.onNextValidate() }

                // The message comes from the inner editText, while cc and bcc use the text field
                // components' own change streams.
                override val message = dataBinding.message.editText.textChangesDatabinding()
                    .let { it.onNextValidate() }

                override val renderTemplate = RxUi.ui<Optional<CompanySettings.EmailTemplate>> {
                    // Only cc and bcc are pushed into their fields explicitly; with no template,
                    // orEmpty leaves them blank instead of failing on null.
                    dataBinding.emailTemplate = it.value
                    dataBinding.cc.onData(TextFieldData(value = it.value?.cc.orEmpty()))
                    dataBinding.bcc.onData(TextFieldData(value = it.value?.bcc.orEmpty()))
                }
            }

        companion object {

            private const val EMAIL_TYPE = "emailType"

            /**
             * The type is stored as a Serializable, and null is accepted to mean the generic
             * template.
             */
            fun create(emailType: Emailable?) = Controller(Bundle().apply {
                putSerializable(
                    EMAIL_TYPE,
                    emailType
                )
            })
        }
    }
}
