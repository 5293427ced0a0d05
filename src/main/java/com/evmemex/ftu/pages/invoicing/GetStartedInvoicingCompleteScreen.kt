/*
 * Shows the closing screen of invoicing setup: a rendered invoice template preview, a title, a
 * description, two buttons and a one-shot confetti animation. GetStartedInvoicingCompleteScreen
 * binds the view model's tracking calls to lifecycle events and collects its state flow. It passes
 * that state to a stateless content composable, which draws PresentScreen and, while previewState
 * is LOADING, a progress screen above it. The template renderer reports its render state to the
 * view model through onRenderStateChanged, while the screen itself only reads previewState.
 */
package com.evmemex.ftu.pages.invoicing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.LottieAnimationView
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.screens.ProgressScreen
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.FtuCustomizeTemplateBridge
import com.evmemex.ftu.R
import com.evmemex.ftu.pages.customizetemplate.CustomizeTemplateDescription
import com.evmemex.ftu.pages.customizetemplate.CustomizeTemplateTitle
import com.evmemex.ftu.pages.customizetemplate.RenderedInvoiceTemplate

@Composable
fun GetStartedInvoicingCompleteScreen(
    viewModel: GetStartedInvoicingCompleteViewModel = viewModel(),
    onToNewInvoice: () -> Unit,
    onToHome: () -> Unit
) {
    // Presentation is tracked on the lifecycle's create event and a screen view on each resume, so
    // coming back to the screen calls trackScreenView again without calling trackPresented again.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onCreate = viewModel::trackPresented,
        onResume = viewModel::trackScreenView,
    )
    // Each new emission from viewStateFlow recomposes the content with the new state.
    val state by viewModel.viewStateFlow.collectAsState()
    // Each navigation lambda runs the caller's navigation first and then the matching tracking
    // call.
    GetStartedInvoiceCompleteScreenContent(
        state = state,
        bridge = viewModel.customizeTemplateBridge,
        onNavigateToHome = {
            onToHome()
            viewModel.trackNavigateToHome()
        },
        onNavigateToInvoicing = {
            onToNewInvoice()
            viewModel.trackNavigateToNewInvoice()
        },
        onRenderStateChanged = viewModel::onRenderStateChanged
    )
}

@Composable
private fun GetStartedInvoiceCompleteScreenContent(
    state: GetStartedInvoicingCompleteViewModel.ViewState,
    bridge: FtuCustomizeTemplateBridge,
    onNavigateToHome: () -> Unit,
    onNavigateToInvoicing: () -> Unit,
    onRenderStateChanged: (Boolean) -> Unit
) = Box(
    modifier = Modifier
        .fillMaxSize()
) {
    // PresentScreen stays composed while loading; the progress screen is drawn over it
    PresentScreen(
        bridge = bridge,
        onToHome = onNavigateToHome,
        onToInvoicing = onNavigateToInvoicing,
        onRenderStateChanged = onRenderStateChanged,
        enabled = state.previewState != GetStartedInvoicingCompleteViewModel.PreviewState.LOADING
    )
    // Being drawn after PresentScreen in the same Box places the progress screen on top of it.
    if (state.previewState == GetStartedInvoicingCompleteViewModel.PreviewState.LOADING) {
        ProgressScreen(
            message = stringResource(id = R.string.ftu_get_started_invoice_complete_loading_title)
        )
    }
}

/**
 * When enabled is false, alpha 0 hides the content but keeps it laid out, so the template can
 * still render behind the progress screen. The buttons are disabled as well, so taps on the
 * invisible buttons do nothing.
 */
@Composable
private fun PresentScreen(
    bridge: FtuCustomizeTemplateBridge,
    onToHome: () -> Unit,
    onToInvoicing: () -> Unit,
    onRenderStateChanged: (Boolean) -> Unit,
    enabled: Boolean
) = Box(
    modifier = Modifier
        .alpha(if (enabled) 1f else 0f)
        .fillMaxSize()
        .background(RebarTheme.colors.primaryBackgroundColor)
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RebarTheme.colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the preview all the height left over by the wrap-content column below
        // it. The text and buttons therefore keep their full size, and on small screens the
        // preview shrinks instead.
        RenderedInvoiceTemplate(
            customizeInvoiceProvider = bridge,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            backgroundColor = RebarTheme.colors.primaryBackgroundColor,
            onRenderStateChanged = onRenderStateChanged
        )
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(RebarTheme.colors.primaryBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CustomizeTemplateTitle(
                titleId = R.string.ftu_get_started_invoice_complete_title,
                0.dp
            )
            CustomizeTemplateDescription(
                descriptionId = R.string.ftu_get_started_invoice_complete_description,
                RebarTheme.spacing.default,
                RebarTheme.spacing.double
            )
            // The two padding calls stack, giving default spacing on both sides and half spacing
            // above the button.
            BottomPrimaryButton(
                modifier = Modifier
                    .padding(
                        horizontal = RebarTheme.spacing.default
                    )
                    .padding(
                        top = RebarTheme.spacing.half
                    ),
                text = stringResource(id = R.string.ftu_continue_label),
                onClick = onToInvoicing,
                enabled = enabled,
            )
            SecondaryButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = RebarTheme.spacing.half,
                        bottom = RebarTheme.spacing.half
                    )
                    .fillMaxWidth(),
                text = stringResource(R.string.customize_template_ready_explore_app),
                enabled = enabled,
                onClick = onToHome
            )
        }
    }
    // Confetti only enters composition once loading has ended, so the animation starts when the
    // content becomes visible rather than behind the progress screen. If enabled turns false and
    // then true again, a new view is created and the animation plays again.
    if (enabled) {
        Confetti(
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * The Lottie view is built only once, in the factory, and there is no update block, so a change to
 * backgroundColor after creation is not applied.
 */
@Composable
private fun Confetti(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent
) = AndroidView(
    factory = { context ->
        LottieAnimationView(
            context
        ).apply {
            // FIT_XY stretches the animation to fill the view without keeping its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            loop(false)
            setAnimation(R.raw.i2g_money_celebration)
            setBackgroundColor(backgroundColor.toArgb())
            // play for exactly once and then hide
            playAnimation()
            // The listener is attached after playAnimation, but the end callback is delivered only
            // later, when the run finishes.
            this.addAnimatorListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // GONE hides the last frame so it does not stay over the buttons. The
                        // AndroidView itself stays in composition.
                        this@apply.visibility = View.GONE
                    }
                }
            )
        }
    },
    modifier = modifier
)
