/*
 * Shows a checkbox list of payment options from the view model's state and sends each choice back
 * to the model. PaymentOptionsScreen collects the view state and a next-navigation flag. It shows
 * an error banner when the state holds a message, then lists each option through PaymentOptionItem
 * above a bottom button that asks the model to handle the selection. Taps on a row or its checkbox
 * go to the model's onCheckedChange, and the item keeps no checked state of its own. When the flag
 * turns true, the screen first tells the model it is navigating and then calls onNext.
 */
package com.evmemex.ftu.pages.setupaccount.paymentoptions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.R
import com.evmemex.ftu.component.ErrorBanner
import com.evmemex.ftu.component.RowTitleSubtitle

@Composable
fun PaymentOptionsScreen(
    model: PaymentOptionsViewModel = viewModel(),
    onNext: () -> Unit,
) {
    model.apply {
        // Hooks the model's trackPresented to resume events and trackScreenView to start events of
        // the current lifecycle owner.
        LifecycleEventsHelper(
            LocalLifecycleOwner.current,
            onResume = ::trackPresented,
            onStart = ::trackScreenView
        )

        val viewState by viewState.collectAsState()
        val isNextEvent by nextEventFlow.collectAsState()

        if (isNextEvent) {
            // Keyed on Unit, the effect launches once each time the flag turns true and this block
            // enters composition.
            LaunchedEffect(Unit) {
                model.onNavigateToNextScreen()
                onNext()
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
           // The banner appears only while errorMessage is non-null, and tapping it calls
           // clearError.
           viewState.errorMessage?.let {
               ErrorBanner(
                   descriptionRes = it,
                   onClick = { model.clearError() }
               )
           }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the list the remaining height, which keeps the button below it
                // at the bottom of the inner column.
                LazyColumn(Modifier.weight(1f)) {
                    item(content = paymentOptionsHeaderItem)

                    items(viewState.listItems) { option ->
                        option.apply {
                            // hasDivider compares with != (equals), so the last option gets no
                            // divider, and so does any option equal to it.
                            PaymentOptionItem(
                                title = title,
                                subTitle = subtitle,
                                checked = checked,
                                hasDivider = this != viewState.listItems.last(),
                                onCheckedChange = {
                                    model.onCheckedChange(this, it)
                                }
                            )
                        }
                    }
                }
                BottomPrimaryButton(
                    modifier = Modifier.padding(RebarTheme.spacing.default),
                    text = stringResource(id = R.string.onboarding_payment_options_button_primary),
                    onClick = { model.handleSelection() }
                )
            }
        }
    }
}

@Composable
internal fun PaymentOptionItem(
    title: Int,
    subTitle: Int?,
    checked: Boolean,
    hasDivider: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val theme = RebarTheme
    Row(
        modifier = Modifier.clickable {
            // A tap anywhere on the row sends the inverse of the current value, the same value the
            // checkbox itself would send.
            onCheckedChange(!checked)
        }.padding(horizontal = theme.spacing.default).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.default)
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(vertical = theme.spacing.default)
        )
        // The subtitle resource is looked up only when subTitle is non-null; otherwise null is
        // passed.
        RowTitleSubtitle(
            title = stringResource(title),
            subtitle = subTitle?.run{ stringResource(this)}
        )
    }

    // Because the last option passes false here, no divider follows the final row.
    if (hasDivider) {
        Divider(
            color = theme.colors.regularDividerColor,
            thickness = theme.dimens.dividerThickness,
        )
    }
}
