/*
 * Builds a full-screen informational page with a pictogram, a title and a description that scroll
 * between a top bar holding a close icon and a bottom bar holding one close button. The entry
 * composable gets a view model, ties its screen-shown callback to lifecycle resume, sends system
 * back to its closed callback, and passes two click handlers down into the scaffold. The scaffold
 * and its parts take only modifiers and lambdas, so they hold no state of their own.
 */
package com.evmemex.payments.i2gmoney.limits

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.systemBarsPadding
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.gemini.GeminiTheme
import com.evmemex.gemini.pattern.ActionButton
import com.evmemex.gemini.pattern.ActionButtonVariant
import com.evmemex.invoice2goplus.R

@Composable
fun MoneyRequestSubmissionScreen() {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recompositions and
    // configuration changes reuse one instance instead of creating a new one.
    val viewModel: MoneyRequestSubmissionViewModel = viewModel()
    // The screen-shown callback is passed as the resume handler, so it follows the owner's resume
    // events rather than the first composition.
    LifecycleEventsHelper(LocalLifecycleOwner.current, onResume = viewModel::onScreenShown)

    // System back goes to onClosed, which is separate from both click handlers, so the view model
    // receives back presses and taps through different calls.
    BackHandler {
        viewModel.onClosed()
    }

    // The top bar's icon is wired to onDismissClicked and the bottom button to onCloseClicked,
    // even though the top bar's own parameter is named onCloseClicked.
    MoneyRequestSubmissionScaffold(
        modifier = Modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .systemBarsPadding(),
        onDismissClicked = viewModel::onDismissClicked,
        onCloseClicked = viewModel::onCloseClicked
    )
}

@Composable
fun MoneyRequestSubmissionScaffold(
    modifier: Modifier,
    onDismissClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    // Scaffold passes innerPadding sized to the top and bottom bars, and the body applies it so
    // its content is not drawn under either bar.
    Scaffold(
        topBar = { MoneyRequestSubmissionTopBar(Modifier.fillMaxWidth(), onDismissClicked) },
        bottomBar = { MoneyRequestSubmissionBottomBar(Modifier.fillMaxWidth(), onCloseClicked) },
        content = { innerPadding -> MoneyRequestSubmissionBody(Modifier.padding(innerPadding)) },
        modifier = modifier
    )
}

@Composable
fun MoneyRequestSubmissionBody(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = com.evmemex.jobs.R.drawable.ic_pictogram_document),
            contentDescription = null,
            modifier = Modifier
                .padding(top = RebarTheme.spacing.default)
        )
        Text(
            text = stringResource(R.string.money_request_submission_title),
            modifier = Modifier
                .padding(top = RebarTheme.spacing.half)
                .padding(horizontal = RebarTheme.spacing.plusHalf),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.headline5
        )
        Text(
            text = stringResource(R.string.money_request_submission_description),
            modifier = Modifier
                .padding(top = RebarTheme.spacing.default, bottom = RebarTheme.spacing.default)
                .padding(horizontal = RebarTheme.spacing.plusHalf),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.body1
        )
    }
}

@Composable
fun MoneyRequestSubmissionTopBar(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {
    // An empty title, a matching background colour and zero elevation make the bar blend into the
    // page behind it.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onCloseClicked) {
                Icon(
                    Icons.TwoTone.Close,
                    contentDescription = null
                )
            }
        },
        backgroundColor = RebarTheme.colors.primaryBackgroundColor,
        elevation = 0.dp
    )
}

@Composable
fun MoneyRequestSubmissionBottomBar(
    modifier: Modifier,
    onCloseClicked: () -> Unit
) {
    Surface(
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.half),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // GeminiTheme wraps only the ActionButton, so that theme applies to the button alone
            // and the rest of the screen keeps RebarTheme values.
            GeminiTheme {
                ActionButton(
                    modifier = Modifier
                        .padding(top = RebarTheme.spacing.default, bottom = RebarTheme.spacing.default)
                        .padding(horizontal = RebarTheme.spacing.default)
                        .fillMaxWidth(),
                    label = stringResource(R.string.money_request_submission_button_close),
                    variant = ActionButtonVariant.HIGH_EMPHASIS,
                    onClick = onCloseClicked
                )
            }
        }
    }
}
