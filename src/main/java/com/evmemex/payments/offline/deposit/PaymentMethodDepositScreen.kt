/*
 * Shows a list of on/off toggles, one per deposit payment method of a document, under a toolbar,
 * with an optional alert dialog. The screen composable reads an item list from the view model's
 * state flow and passes it to the content, which draws each item as a wrapped Android toggle view.
 * Each flip goes back to the view model's onToggled together with the document id and type. A
 * separate showDialog flow decides whether the alert is drawn, and dismissing the alert calls
 * dialogDismissed.
 */
package com.evmemex.payments.offline.deposit

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.payments.offline.R
import com.evmemex.payments.offline.common.Toolbar
import com.evmemex.rebar.ui.components.toggle.SublineToggle
import com.evmemex.rebar.ui.components.toggle.SublineToggleData

@Composable
fun PaymentMethodDepositScreen(
    documentId: String,
    documentType: DocumentType,
    onlinePaymentsEnabled: Boolean,
    viewModel: PaymentMethodDepositViewModel = viewModel()
) {
    // The item list and the dialog flag are collected separately, so a change in either redraws
    // the screen. The load starts once per document, not on every recomposition.
    val data by remember(documentId, documentType, onlinePaymentsEnabled) {
        viewModel.state(documentId, documentType, onlinePaymentsEnabled)
    }.collectAsState()
    val showDialog by viewModel.showDialog.collectAsState()

    // The back arrow is passed to backPressed as a method reference, so this composable does no
    // navigation itself.
    Scaffold(
        topBar = {
            Toolbar(
                stringResource(id = R.string.deposit_payment_method_title),
                stringResource(id = R.string.deposit_payment_methods_back),
                Icons.Filled.ArrowBack,
                viewModel::backPressed,
            )
        },
    ) { paddingValues ->
        PaymentMethodDepositContent(paddingValues, data) { type, isChecked ->
            viewModel.onToggled(documentId, documentType, type, isChecked)
        }

        // The alert is drawn only while the flag is true, so it goes away once the view model sets
        // showDialog to false.
        if (showDialog) {
            I2gAlertDialog(
                stringResource(id = R.string.document_deposit_payment_disabled_alert),
                null,
                stringResource(id = R.string.document_deposit_dialog_positive_button),
                null,
                { viewModel.dialogDismissed() }
            )
        }
    }
}

/**
 * Wraps one SublineToggle view. It pushes the item's name, details and checked state into the view
 * and reports each change with the item's payment type.
 */
@Composable
fun PaymentToggle(data: PaymentMethodDepositViewModel.DepositPaymentMethodItems, onToggleChanged: (PaymentType, Boolean) -> Unit) {
    // factory builds the view once, while update runs again on every recomposition with the
    // current item.
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { SublineToggle(it) },
        update = { view ->
            view.onData(
                SublineToggleData(
                    title = data.name,
                    subtitle = data.details,
                    checked = data.checked,
                )
            )

            view.toggleChanged().subscribe { onToggleChanged(data.type, it) }
        }
    )
}

@Composable
fun PaymentMethodDepositContent(
    paddingValues: PaddingValues,
    data: List<PaymentMethodDepositViewModel.DepositPaymentMethodItems>,
    onToggle: (PaymentType, Boolean) -> Unit
) {
    // The scaffold's padding goes in as content padding and the theme's double spacing as an extra
    // top gap. Rows have no key, so they are matched by position in the list.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = RebarTheme.spacing.double),
        contentPadding = paddingValues,
        content = {
            items(data) {
                PaymentToggle(
                    data = it,
                    onToggleChanged = onToggle
                )
            }
        }
    )
}
