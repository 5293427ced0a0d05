/*
 * Shows an account-setup step where the user turns a multi-factor sign-in switch on or off and
 * then confirms. SecureAccountScreen collects two state flows from the view model and passes its
 * methods down as callbacks. When the next-event flag turns true, it calls onNavigateToNextScreen
 * and then reports the destination and a flag to the caller. SecureAccountContent holds no state
 * of its own: it draws text, the switch row, an optional add-number dialog and a bottom button,
 * and only invokes its lambdas.
 */
package com.evmemex.ftu.pages.setupaccount.secureaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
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
import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.R
import com.evmemex.ftu.component.RowTitleSubtitle
import com.evmemex.ftu.pages.setupaccount.SetUpAccountDestination

@Composable
fun SecureAccountScreen(
    model: SecureAccountViewModel = viewModel(),
    onNext: (SetUpAccountDestination, Boolean) -> Unit,
) {
    // Tracking is driven by lifecycle events rather than by composition, so recompositions do not
    // add tracking calls.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onStart = model::trackPresented,
        onResume = model::trackScreenView,
    )

    // Each flow emission recomposes this function, and viewState is read again inside the effect
    // below.
    val viewState by model.getViewStateFlow().collectAsState()
    val nextEvent by model.getNextEventFlow().collectAsState()

    if (nextEvent) {
        // Running in an effect keeps navigation out of the composition pass, so a recomposition
        // while nextEvent stays true does not call onNext again.
        LaunchedEffect(Unit) {
            model.onNavigateToNextScreen()
            // The flag is the inverse of the switch: with MFA on, false is passed, and with MFA
            // off, true is passed. viewState holds the value in effect when the effect started.
            onNext(SetUpAccountDestination.SecureAccount, !viewState.mfaEnabled)
        }
    }

    // All callbacks are view-model method references, so every user action goes back through the
    // model before any visible state changes.
    SecureAccountContent(
        mfaEnabled = viewState.mfaEnabled,
        displayAddNumberDialog = viewState.displayAddNumberDialog,
        onMFAUpdated = model::onChangeMFACheck,
        onSaveMFASetting = model::onSaveMFASetting,
        onAddPhoneNumber = model::onAddPhoneNumber,
        onDismissDialog = model::onDismissDialog,
        onTrackAddNumberDialogPresented = model::trackAddNumberDialogPresented,
    )
}

@Composable
fun SecureAccountContent(
    mfaEnabled: Boolean,
    displayAddNumberDialog: Boolean,
    onMFAUpdated: (Boolean) -> Unit,
    onSaveMFASetting: () -> Unit,
    onAddPhoneNumber: () -> Unit,
    onDismissDialog: () -> Unit,
    onTrackAddNumberDialogPresented: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(RebarTheme.colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (displayAddNumberDialog) {
            // Keyed on Unit, this runs once each time the dialog enters composition, not on every
            // recomposition while it stays shown.
            LaunchedEffect(Unit) {
                onTrackAddNumberDialogPresented()
            }
            // The dialog stays shown only while the view-model state keeps displayAddNumberDialog
            // true, so each handler is what removes it.
            I2gAlertDialog(
                title = stringResource(R.string.secure_account_mfa_tooltip_title),
                message = stringResource(R.string.secure_account_mfa_tooltip_text),
                positiveButton = stringResource(R.string.secure_account_mfa_tooltip_add_number),
                negativeButton = stringResource(R.string.dialog_button_cancel),
                action = { positive -> if (positive) onAddPhoneNumber() else onDismissDialog() },
            )
        }

        // weight(1f) makes this column fill the height left over, which pushes the button to the
        // bottom of the screen.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(RebarTheme.spacing.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.secure_account_title),
                Modifier.padding(bottom = RebarTheme.spacing.half),
                style = RebarTheme.typography.headline5,
            )
            Text(
                text = stringResource(R.string.secure_account_text),
                Modifier.padding(bottom = RebarTheme.spacing.default),
                style = RebarTheme.typography.body1,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Giving the text the weight lets the switch keep its natural width at the end of
                // the row, while long text wraps.
                RowTitleSubtitle(
                    title = stringResource(R.string.secure_account_mfa_title),
                    subtitle = stringResource(R.string.secure_account_mfa_text),
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(vertical = RebarTheme.spacing.default),
                )
                // checked comes only from mfaEnabled, so a tap shows up only after onMFAUpdated
                // changes the state and a new value flows back.
                Switch(
                    checked = mfaEnabled,
                    onCheckedChange = onMFAUpdated,
                    colors =
                        SwitchDefaults.colors(
                            checkedThumbColor = RebarTheme.colors.successIconColor,
                            checkedTrackColor = RebarTheme.colors.successIconColor,
                            uncheckedThumbColor = RebarTheme.colors.secondaryBackgroundColor,
                            uncheckedTrackColor = RebarTheme.colors.secondaryActionColor,
                        ),
                )
            }
        }
        // A tap only calls onSaveMFASetting; any navigation comes later through the next-event
        // flow.
        BottomPrimaryButton(
            text = stringResource(R.string.onboarding_payment_options_button_primary),
            onClick = { onSaveMFASetting() },
            modifier = Modifier.padding(RebarTheme.spacing.default),
        )
    }
}
