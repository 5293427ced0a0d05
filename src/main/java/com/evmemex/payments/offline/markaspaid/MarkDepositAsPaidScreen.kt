/*
 * Shows the screen for marking a deposit as paid, using state held by MarkDepositAsPaidViewModel
 * for one document id. MarkDepositAsPaidScreen collects that state and shows either an offline
 * empty-state view or a list of sections, payment-method radio rows, a pictogram header and an
 * optional date picker. Row clicks and picked dates go back to the model through onCheckChanged
 * and onDatePicked. The toolbar's done action calls markedAsPaid. Older Android views are hosted
 * through AndroidView, where factory builds the view once and update fills it with the current
 * data.
 */
package com.evmemex.payments.offline.markaspaid

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.compose.ui.RebarTheme
import com.evmemex.datastore.model.secondary.PaymentMethods
import com.evmemex.payments.offline.R
import com.evmemex.payments.offline.common.ProgressLoadingDialog
import com.evmemex.payments.offline.common.SectionTitle
import com.evmemex.payments.offline.common.Toolbar
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.cells.DatePickerCell
import com.evmemex.rebar.ui.components.cells.DatePickerData
import com.evmemex.rebar.ui.components.radiobutton.RadioButtonData
import com.evmemex.rebar.ui.components.radiobutton.RightRadioButton
import com.evmemex.rebar.ui.widgets.insights.InsightEmptyState
import com.evmemex.rebar.ui.widgets.insights.InsightEmptyStateData
import com.evmemex.utils.exhaustive

import java.util.Date

/**
 * Shown for the Offline state: a full-width, centred empty-state view with the state's image and
 * title and no extra info.
 */
@Composable
fun MarkDepositAsPaidOffline(data: MarkDepositAsPaidViewModel.MarkDepositAsPaidState.Offline) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The title is resolved here because stringResource is composable and cannot be called
        // inside the non-composable update lambda.
        val title = stringResource(id = data.title)
        // The factory creates the InsightEmptyState view once. The update block sends it fresh
        // data after creation and again when the values it reads change.
        AndroidView(
            factory = { InsightEmptyState(it) },
            modifier = Modifier.fillMaxWidth(),
            update = {
                it.onData(
                    InsightEmptyStateData(
                        ImageSource.Resource(data.image), title,
                        InsightEmptyStateData.EmptyInfo.None
                    )
                )
            },
        )
    }
}

@Composable
fun MarkDepositAsPaidScreen(documentId: String) {
    // viewModel returns the instance scoped to the current owner, so recompositions reuse the same
    // model.
    val model = viewModel<MarkDepositAsPaidViewModel>()
    // collectAsState needs a flow with a current value, and it makes the screen recompose on each
    // new state emitted for this document.
    val state by model.state(documentId).collectAsState()
    // The flag passed to Toolbar is true only while the state is MarkPaymentMethodsPaid; in the
    // Offline state it is false.
    Scaffold(topBar = {
        val done = stringResource(id = R.string.mark_as_paid_action_done)
        Toolbar("", "", Icons.Filled.Close, model::backPressed,
                state is MarkDepositAsPaidViewModel.MarkDepositAsPaidState.MarkPaymentMethodsPaid,
                done, model::markedAsPaid)
    }, content = { paddingValues ->
        when (val paymentMethodsState = state) {
            is MarkDepositAsPaidViewModel.MarkDepositAsPaidState.MarkPaymentMethodsPaid -> {
                // The model's method references are passed down, so child composables report
                // changes without holding the model.
                MarkDepositAsPaidContent(paddingValues, paymentMethodsState.data,
                                         paymentMethodsState.loading, paymentMethodsState.datePicked,
                                         model::onCheckChanged,
                                         model::onDatePicked)
            }
            is MarkDepositAsPaidViewModel.MarkDepositAsPaidState.Offline -> {
                // Offline has no list or loading dialog, only the empty-state view.
                MarkDepositAsPaidOffline(paymentMethodsState)
            }
        }.exhaustive
    })
}

/**
 * Column header built from a Pictogram item. The title is a string resource, but the description
 * is used as ready-made text.
 */
@Composable
fun CanvasHeader(
        pictogram: MarkDepositAsPaidViewModel.MarkDepositAsPaidItems.Pictogram) {
    Column(modifier = Modifier.fillMaxWidth(),
           verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(pictogram.image), contentDescription = "",
            modifier = Modifier.padding(RebarTheme.spacing.default))
        Text(
            text = stringResource(id = pictogram.title),
            style = RebarTheme.typography.headline5,
        )
        Text(
            text = pictogram.description,
            style = RebarTheme.typography.headline6.copy(color = RebarTheme.colors.secondaryTextColor),
            modifier = Modifier.padding(vertical = RebarTheme.spacing.half))
    }
}

/**
 * The loading dialog sits outside the LazyColumn, so it is drawn over the list rather than
 * scrolling with it.
 */
@Composable
fun MarkDepositAsPaidContent(
        paddingValues: PaddingValues,
        data: List<MarkDepositAsPaidViewModel.MarkDepositAsPaidItems>,
        loading: MarkDepositAsPaidViewModel.MarkDepositAsPaidState.Loading,
        picker: MarkDepositAsPaidViewModel.MarkDepositAsPaidState.DatePicker?,
        onCheckChanged: (PaymentMethods) -> Unit,
        onDatePicked: (Date) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxWidth(),
               contentPadding = paddingValues) {
        // Each item is drawn according to its subtype. Any subtype not listed here renders
        // nothing.
        items(data) { item ->
            when (item) {
                is MarkDepositAsPaidViewModel.MarkDepositAsPaidItems.Section -> {
                    SectionTitle(stringResource(id = item.title))
                }
                is MarkDepositAsPaidViewModel.MarkDepositAsPaidItems.Payment -> {
                    PaidMethodRadioButton(item, onCheckChanged)
                }
                is MarkDepositAsPaidViewModel.MarkDepositAsPaidItems.Pictogram -> {
                    CanvasHeader(item)
                }
                else -> {
                }
            }
        }
        // The date picker is added as the last row, and only when the state carries a DatePicker.
        if (picker != null) {
            item {
                CurrentDatePicker(picker, onDatePicked)
            }
        }
    }
    // Shown whenever showLoading is true, with its title resolved from loading.title.
    if (loading.showLoading) {
        ProgressLoadingDialog(title = stringResource(loading.title))
    }
}

/**
 * The hint is resolved outside update for the same reason as the offline title.
 */
@Composable
fun CurrentDatePicker(datePickerItem: MarkDepositAsPaidViewModel.MarkDepositAsPaidState.DatePicker, onDatePicked: (Date) -> Unit) {
    val hint = stringResource(id = datePickerItem.hint)
    // The picker gets the state's current date and a PickerValidator built from the picker's
    // docDate.
    AndroidView(factory = { DatePickerCell(it) }, modifier = Modifier
        .fillMaxWidth()
        .padding(RebarTheme.spacing.default), update = {
        it.onData(
            DatePickerData(
                hint,
                DatePickerData.PickerData(datePickerItem.date, false,
                    validator = PickerValidator(datePickerItem.docDate)),
                ImageSource.Resource(R.drawable.ic_baseline_keyboard_arrow_down_24),
                enabled = true
            )
        )
        it.pickDate().subscribe {
            // Each date emitted by pickDate is passed to onDatePicked, so the model, not this
            // cell, keeps the chosen date.
            onDatePicked(it)
        }
    })
}

/**
 * Radio row whose label is the payment method's name and whose checked state comes from the item.
 */
@Composable
fun PaidMethodRadioButton(payment: MarkDepositAsPaidViewModel.MarkDepositAsPaidItems.Payment, onChecked: (PaymentMethods) -> Unit) {
    AndroidView(factory = { RightRadioButton(it) }, modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = RebarTheme.spacing.half), update = {
        it.onData(
            RadioButtonData(
                payment.method.name,
                payment.isChecked
            )
        )
        it.radioClicks {
            // A click reports this row's method, and the model decides which rows end up checked.
            onChecked(payment.method)
        }
    })
}
