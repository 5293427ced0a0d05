/*
 * Shows a yes/no question about charging tax and passes the answer to a view model, then hands
 * navigation to the caller. The screen composable collects the view model's state flows and feeds
 * them to a stateless content composable. That content draws a title, a subtitle and two
 * ChargeTaxChoices rows, and each row's selection returns through onSelected to the tracking and
 * update calls. When the next-event flow turns true, a one-shot effect reports the destination to
 * the caller, along with whether NO was chosen, and then notifies the view model.
 */
package com.evmemex.ftu.pages.invoicing

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.R
import com.evmemex.ftu.component.ScreenTitleSubtitle

/**
 * This screen asks the user whether they charge tax on their invoices.
 */
@Composable
fun GetStartedInvoicingChargeTaxScreen(
    viewModel: GetStartedInvoicingChargeTaxViewModel = viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    ),
    onNavigateToNext: (destination: GetStartedInvoicingDestination, skipNext: Boolean) -> Unit
) {
    // Ties analytics to the lifecycle: trackPresented runs on each start and trackScreenView on
    // each resume, so returning from the background can fire them again.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onStart = viewModel::trackPresented,
        onResume = viewModel::trackScreenView
    )

    // Both flows are read as Compose state, so a new emission recomposes this function.
    val viewState by viewModel.viewStateFlow.collectAsState()
    val nextEvent by viewModel.nextEventFlow.collectAsState()

    // The effect exists in composition only while nextEvent is true. If it turns false and then
    // true again, the effect leaves and re-enters composition and runs once more.
    if(nextEvent) {
        // Keying on Unit runs the block once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // The second argument is skipNext. It is true only when the stored answer is NO, so
            // choosing YES or having no answer passes false.
            onNavigateToNext(
                GetStartedInvoicingDestination.GetStartedInvoicingChargeTax,
                viewState.chargeTaxState == GetStartedInvoicingChargeTaxViewModel.ChargeTaxState.NO
            )

            // Runs only after the caller's navigation callback has returned.
            viewModel.onNavigateToNext()
        }
    }

    // Tracking runs before the update, so the click is recorded with the option tapped, even when
    // it equals the current state.
    GetStartedInvoicingChargeTaxContent(
        viewState.chargeTaxState,
        onSelected = {
            viewModel.trackChargeTaxOptionClicked(it)
            viewModel.updateTaxCharged(it)
        }
    )
}

/**
 * Stateless, so it can be previewed or tested with any ChargeTaxState. It marks at most one option
 * as selected, and marks none for a state other than YES or NO.
 */
@Composable
fun GetStartedInvoicingChargeTaxContent(
    chargeTaxState: GetStartedInvoicingChargeTaxViewModel.ChargeTaxState,
    onSelected: (GetStartedInvoicingChargeTaxViewModel.ChargeTaxState) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RebarTheme.colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitleSubtitle(
            title = stringResource(R.string.ftu_get_started_invoice_charge_tax_title),
            modifier = Modifier
                .padding(vertical = RebarTheme.spacing.default)
                .padding(horizontal = RebarTheme.spacing.default),
            subtitle = stringResource(R.string.ftu_get_started_invoice_charge_tax_description)
        )
        // Each choice compares against its own enum value. A tap sends that value, not a toggle,
        // so tapping the selected option sends it again.
        ChargeTaxChoices(
            R.string.ftu_yes_label,
            selected = chargeTaxState == GetStartedInvoicingChargeTaxViewModel.ChargeTaxState.YES,
            { onSelected(GetStartedInvoicingChargeTaxViewModel.ChargeTaxState.YES) }
        )
        ChargeTaxChoices(
            R.string.ftu_no_label,
            selected = chargeTaxState == GetStartedInvoicingChargeTaxViewModel.ChargeTaxState.NO,
            { onSelected(GetStartedInvoicingChargeTaxViewModel.ChargeTaxState.NO) }
        )
    }
}

/**
 * Draws one labelled radio row followed by a divider inset from the start edge.
 */
@Composable
fun ChargeTaxChoices(
    @StringRes textId: Int,
    selected: Boolean,
    onSelected: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable is applied before padding and fillMaxWidth, so the whole padded full-width row
        // is the tap target, not just the radio button.
        Row(
            modifier = Modifier
                .clickable(
                    enabled = true,
                    onClick = { onSelected() }
                )
                .padding(vertical = RebarTheme.spacing.quarter)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The radio button has its own onClick as well as the row's, and both call the same
            // onSelected.
            RadioButton(selected = selected, onClick = { onSelected() })
            Text(
                text = stringResource(textId),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = RebarTheme.typography.body1
            )
        }
        Divider(
            modifier = Modifier.padding(start = RebarTheme.spacing.default),
            color = RebarTheme.colors.regularDividerColor,
            thickness = RebarTheme.dimens.dividerThickness
        )
    }
}
