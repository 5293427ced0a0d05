/*
 * Displays a form for choosing an industry code, driven by the state that IndustryCodeViewModel
 * publishes. IndustryCodeScreen collects that state and hands it, with view-model callbacks, to
 * IndustryCodeContent. IndustryCodeContent shows a progress screen while loading. Once content is
 * loaded it shows an optional error dialog, a read-only field, an optional selection list dialog
 * and a bottom bar. Each tap is reported back to the view model, which produces the next state.
 * The isFromOfac flag decides which exit controls are shown.
 */
package com.evmemex.payments.i2gmoney.ccp.industry

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.compose.common.bottombars.CanvasTwoButtonBottomBar
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.compose.common.screens.ProgressScreen
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.compose.utils.scaffoldModifier
import com.evmemex.ftu.component.ScreenTitleSubtitle
import com.evmemex.ftu.pages.setupaccount.businessdetails.FieldSubText
import com.evmemex.invoice2goplus.R

/**
 * Error alert with a single acknowledgement button; dismissing it only forwards to onErrorDismiss,
 * so the dialog stays visible until the view state's error changes.
 */
@Composable
private fun IndustryCodeErrorDialog(errorMessage: String, onErrorDismiss: () -> Unit) {
    // Positional arguments: the message, the OK label from resources and a lambda that calls
    // onErrorDismiss; the two nulls fill the dialog's other slots.
    I2gAlertDialog(
        null,
        errorMessage,
        stringResource(id = R.string.ok),
        null,
        { onErrorDismiss() }
    )
}

/**
 * Read-only field that shows the chosen industry name and reports taps instead of accepting typed
 * text. A non-null errorRes switches its colours, border and icon to the alert style and adds a
 * message below it.
 */
@Composable
fun IndustryCodeField(
    fieldValue: String,
    onClicked: () -> Unit,
    @StringRes errorRes: Int?,
    modifier: Modifier = Modifier
) {
    // errorRes alone decides the error state; there is no separate flag, so passing null clears
    // every error visual at once.
    val hasError = errorRes != null
    // The border and icon use stateColor, while the text uses textColor; in the normal state these
    // two colours differ.
    val stateColor = if (hasError) RebarTheme.colors.alertStateColor else RebarTheme.colors.normalStateColor
    val textColor = if (hasError) RebarTheme.colors.alertStateColor else RebarTheme.colors.primaryTextColor

    Column(
        modifier = modifier.padding(top = RebarTheme.spacing.default),
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.quarter),
        horizontalAlignment = Alignment.Start
    ) {
        // The field itself is not editable; tapping it opens the industry list.
        OutlinedTextField(
            value = fieldValue,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth()
                .clickable {
                    // The same onClicked is attached to the trailing icon, so tapping either the
                    // field or the icon opens the list.
                    onClicked()
                },
            enabled = false,
            readOnly = false,
            label = {},
            trailingIcon = {
                Icon(
                    modifier = Modifier.clickable(onClick = onClicked),
                    painter = painterResource(
                        id = if (hasError) {
                            // The icon changes from a chevron to an error icon when errorRes is
                            // set, so the dropdown affordance is replaced while the field is in
                            // error.
                            R.drawable.ic_error
                        } else {
                            R.drawable.ic_chevron_down
                        }
                    ),
                    contentDescription = "",
                    tint = stateColor
                )
            },
            isError = hasError,
            visualTransformation = VisualTransformation.None,
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = textColor,
                unfocusedBorderColor = stateColor,
                disabledBorderColor = stateColor,
                disabledLabelColor = stateColor,
            )
        )

        // The smart cast of errorRes to a non-null Int is what allows it to be passed as a
        // resource id here.
        if (errorRes != null) {
            FieldSubText(textRes = errorRes, textColor = RebarTheme.colors.alertTextColor)
        }
    }
}

/**
 * Entry point that connects IndustryCodeViewModel to the stateless IndustryCodeContent. By default
 * it obtains the view model from the Compose viewModel() helper, and it forwards every user action
 * as a method reference.
 */
@Composable
fun IndustryCodeScreen(
    isFromOfac: Boolean = false,
    viewModel: IndustryCodeViewModel = viewModel(),
    modifier: Modifier = Modifier,
) {
    // Analytics calls are tied to lifecycle events rather than composition, so recomposition does
    // not repeat them; the start event can fire again after the screen returns to the foreground.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onCreate = viewModel::trackScreenPresented,
        onStart = viewModel::trackScreenView
    )

    // Every new value emitted by viewStateFlow recomposes the content below.
    val screenViewState by viewModel.viewStateFlow.collectAsState()

    IndustryCodeContent(
        isFromOfac = isFromOfac,
        viewState = screenViewState,
        onSubmit = viewModel::onSubmit,
        onCancel = viewModel::onCancel,
        onClose = viewModel::onClose,
        onErrorDismiss = viewModel::onErrorDismiss,
        onFieldClick = viewModel::onIndustryFieldClicked,
        onIndustrySelected = viewModel::onIndustrySelected,
        onDismissRequest = viewModel::onIndustryListDismissed,
        modifier = modifier
    )
}

/**
 * Stateless renderer for a ViewState; it holds no state of its own, so every change must come back
 * through viewState.
 */
@Composable
internal fun IndustryCodeContent(
    isFromOfac: Boolean,
    viewState: IndustryCodeViewModel.ViewState,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    onClose: () -> Unit,
    onErrorDismiss: () -> Unit,
    onFieldClick: () -> Unit,
    onIndustrySelected: (IndustryCode) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = Modifier
            .scaffoldModifier
            .background(color = RebarTheme.colors.primaryBackgroundColor),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = if (isFromOfac) {
                    // In the OFAC flow there is no close icon; the exit is instead the secondary
                    // (cancel) button that IndustryCodeBottomBar adds only when isFromOfac is
                    // true.
                    null
                } else {
                    {
                        IconButton(onClick = onClose) { Icon(painterResource(R.drawable.ic_close_black_24dp), stringResource(R.string.close)) }
                    }
                },
                backgroundColor = RebarTheme.colors.primaryBackgroundColor,
                contentColor = RebarTheme.colors.primaryTextColor
            )
        }
    ) { scaffoldPadding ->
        when (viewState) {
            // While loading, only the progress screen is drawn; the field, the dialogs and the
            // bottom bar are not composed at all.
            IndustryCodeViewModel.ViewState.Loading -> ProgressScreen()
            is IndustryCodeViewModel.ViewState.Content -> {
                // The error dialog is composed before the Column, so it appears over the form
                // while the form stays in place underneath.
                when (viewState.error) {
                    IndustryCodeViewModel.Error.NONE -> {}
                    // A connection error reuses the offline screen's title string as the dialog
                    // message.
                    IndustryCodeViewModel.Error.OFFLINE -> {
                        IndustryCodeErrorDialog(
                            errorMessage = stringResource(id = R.string.offline_state_screen_title),
                            onErrorDismiss = onErrorDismiss
                        )
                    }

                    IndustryCodeViewModel.Error.BAD_RESPONSE -> {
                        IndustryCodeErrorDialog(
                            errorMessage = stringResource(id = R.string.industry_code_screen_error_dialog_message),
                            onErrorDismiss = onErrorDismiss
                        )
                    }

                    else -> {
                    }
                }

                // The column scrolls vertically, so a tall title or a long error message cannot
                // push the bottom bar off screen.
                Column(
                    modifier = modifier.fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(scaffoldPadding)
                        .padding(
                            vertical = RebarTheme.spacing.plusHalf,
                            horizontal = RebarTheme.spacing.default
                        ),
                    verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.default),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The list dialog exists only while showIndustryCodeList is true; closing it
                    // depends on the view model clearing that flag.
                    if (viewState.showIndustryCodeList) {
                        IndustrySelectionDialog(
                            industryCodes = viewState.allIndustryCodes,
                            onIndustrySelected = onIndustrySelected,
                            onDismissRequest = onDismissRequest
                        )
                    }

                    ScreenTitleSubtitle(
                        title = stringResource(R.string.industry_code_screen_title),
                        modifier = Modifier.padding(top = RebarTheme.spacing.quarter),
                        subtitle = stringResource(R.string.industry_code_screen_subtitle)
                    )

                    // With no code selected, selectedIndustryCode is null and the field shows an
                    // empty string.
                    IndustryCodeField(
                        fieldValue = viewState.selectedIndustryCode?.name.orEmpty(),
                        onClicked = onFieldClick,
                        errorRes = viewState.industryFieldError,
                        modifier = Modifier
                    )

                    // Weighted spacer placed between the field and the bottom bar.
                    Spacer(modifier = Modifier.weight(1F))

                    IndustryCodeBottomBar(
                        isFromOfac = isFromOfac,
                        onSubmit = onSubmit,
                        onCancel = onCancel
                    )
                }
            }
        }
    }
}

/**
 * Chooses between two bottom layouts. The OFAC flow gets a submit and cancel pair; otherwise a
 * single submit button is shown, because the top bar already has a close icon.
 */
@Composable
private fun IndustryCodeBottomBar(
    isFromOfac: Boolean,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (isFromOfac) {
        CanvasTwoButtonBottomBar(
            modifier = modifier,
            primaryButtonText = R.string.industry_code_screen_button_primary,
            primaryButtonClicked = onSubmit,
            secondaryButtonText = R.string.industry_code_screen_button_secondary,
            secondaryButtonClicked = onCancel
        )
    } else {
        // Only the submit action is passed in this branch; onCancel is not used when isFromOfac is
        // false.
        BottomPrimaryButton(
            stringResource(R.string.industry_code_screen_button_primary),
            onSubmit,
            modifier
        )
    }
}

/**
 * Modal list of every industry code. Tapping a row reports it and closes the list, while the
 * bottom button closes the list without choosing anything.
 */
@Composable
private fun IndustrySelectionDialog(
    industryCodes: List<IndustryCode>,
    onIndustrySelected: (IndustryCode) -> Unit,
    onDismissRequest: () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // The card takes 90% of the dialog's available height, so a long list never covers the
        // whole screen.
        Column(
            modifier = Modifier.fillMaxWidth()
                .fillMaxHeight(0.9F)
                .background(
                    color = RebarTheme.colors.primaryBackgroundColor,
                    shape = RoundedCornerShape(RebarTheme.dimens.cardRadius)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Giving the list weight 1 lets it take only the height left after the divider and the
            // button, so the button stays visible however many codes there are.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1F)) {
                items(industryCodes) { industryCode ->
                    Text(
                        text = industryCode.name,
                        style = RebarTheme.typography.body2.copy(color = RebarTheme.colors.secondaryTextColor),
                        modifier = Modifier.fillMaxWidth()
                            .clickable {
                                // The selection is reported before the dismiss request, so the
                                // view model already has the chosen code when it handles closing
                                // the list.
                                onIndustrySelected(industryCode)
                                onDismissRequest()
                            }
                            .padding(RebarTheme.spacing.default)
                    )
                }
            }

            Divider()

            // This button reuses the bottom bar's secondary label but only calls onDismissRequest,
            // so the current selection is left unchanged.
            SecondaryButton(
                text = stringResource(R.string.industry_code_screen_button_secondary),
                onClick = onDismissRequest,
                modifier = Modifier.align(Alignment.End)
                    .padding(end = RebarTheme.spacing.default)
            )
        }
    }
}
