/*
 * Builds a Compose form that collects a legal name, a doing-business-as or trading name and a
 * legal address, with save and cancel buttons and a confirm-before-leaving dialog.
 * RequiredBusinessInfoScreen reads the view model's state flow and hands that snapshot, plus view
 * model method references, to the stateless RequiredBusinessInfoScreenContent. ConfirmExitDialog
 * intercepts back presses until the user allows leaving or the state reports the info as saved,
 * then calls the exit callback. Both name fields share RequiredNameComponent, which enforces a
 * length cap and takes focus when an error appears. The address field is a disabled text field
 * that only forwards clicks.
 */
package com.evmemex.ftu

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.BottomSecondaryButton
import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.component.FtuOnboardingTextField
import com.evmemex.ftu.component.ScreenTitleSubtitle
import com.evmemex.invoice2goplus.R

@Composable
fun RequiredBusinessInfoScreen(
    documentTypeName: String,
    viewModel: RequiredBusinessInfoViewModel,
) {
    // collectAsState recomposes this screen on each new State the view model emits, and every
    // child below reads from that one snapshot.
    val viewState by viewModel.viewStateFlow.collectAsState()

    // Passes trackPresented as the onStart handler and trackScreenView as the onResume handler of
    // the current lifecycle owner.
    LifecycleEventsHelper(
        LocalLifecycleOwner.current,
        onStart = viewModel::trackPresented,
        onResume = viewModel::trackScreenView,
    )

    // Every callback is a view model method reference, so the content composable holds no business
    // logic and can be driven by a plain State value.
    RequiredBusinessInfoScreenContent(
        state = viewState,
        documentTypeName = documentTypeName,
        onDoingBusinessAsChange = viewModel::onDoingBusinessAsChanged,
        onLegalNameChange = viewModel::onLegalNameChanged,
        onLegalAddressFieldClicked = viewModel::onLegalAddressFieldClicked,
        onSaveClicked = viewModel::onSaveClicked,
        onCancelClicked = viewModel::onCancelClicked,
        onExitAction = viewModel::onExitConfirmed
    )
}

@Composable
fun RequiredBusinessInfoScreenContent(
    modifier: Modifier = Modifier,
    state: RequiredBusinessInfoViewModel.State,
    documentTypeName: String,
    onDoingBusinessAsChange: (TextFieldValue) -> Unit,
    onLegalNameChange: (TextFieldValue) -> Unit,
    onLegalAddressFieldClicked: (String) -> Unit,
    onSaveClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onExitAction: () -> Unit
) {

    // Background and status bar padding go on the Scaffold itself, while the caller's modifier is
    // applied to the inner Column instead.
    Scaffold(
        modifier = Modifier.background(RebarTheme.colors.primaryBackgroundColor)
            .statusBarsPadding(),
        topBar = { },
        content = { paddings ->
            val showExitDialogConfirmation = remember { mutableStateOf(false) }
            val allowExit = remember { mutableStateOf(false) }
            ConfirmExitDialog(
                showConfirmationDialog = showExitDialogConfirmation.value,
                continueExiting = allowExit.value || state.infoSaved,
                onBackHandled = { showExitDialogConfirmation.value = true },
                onAction = { allow ->
                    allowExit.value = allow
                    showExitDialogConfirmation.value = false
                },
                onExitAction = onExitAction
            )
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(paddings)
                    .padding(
                        horizontal = RebarTheme.spacing.default,
                        vertical = RebarTheme.spacing.plusHalf
                    ),
                verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.default),
                horizontalAlignment = Alignment.Start
            ) {
                // The title resource is formatted with documentTypeName as its argument, while the
                // subtitle takes no argument.
                ScreenTitleSubtitle(
                    modifier = Modifier.padding(top = RebarTheme.spacing.quarter),
                    title = stringResource(
                        id = R.string.required_business_info_title,
                        documentTypeName
                    ),
                    subtitle = stringResource(id = R.string.required_business_info_subtitle)
                )

                // canEditLegalInfo controls both this field and the address field below. When it
                // is false, both render read-only.
                RequiredLegalName(
                    nameField = state.legalName,
                    nameErrorRes = state.legalNameError,
                    documentTypeName = documentTypeName,
                    onLegalNameChange = onLegalNameChange,
                    isReadOnly = !state.canEditLegalInfo
                )

                // This field is always passed as editable. isUsUser only switches which label and
                // description it shows.
                DoingBusinessAs(
                    nameField = state.doingBusinessAs,
                    nameErrorRes = state.doingBusinessAsError,
                    documentTypeName = documentTypeName,
                    onDoingBusinessAsChange = onDoingBusinessAsChange,
                    isUsUser = state.isUsUser,
                )

                // The border, label and icon colours all come from getStateColor, keyed only on
                // whether an address error is present.
                RequiredLegalAddress(
                    address = state.legalAddress,
                    addressErrorRes = state.legalAddressError,
                    documentTypeName = documentTypeName,
                    stateColor = getStateColor(state.legalAddressError != null),
                    onAddressFieldClicked = onLegalAddressFieldClicked,
                    isReadOnly = !state.canEditLegalInfo
                )

                Spacer(modifier = Modifier.weight(1f))

                Column(
                    verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.half),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The buttons just forward their clicks. Nothing in this composable checks the
                    // field values before calling onSaveClicked.
                    BottomPrimaryButton(
                        text = stringResource(R.string.required_business_info_save),
                        onClick = onSaveClicked
                    )
                    BottomSecondaryButton(
                        text = stringResource(R.string.required_business_info_cancel),
                        onClick = onCancelClicked
                    )
                }
            }
        }
    )
}

@Composable
fun ConfirmExitDialog(
    showConfirmationDialog: Boolean,
    continueExiting: Boolean,
    onBackHandled: () -> Unit,
    onAction: (Boolean) -> Unit,
    onExitAction: () -> Unit,
) {
    // The dialog exists only while the flag is true. Its action lambda receives a Boolean, and the
    // caller uses it to set allowExit and hide the dialog.
    if (showConfirmationDialog) {
        I2gAlertDialog(
            title = stringResource(R.string.required_business_info_dismiss_dialog_title),
            null,
            positiveButton = stringResource(R.string.required_business_info_dismiss_dialog_discard),
            negativeButton = stringResource(R.string.required_business_info_cancel),
            action = onAction
        )
    }
    // While leaving is not yet allowed, each back press is consumed and shows the dialog. Once
    // continueExiting is true, the handler is disabled and back presses are no longer captured
    // here.
    BackHandler(enabled = !continueExiting, onBack = onBackHandled)
    // Because the effect is keyed on continueExiting, onExitAction runs once per change to true.
    // If the value is already true on first composition, it runs immediately.
    LaunchedEffect(continueExiting) {
        if (continueExiting) {
            onExitAction.invoke()
        }
    }
}

/**
 * The default isReadOnly here is true, but RequiredBusinessInfoScreenContent always passes the
 * value explicitly.
 */
@Composable
fun RequiredLegalName(
    modifier: Modifier = Modifier,
    nameField: TextFieldValue,
    nameErrorRes: Int?,
    documentTypeName: String,
    onLegalNameChange: (TextFieldValue) -> Unit,
    isReadOnly: Boolean = true
) =
    RequiredNameComponent(
        modifier = modifier,
        nameField = nameField,
        nameErrorRes = nameErrorRes,
        documentTypeName = documentTypeName,
        onNameChange = onLegalNameChange,
        labelRes = R.string.required_business_info_name_label,
        descriptionRes = R.string.required_business_info_name_description_v2,
        isReadOnly = isReadOnly,
    )

@Composable
fun DoingBusinessAs(
    modifier: Modifier = Modifier,
    nameField: TextFieldValue,
    nameErrorRes: Int?,
    documentTypeName: String,
    onDoingBusinessAsChange: (TextFieldValue) -> Unit,
    isUsUser: Boolean = false,
) {
    // Both branches pass the same value, error and callback. Only the label and description
    // resources differ, and both leave isReadOnly at its default of false.
    if (isUsUser) {
        RequiredNameComponent(
            modifier = modifier,
            nameField = nameField,
            nameErrorRes = nameErrorRes,
            documentTypeName = documentTypeName,
            onNameChange = onDoingBusinessAsChange,
            labelRes = R.string.required_business_info_doing_business_as_label,
            descriptionRes = R.string.required_business_info_doing_business_as_description,
        )
    } else {
        RequiredNameComponent(
            modifier = modifier,
            nameField = nameField,
            nameErrorRes = nameErrorRes,
            documentTypeName = documentTypeName,
            onNameChange = onDoingBusinessAsChange,
            labelRes = R.string.required_business_info_trading_label,
            descriptionRes = R.string.required_business_info_trading_description,
        )
    }
}

/**
 * charLimit defaults to 250, and neither caller here overrides it.
 */
@Composable
fun RequiredNameComponent(
    modifier: Modifier = Modifier,
    nameField: TextFieldValue,
    nameErrorRes: Int?,
    documentTypeName: String,
    onNameChange: (TextFieldValue) -> Unit,
    @StringRes labelRes: Int,
    @StringRes descriptionRes: Int,
    charLimit: Int = 250,
    isReadOnly: Boolean = false
) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on the error resource, focus is requested only when the error changes to a non-null
    // value. The same error reported twice in a row does not refocus the field.
    LaunchedEffect(nameErrorRes) {
        if (nameErrorRes != null)
            focusRequester.requestFocus()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.quarter),
        horizontalAlignment = Alignment.Start,
    ) {
        // The focus flag is saveable so it survives recreation. Its only job is to decide whether
        // the trailing icon is shown.
        val isFieldFocused = rememberSaveable { mutableStateOf(false) }
        FtuOnboardingTextField(
            fieldValue = nameField,
            onValueChange = { if (it.text.length <= charLimit) onNameChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = RebarTheme.spacing.default)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    isFieldFocused.value = focusState.isFocused
                },
            labelText = stringResource(labelRes),
            enabled = !isReadOnly,
            showTrailingIcon = isFieldFocused.value && nameField.text.isNotEmpty(),
            isError = nameErrorRes != null,
            isReadOnly = isReadOnly
        )
        // An error resource is formatted with documentTypeName as its argument. Without an error,
        // the plain description resource is shown instead.
        val supportingText = nameErrorRes?.let {
            stringResource(id = nameErrorRes, documentTypeName)
        } ?: stringResource(id = descriptionRes)
        Text(
            modifier = Modifier.padding(
                start = RebarTheme.spacing.half,
                end = RebarTheme.spacing.triple,
            ),
            text = supportingText,
            style = RebarTheme.typography.caption.copy(color = getTextColor(nameErrorRes != null))
        )
    }
}

@Composable
fun RequiredLegalAddress(
    modifier: Modifier = Modifier,
    address: String,
    addressErrorRes: Int?,
    documentTypeName: String,
    stateColor: Color,
    onAddressFieldClicked: (String) -> Unit,
    isReadOnly: Boolean = true
) {
    // The address is blanked out while an error is shown
    val addressToDisplay = addressErrorRes?.let { " " } ?: address
    // The field below is always enabled = false, so in the editable case its disabled colours are
    // the ones actually visible. They are therefore recoloured with the error-aware text and state
    // colours.
    val textFieldColors = if (isReadOnly) {
        TextFieldDefaults.outlinedTextFieldColors()
    } else {
        TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = getTextColor(addressErrorRes != null),
            unfocusedBorderColor = stateColor,
            disabledBorderColor = stateColor,
            disabledLabelColor = stateColor,
        )
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.quarter),
        horizontalAlignment = Alignment.Start,
    ) {
        // Being disabled, the field never takes keyboard input and its onValueChange is empty.
        // Interaction happens only through the clickable modifiers, which pass the real address
        // rather than the displayed text.
        OutlinedTextField(
            modifier = Modifier
                .padding(end = RebarTheme.spacing.default)
                .fillMaxWidth()
                .clickable {
                    if (!isReadOnly) onAddressFieldClicked.invoke(address)
                },
            value = addressToDisplay,
            onValueChange = {},
            enabled = false,
            readOnly = isReadOnly,
            isError = addressErrorRes != null,
            label = {},
            trailingIcon = {
                Icon(painter = painterResource(
                    id = addressErrorRes?.let { com.evmemex.jobs.R.drawable.ic_error }
                        ?: com.evmemex.jobs.R.drawable.ic_chevron_down
                ),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        if (!isReadOnly) {
                            onAddressFieldClicked.invoke(address)
                        }
                    },
                    tint = stateColor
                )
            },
            colors = textFieldColors,
            maxLines = 4,
        )
        // Mirrors the name fields: an error resource is formatted with documentTypeName, otherwise
        // a fixed address description is shown.
        val supportingText = addressErrorRes?.let {
            stringResource(id = addressErrorRes, documentTypeName)
        } ?: stringResource(id = R.string.required_business_info_address_description_v2)
        Text(
            modifier = Modifier.padding(
                start = RebarTheme.spacing.half,
                end = RebarTheme.spacing.triple,
            ),
            text = supportingText,
            style = RebarTheme.typography.caption.copy(color = getTextColor(addressErrorRes != null))
        )
    }
}

/**
 * Used for the caption text under both kinds of field and for the address field's disabled text
 * colour.
 */
@Composable
fun getTextColor(isError: Boolean) =
    if (isError) {
        RebarTheme.colors.alertTextColor
    } else {
        RebarTheme.colors.primaryTextColor
    }

/**
 * Used only for the address field's border, label and icon tint. The name fields signal errors
 * through isError instead.
 */
@Composable
fun getStateColor(isError: Boolean) =
    if (isError) {
        RebarTheme.colors.alertStateColor
    } else {
        RebarTheme.colors.normalStateColor
    }
