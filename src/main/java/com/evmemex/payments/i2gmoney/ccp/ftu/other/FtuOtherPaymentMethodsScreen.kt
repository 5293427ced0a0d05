/*
 * Shows a first-run screen where the user picks one of several other payment options from
 * selectable cards, then continues or opens a learn-more action. The public composable collects
 * the view model's state, reports lifecycle events for tracking, and draws content only once
 * options exist. The content puts a scrollable list above two fixed buttons. Each card pairs a
 * radio button with content supplied by the option and an icon. Selecting an option, continuing
 * and learn-more all go back to the view model, and navigation waits for the state to report
 * completion.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu.other

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.BottomSecondaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.component.ScreenTitleSubtitle
import com.evmemex.invoice2goplus.R

@Composable
fun FtuOtherPaymentMethodsScreen(
    viewModel: FtuOtherPaymentMethodsViewModel,
    onNext: () -> Unit,
) {
    // trackPresented runs on each lifecycle creation and trackScreenView on every resume, so
    // returning to the screen counts another view without another presentation.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onCreate = viewModel::trackPresented,
        onResume = viewModel::trackScreenView,
    )

    // Recomposes whenever the view model emits a new state.
    val state by viewModel.viewStateFlow.collectAsState()

    // Keyed on the whole state, so the check reruns on every state change, and onNext is called
    // from any run where isCompleted is true.
    LaunchedEffect(state) {
        if (state.isCompleted)
            onNext()
    }

    // With an empty option list nothing is drawn, not even the title or buttons.
    if (state.paymentOptions.isNotEmpty()) {
        FtuOtherPaymentMethodsScreenContent(
            state,
            viewModel::onPaymentOptionSelected,
            viewModel::onContinue,
            viewModel::goToLearnMore,
        )
    }
}

@Composable
private fun FtuOtherPaymentMethodsScreenContent(
    state: FtuOtherPaymentMethodsViewModel.ViewState,
    onPaymentOptionSelected: (FtuOtherPaymentOptionUIData) -> Unit,
    onContinue: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = RebarTheme.colors.primaryBackgroundColor)
            .padding(all = RebarTheme.spacing.default),
        verticalArrangement = Arrangement.spacedBy(space = RebarTheme.spacing.half),
    ) {
        // weight(1f) gives this list all height left after the two buttons, so they stay pinned at
        // the bottom while a long list scrolls.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.default),
        ) {
            ScreenTitleSubtitle(
                title = stringResource(R.string.ftu_other_payment_methods_title),
                subtitle = stringResource(R.string.ftu_other_payment_methods_subtitle),
            )

            // Only the option at index 0 is drawn expanded. A card shows as selected by equality
            // with selectedOption, so if that matches no option, every radio stays unselected.
            state.paymentOptions.forEachIndexed { index, option ->
                RadioButtonCard(
                    data = option,
                    selected = option == state.selectedOption,
                    expanded = index == 0,
                ) {
                    onPaymentOptionSelected(option)
                }
            }
        }

        BottomPrimaryButton(
            text = stringResource(R.string.ftu_other_payment_methods_continue),
            onClick = onContinue,
        )

        BottomSecondaryButton(
            text = stringResource(R.string.ftu_other_payment_methods_learn_more),
            onClick = onLearnMoreClick,
        )
    }
}

@Composable
private fun RadioButtonCard(
    modifier: Modifier = Modifier,
    data: FtuOtherPaymentOptionUIData,
    selected: Boolean,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    val cardElevation = RebarTheme.dimens.cardElevation
    // Keeps the theme's medium shape but sets all four corners to cardRadiusDouble.
    val shape = RebarTheme.shapes.medium.copy(CornerSize(RebarTheme.dimens.cardRadiusDouble))
    val selectedBorder = BorderStroke(1.dp, RebarTheme.colors.focusStateColor)

    // The border appears only on the selected card; the others rely on elevation alone.
    Card(
        modifier = modifier,
        shape = shape,
        border = if (selected) selectedBorder else null,
        elevation = cardElevation,
    ) {
        // clickable comes before padding, so the whole padded row is the touch target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = RebarTheme.spacing.default)
                .padding(start = RebarTheme.spacing.half, end = RebarTheme.spacing.default),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio shares the row's onClick, so tapping either one selects the option.
            RadioButton(selected, onClick, Modifier)

            // weight(1f) gives the option's own content the width between the radio and the icon.
            data.paymentInfoContent(
                Modifier
                    .wrapContentHeight()
                    .weight(1f),
                expanded,
            )

            // A null contentDescription marks the icon as decorative for accessibility.
            Image(
                painterResource(data.iconDrawableRes),
                contentDescription = null,
            )
        }
    }
}
