/*
 * Shows a rendered invoice template behind a bottom panel with a title, a description and two
 * buttons, and lays a progress screen over it while the view model reports LOADING.
 * CustomizeTemplateScreen collects the view model's state and wires the callbacks. Each navigation
 * lambda calls the caller's callback first and then a tracking method, and render-state changes
 * from the template go back to the view model. The template is hosted in a FrameLayout through
 * AndroidView and handed to the bridge. PresentScreen is composed whether or not loading is in
 * progress, so the renderer is created while the progress screen is still covering it.
 */
package com.evmemex.ftu.pages.customizetemplate

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.systemBarsPadding
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.screens.ProgressScreen
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.FtuCustomizeTemplateBridge
import com.evmemex.ftu.R
import com.evmemex.ftu.component.BackgroundShadowUp
import com.evmemex.ftu.component.CheckboxTextRow
import com.evmemex.ftu.component.MaybeAnnotatedText
import com.evmemex.ftu.component.buildStyledString

@Composable
fun CustomizeTemplateScreen(
    viewModel: CustomizeTemplateViewModel = viewModel(),
    customizeTemplateBridge: FtuCustomizeTemplateBridge,
    onToHome: () -> Unit,
    onToInvoicing: (Boolean) -> Unit
) {
    // collectAsState recomposes this function on every emission of viewStateFlow, so state always
    // holds the latest ViewState.
    val state by viewModel.viewStateFlow.collectAsState()
    // In both navigation lambdas the caller's callback runs before the tracking call.
    // onToInvoicing passes the getSetUpForInvoicingEnabled value from the state this composition
    // read.
    CustomizeTemplateScreenContent(
        state = state,
        bridge = customizeTemplateBridge,
        onToHome = {
            onToHome.invoke()
            viewModel.trackExploreAppTapped()
        },
        onToInvoicing = {
            onToInvoicing.invoke(state.getSetUpForInvoicingEnabled)
            viewModel.trackGetSetupInvoiceTapped()
        },
        onRenderStateChanged = viewModel::onRenderStateChanged,
        onScreenPresented = viewModel::trackPresented,
        onScreenViewed = viewModel::trackScreenView
    )
}

@Composable
private fun CustomizeTemplateScreenContent(
    state: CustomizeTemplateViewModel.ViewState,
    bridge: FtuCustomizeTemplateBridge,
    onToHome: () -> Unit,
    onToInvoicing: () -> Unit,
    onRenderStateChanged: (Boolean) -> Unit,
    onScreenPresented: (Boolean) -> Unit,
    onScreenViewed: (Boolean) -> Unit
) {
    Box(
        Modifier.fillMaxSize()
    ) {
        // Stays composed during loading and is only hidden through its alpha, so the AndroidView
        // and its renderer are not torn down when loading ends.
        PresentScreen(
            bridge = bridge,
            setUpForInvoicingEnabled = state.getSetUpForInvoicingEnabled,
            onToHome = onToHome,
            onToInvoicing = onToInvoicing,
            onRenderStateChanged = onRenderStateChanged,
            isNotLoading = state.customizeTemplateState != CustomizeTemplateViewModel.CustomizeTemplateState.LOADING
        )
        // This flag is the inverse of isNotLoading above and is also what the lifecycle tracking
        // callbacks receive.
        val isLoading = state.customizeTemplateState == CustomizeTemplateViewModel.CustomizeTemplateState.LOADING
        if (isLoading) {
            // Both branches register the same start and resume callbacks, so the view model is
            // told whether the screen was loading when each event fired.
            LifecycleEventsHelper(
                lifecycleOwner = LocalLifecycleOwner.current,
                onStart = { onScreenPresented(isLoading) },
                onResume = { onScreenViewed(isLoading) }
            )
            // Declared after PresentScreen in the same Box, so it draws on top. Its content is
            // empty while companyName is null.
            ProgressScreen(
                content = {
                    state.companyName?.let { ProgressScreenContent(it) }
                }
            )
        } else {
            LifecycleEventsHelper(
                lifecycleOwner = LocalLifecycleOwner.current,
                onStart = { onScreenPresented(isLoading) },
                onResume = { onScreenViewed(isLoading) }
            )
        }
    }
}

@Composable
private fun PresentScreen(
    bridge: FtuCustomizeTemplateBridge,
    setUpForInvoicingEnabled: Boolean,
    onToHome: () -> Unit,
    onToInvoicing: () -> Unit,
    onRenderStateChanged: (Boolean) -> Unit,
    isNotLoading: Boolean
) {
    // An alpha of 0 hides the content but still lays it out and keeps it receiving touches. That
    // is why both buttons below are also disabled through isNotLoading.
    Box(
        modifier = Modifier.alpha(if (isNotLoading) 1f else 0f)
            .fillMaxSize()
            .systemBarsPadding()
            .background(
                RebarTheme.colors.secondaryBackgroundColor
            )
    ) {
        // Fills the whole box. The bottom Column is a later child, so it overlaps the lower part
        // of the template.
        RenderedInvoiceTemplate(
            customizeInvoiceProvider = bridge,
            onRenderStateChanged = onRenderStateChanged,
            modifier = Modifier.fillMaxSize()
                .padding(
                    horizontal = RebarTheme.spacing.half
                ).align(Alignment.BottomCenter),
        )

        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A strip with the default spacing as its height, drawn just above the opaque panel so
            // the panel stands out from the template behind it.
            BackgroundShadowUp(modifier = Modifier.height(RebarTheme.spacing.default))
            Column(
                modifier = Modifier.wrapContentHeight()
                    .fillMaxWidth()
                    .background(RebarTheme.colors.primaryBackgroundColor),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomizeTemplateTitle(R.string.customize_template_ready_title)
                CustomizeTemplateDescription(R.string.customize_template_ready_subtitle)
                // The label depends on the flag. For example, true gives the
                // get-started-with-invoice text and false gives the customize-invoice text. Either
                // way the click goes to onToInvoicing.
                BottomPrimaryButton(
                    text = stringResource(
                        id = if (setUpForInvoicingEnabled) {
                            R.string.customize_template_ready_get_start_with_invoice
                        } else {
                            R.string.customize_template_ready_customize_invoice
                        }
                    ),
                    onClick = onToInvoicing,
                    modifier = Modifier.padding(horizontal = RebarTheme.spacing.default),
                    enabled = isNotLoading
                )
                SecondaryButton(
                    text = stringResource(id = R.string.customize_template_ready_explore_app),
                    onClick = onToHome,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            top = RebarTheme.spacing.half,
                            bottom = RebarTheme.spacing.default
                        ).fillMaxWidth(),
                    enabled = isNotLoading
                )
            }
        }
    }
}

/**
 * Shows the loading headline, a subtitle that mentions the company when a name is present, and two
 * checkbox step rows.
 */
@Composable
private fun ProgressScreenContent(companyName: String) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = RebarTheme.spacing.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.customize_template_loading_title1),
            style = RebarTheme.typography.headline6
        )
        // A name made only of whitespace counts as no name and takes the plain subtitle branch.
        if (companyName.isNotBlank()) {
            // Builds the subtitle from the with-name string, with companyName given a bold span,
            // and centers it. The without-name branch does not set centered alignment.
            MaybeAnnotatedText(
                text = buildStyledString(
                    R.string.customize_template_loading_subtitle_with_name,
                    companyName to SpanStyle(fontWeight = FontWeight.Bold)
                ),
                textStyle = RebarTheme.typography.body1.copy(textAlign = TextAlign.Center)
            )
        } else {
            Text(
                text = stringResource(id = R.string.customize_template_loading_subtitle_without_name),
                style = RebarTheme.typography.body1
            )
        }
        // The two step rows are laid out with fixed spacing between them. They have no callbacks
        // and take no state.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = RebarTheme.spacing.half,
                    vertical = RebarTheme.spacing.plusHalf
                ),
            verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.threeQuarter),
            horizontalAlignment = Alignment.Start,
        ) {
            CheckboxTextRow(text = stringResource(id = R.string.customize_template_loading_step1))
            CheckboxTextRow(text = stringResource(id = R.string.customize_template_loading_step2))
        }
    }
}

/**
 * Draws the title only on screens at least 600dp tall. On shorter screens nothing is emitted, so
 * the title takes no space and its top padding is not applied either.
 */
@Composable
fun CustomizeTemplateTitle(
    titleId: Int,
    topPadding: Dp = RebarTheme.spacing.double
) {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
    // For example, a screenHeightDp of 640 shows the title, while 599 skips it.
    if (screenHeightDp >= 600.dp) {
        Text(
            text = stringResource(titleId),
            modifier = Modifier.fillMaxWidth()
                .padding(
                    top = topPadding
                ),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.headline5
        )
    }
}

/**
 * Centered body text shown under the title. Its padding defaults can be overridden by the caller.
 */
@Composable
fun CustomizeTemplateDescription(
    descriptionId: Int,
    topPadding: Dp = RebarTheme.spacing.plusHalf,
    bottomPadding: Dp = RebarTheme.spacing.double
) {
    // The horizontal padding and the vertical padding are applied one after the other and add
    // together. With the defaults, that gives default spacing on each side, plusHalf above and
    // double below.
    Text(
        text = stringResource(descriptionId),
        modifier = Modifier.fillMaxWidth()
            .padding(
                horizontal = RebarTheme.spacing.default,
            )
            .padding(
                top = topPadding,
                bottom = bottomPadding
            ),
        textAlign = TextAlign.Center,
        style = RebarTheme.typography.body1
    )
}

/**
 * Embeds a classic Android view container into Compose and passes it to the bridge, which renders
 * the invoice into it.
 */
@Composable
fun RenderedInvoiceTemplate(
    customizeInvoiceProvider: FtuCustomizeTemplateBridge,
    onRenderStateChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent
) {
    // Only a factory is given, so the FrameLayout is configured once when the view is created.
    // Later changes to backgroundColor, to the bridge or to onRenderStateChanged do not reach the
    // existing view.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            FrameLayout(context).apply {
                // The default Color.Transparent lets the secondary background of the enclosing Box
                // show through.
                setBackgroundColor(backgroundColor.toArgb())
                (context as? FragmentActivity)?.let {
                    // This is reached only when the composition's context is a FragmentActivity.
                    // Otherwise the FrameLayout stays empty and onRenderStateChanged is never
                    // handed to the bridge.
                    customizeInvoiceProvider.setUpRendererController(
                        activity = it,
                        container = this,
                        onRenderStateChanged
                    )
                }
            }
        }
    )
}
