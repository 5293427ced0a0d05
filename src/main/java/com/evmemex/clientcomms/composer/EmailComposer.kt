/*
 * Shows a read-only preview of an email for a document and lets the user send it or open it for
 * editing. The screen gets its view model from a factory built from the document id and type, then
 * collects its state. On each state it shows either a loading view, a network error message, or
 * the email preview built from the state's data. When the state is marked as sent, the result is
 * shown on top of whichever branch is drawn and the composer is closed. The preview keeps the
 * header fixed and scrolls everything below it.
 */
package com.evmemex.clientcomms.composer

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.ProvideWindowInsets
import com.evmemex.datastore.model.DocumentType

@Composable
fun EmailComposerScreen(documentId: String?, documentType: DocumentType?) {
    // The factory is used only when no view model exists yet for this owner, so a later change to
    // documentId or documentType does not make a new one.
    val viewModel: EmailComposerViewModel = viewModel(factory = EmailComposerViewModelFactory(documentId, documentType))
    val state by viewModel.state.collectAsState()
    ProvideWindowInsets {
        // Once sent, the user is told and the page closes.
        if (state.isSent) {
            EmailSendResult()
            // The Unit key makes the close run once while this branch stays in composition, not on
            // every recomposition.
            LaunchedEffect(Unit) { viewModel.closeComposer() }
        }
        if (state.showProgressBar) {
            RenderPdfLoading(true)
        } else if (state.error?.errorType == ComposerResponseError.NETWORK) {
            EmailComposerSimpleErrorMessage("Network error")
        } else {
            with(state.data) {
                EmailComposer(
                    toIds = emailToAddress,
                    ccIds = emailCcAddress,
                    bccIds = emailBccAddress,
                    subject = subject,
                    template = template,
                    invoiceName = invoiceName,
                    invoiceSize = invoiceSize,
                    invoiceLink = invoiceLink,
                    editIntent = viewModel.getEditIntent(),
                    onSendClicked = { viewModel.sendClicked() },
                    onCloseComposer = { viewModel.closeComposer() }
                )
            }
        }
    }
}

@Composable
fun EmailComposer(
    toIds: List<String?> = emptyList(),
    ccIds: String? = null,
    bccIds: String? = null,
    subject: String? = null,
    template: String? = null,
    invoiceName: String? = null,
    invoiceSize: Long? = null,
    invoiceLink: String? = null,
    editIntent: Intent?,
    onSendClicked: () -> Unit,
    onCloseComposer: () -> Unit
) {
    Column {
        ComposerHeader(onCloseComposer)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            AddressFieldsInPlainText(EmailFieldTypes.TO) {
                // Null entries in the To list are dropped rather than shown.
                AddressesAsText(toIds.filterNotNull())
            }

            // CC and BCC each arrive as one string, and their row is left out entirely when that
            // string is null or blank.
            if (!ccIds.isNullOrBlank()) {
                AddressFieldsInPlainText(EmailFieldTypes.CC) {
                    Address(ccIds)
                }
            }

            if (!bccIds.isNullOrBlank()) {
                AddressFieldsInPlainText(EmailFieldTypes.BCC) {
                    Address(bccIds)
                }
            }

            EmailSubject(subject)

            BodyTemplate(templateText = template, invoiceLink = invoiceLink)

            InvoiceAttachment(invoiceName, invoiceSize)

            Spacer(modifier = Modifier.weight(1f))

            SendEmailButton(onSendClicked)

            // The edit button also gets the close callback.
            EditEmailButton(editIntent, onCloseComposer)
        }
    }
}
