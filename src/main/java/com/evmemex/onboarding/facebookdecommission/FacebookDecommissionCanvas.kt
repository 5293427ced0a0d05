/*
 * Shows a full-screen, scrollable notice with a close icon at the top and one primary button at
 * the bottom, and wires both actions to a view model. FacebookDecommissionCanvas gets the view
 * model, registers screen tracking for the resume event, and passes method references down to the
 * stateless FacebookDecommissionScaffold. The scaffold arranges the top bar, the bottom bar and
 * FacebookDecommissionContent, which renders title, body and steps text. The only state here is a
 * remembered span style and a scroll state.
 */
package com.evmemex.onboarding.facebookdecommission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.common.appbars.CloseNavigationIcon
import com.evmemex.compose.common.appbars.TopAppBar
import com.evmemex.compose.common.bottombars.BottomBar
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.component.buildStyledString
import com.evmemex.invoice2goplus.R

/**
 * The default viewModel() supplies an instance scoped to the nearest ViewModelStoreOwner, so
 * recompositions reuse the same view model.
 */
@Composable
fun FacebookDecommissionCanvas(
    facebookDecommissionCanvasViewModel: FacebookDecommissionCanvasViewModel = viewModel(),
) {
    // trackScreen is handed to the helper as its onResume callback, bound to the current
    // composition's lifecycle owner.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onResume = facebookDecommissionCanvasViewModel::trackScreen,
    )

    // The scaffold receives only lambdas and holds no view model reference; the button maps to
    // requestPassword and the close icon to dismiss.
    FacebookDecommissionScaffold(
        onPrimaryClick = facebookDecommissionCanvasViewModel::requestPassword,
        onCloseIconClick = facebookDecommissionCanvasViewModel::dismiss,
    )
}

@Composable
internal fun FacebookDecommissionScaffold(
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit,
    onCloseIconClick: () -> Unit,
) {
    // The paddingValues passed to the content come from the Scaffold and reserve room for the top
    // and bottom bars, so the content is not drawn underneath them.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(RebarTheme.colors.primaryBackgroundColor)
            .systemBarsPadding(),
        topBar = {
            TopAppBar(
                navigationIcon = {
                    CloseNavigationIcon(onClick = onCloseIconClick)
                },
            )
        },
        bottomBar = {
            FacebookDecommissionBottomBar(
                modifier = Modifier.fillMaxWidth(),
                onPrimaryClick = onPrimaryClick,
            )
        },
    ) { paddingValues ->
        FacebookDecommissionContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        )
    }
}

@Composable
internal fun FacebookDecommissionContent(
    modifier: Modifier = Modifier,
) {
    val theme = RebarTheme
    // remember keeps a single SpanStyle instance across recompositions instead of allocating a new
    // one each time.
    val boldText = remember { SpanStyle(fontWeight = FontWeight.Bold) }
    // verticalScroll comes before padding, so the padding sits inside the scrollable area and
    // scrolls with the text.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(theme.spacing.double),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.default),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.facebook_decommission_canvas_title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = theme.spacing.double),
            style = theme.typography.headline4.copy(textAlign = TextAlign.Center),
        )
        Text(
            text = stringResource(R.string.facebook_decommission_canvas_body),
            style = theme.typography.body2,
        )
        Text(
            text = buildStyledString(
                R.string.facebook_decommission_canvas_steps,
                *arrayOf(
                    stringResource(R.string.facebook_decommission_canvas_primary) to boldText,
                )
            ),
            style = theme.typography.body2,
        )
    }
}

@Composable
private fun FacebookDecommissionBottomBar(
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit,
) {
    BottomBar(modifier = modifier) {
        // onPrimaryClick arrives here from FacebookDecommissionCanvas as the view model's
        // requestPassword.
        BottomPrimaryButton(
            text = stringResource(R.string.facebook_decommission_canvas_primary),
            onClick = onPrimaryClick,
        )
    }
}
