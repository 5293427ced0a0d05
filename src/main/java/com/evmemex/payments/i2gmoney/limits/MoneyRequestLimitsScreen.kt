/*
 * Builds a Compose screen where the user edits daily and monthly money request limits and submits
 * them. MoneyRequestLimitsScreen is the only function that touches the view model. It collects
 * uiState and hands the snapshot, plus method references, to a stateless scaffold. The scaffold
 * splits the screen into a top bar with a close icon, a bottom bar with submit and cancel, and a
 * body with two amount fields. State flows down as a MoneyRequestLimitsUiState, and edits flow
 * back up as raw strings through callbacks, so every function below the screen can be driven by a
 * fixed state and plain lambdas.
 */
package com.evmemex.payments.i2gmoney.limits

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.systemBarsPadding
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.gemini.GeminiTheme
import com.evmemex.gemini.pattern.ActionButton
import com.evmemex.gemini.pattern.ActionButtonVariant
import com.evmemex.invoice2goplus.R

/**
 * The default viewModel() resolves the instance from the nearest ViewModelStoreOwner, so the same
 * view model is reused across recompositions; callers may pass their own instead.
 */
@Composable
fun MoneyRequestLimitsScreen(
    modifier: Modifier = Modifier,
    viewModel: MoneyRequestLimitsViewModel = viewModel()
) {
    // Delegating with collectAsState makes every new uiState emission recompose the parts of this
    // tree that read state.
    val state by viewModel.uiState.collectAsState()

    // Passes onScreenShown as the onResume handler, using the current lifecycle owner.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onResume = viewModel::onScreenShown
    )

    // System back goes to onClosed, which is a different view model method from the top bar's
    // onCloseClicked, so the two exits reach the view model separately.
    BackHandler {
        viewModel.onClosed()
    }

    // Order matters here: background comes before systemBarsPadding, so the colour fills the area
    // behind the system bars while the scaffold itself is inset.
    MoneyRequestLimitsScaffold(
        modifier = modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .systemBarsPadding(),
        uiState = state,
        onSubmitRequest = viewModel::onSubmitRequest,
        onCloseClicked = viewModel::onCloseClicked,
        onCancelClicked = viewModel::onCancelClicked,
        onDailyAmountChanged = viewModel::onDailyAmountChanged,
        onMonthlyAmountChanged = viewModel::onMonthlyAmountChanged
    )
}

@Composable
fun MoneyRequestLimitsScaffold(
    modifier: Modifier = Modifier,
    uiState: MoneyRequestLimitsUiState,
    onSubmitRequest: () -> Unit,
    onCloseClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onDailyAmountChanged: (String) -> Unit,
    onMonthlyAmountChanged: (String) -> Unit
) {
    // The paddingValues the Scaffold gives to content are applied to the body, so the fields are
    // not laid out under the top or bottom bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            MoneyRequestLimitsTopBar(
                modifier = Modifier.fillMaxWidth(),
                onCloseClicked = onCloseClicked
            )
        },
        bottomBar = {
            MoneyRequestLimitsBottomBar(
                modifier = Modifier.fillMaxWidth(),
                onSubmitClicked = onSubmitRequest,
                onCancelClicked = onCancelClicked
            )
        },
        content = { paddingValues ->
            MoneyRequestLimitsBody(
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                uiState = uiState,
                onDailyAmountChanged = onDailyAmountChanged,
                onMonthlyAmountChanged = onMonthlyAmountChanged
            )
        }
    )
}

@Composable
fun MoneyRequestLimitsTopBar(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    // The title is an empty Text, so the bar shows only the close icon and keeps its background
    // colour with no shadow.
    TopAppBar(
        title = { Text(text = "") },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onCloseClicked) {
                Icon(
                    painter = painterResource(R.drawable.close_circle_icon),
                    contentDescription = null)
            }
        },
        backgroundColor = RebarTheme.colors.primaryBackgroundColor,
        elevation = 0.dp
    )
}

@Composable
fun MoneyRequestLimitsBottomBar(
    modifier: Modifier = Modifier,
    onSubmitClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {
    // The Surface gives the bottom bar its own background, so scrolled body content does not show
    // through behind the buttons.
    Surface(modifier = modifier) {
        Column(
            verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.half),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GeminiTheme {
                ActionButton(
                    modifier = Modifier
                        .padding(top = RebarTheme.spacing.default)
                        .padding(horizontal = RebarTheme.spacing.default)
                        .fillMaxWidth(),
                    label = stringResource(R.string.money_request_limits_button_submit_request),
                    variant = ActionButtonVariant.HIGH_EMPHASIS,
                    onClick = onSubmitClicked
                )
                // This adds half spacing on top of the Column's spacedBy(half), so the gap between
                // the two buttons is the sum of both.
                Spacer(Modifier.height(RebarTheme.spacing.half))
                // The cancel button is hidden while the keyboard is shown
                if (!LocalWindowInsets.current.ime.isVisible) {
                    // Only the cancel button carries bottom padding. While the keyboard is visible
                    // and cancel is omitted, the submit button sits with no padding below it.
                    ActionButton(
                        modifier = Modifier
                            .padding(bottom = RebarTheme.spacing.default)
                            .padding(horizontal = RebarTheme.spacing.default)
                            .fillMaxWidth(),
                        label = stringResource(R.string.money_request_limits_button_cancel),
                        variant = ActionButtonVariant.LOW_EMPHASIS,
                        onClick = onCancelClicked
                    )
                }
            }
        }
    }
}

@Composable
fun MoneyRequestLimitsBody(
    modifier: Modifier = Modifier,
    uiState: MoneyRequestLimitsUiState,
    onDailyAmountChanged: (String) -> Unit,
    onMonthlyAmountChanged: (String) -> Unit
) {
    // The context is read here because getErrorMessage takes a Context, unlike the stringResource
    // calls.
    val context = LocalContext.current

    // The progress dialog is shown alongside the form, not in place of it; the Column below is
    // still composed while loading.
    if (uiState.isLoading) {
        ProgressDialog()
    }

    // Vertical scrolling keeps both fields reachable when the screen height is small or reduced.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = RebarTheme.spacing.plusHalf,
                vertical = 0.dp
            ),
            text = stringResource(R.string.money_request_limits_title),
            style = RebarTheme.typography.headline5
        )
        Text(
            modifier = Modifier
                .padding(top = RebarTheme.spacing.half)
                .padding(horizontal = RebarTheme.spacing.plusHalf),
            text = stringResource(R.string.money_request_limits_description),
            style = RebarTheme.typography.body2
        )
        // The field displays dailyAmountInput.formattedValue(), while onDailyAmountChanged
        // receives the text exactly as edited. What the user sees is therefore whatever the next
        // state formats. A null dailyAmountError means no error is shown.
        MoneyRequestLimitsTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = RebarTheme.spacing.plusHalf)
                .padding(horizontal = RebarTheme.spacing.plusHalf),
            value = uiState.dailyAmountInput.formattedValue(),
            onValueChanged = onDailyAmountChanged,
            label = stringResource(R.string.money_request_limits_text_field_daily_hint),
            description = stringResource(R.string.money_request_limits_text_field_daily_description),
            error = uiState.dailyAmountError?.getErrorMessage(context)
        )
        // Mirrors the daily field for the monthly input and error, with double top spacing to
        // separate the two fields.
        MoneyRequestLimitsTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = RebarTheme.spacing.double)
                .padding(horizontal = RebarTheme.spacing.plusHalf),
            value = uiState.monthlyAmountInput.formattedValue(),
            onValueChanged = onMonthlyAmountChanged,
            label = stringResource(R.string.money_request_limits_text_field_monthly_hint),
            description = stringResource(R.string.money_request_limits_text_field_monthly_description),
            error = uiState.monthlyAmountError?.getErrorMessage(context)
        )
    }
}

@Composable
fun MoneyRequestLimitsTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    label: String,
    description: String,
    error: String?
) {
    Column(modifier = modifier) {
        // The TextFieldValue is rebuilt on every composition with the cursor forced to the end,
        // and only it.text is passed upward. Any caret position the user sets is therefore
        // dropped. For example, inserting 5 into 120 to make 1250 leaves the cursor at position 4,
        // after the 0, not after the 5.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = TextFieldValue(value, selection = TextRange(value.length)),
            onValueChange = { onValueChanged(it.text) },
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            isError = error != null
        )
        // The line under the field shows the error in the alert colour when there is one, and
        // otherwise the description in the primary colour. Because this line is always present,
        // the layout does not jump when an error appears or clears.
        Text(
            modifier = Modifier
                .padding(top = RebarTheme.spacing.quarter),
            text = error ?: description,
            color = if (error != null) RebarTheme.colors.alertTextColor else RebarTheme.colors.primaryTextColor,
            style = RebarTheme.typography.caption
        )
    }
}
