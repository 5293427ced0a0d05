/*
 * Builds a full-screen Compose page that explains client card payments: a top bar with a close
 * icon, then one vertically scrolling column holding a screenshot image, an info block with card
 * logos and three icon sections, a carousel and a "don't show again" checkbox.
 * ClientPaymentOverviewPage is the only piece that touches ClientPaymentOverviewViewModel: it
 * collects the view model's two state flows and ties resume and pause to its tracking calls. It
 * hands everything else to ClientPaymentOverviewPageContent as plain values and callbacks, so
 * state flows down into the private composables and user actions flow back up through the lambdas.
 */
package com.evmemex.settings.clientpayemntoverview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.statusBarsPadding
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSemanticColors
import com.evmemex.compose.ui.rebarSpacing
import com.evmemex.compose.ui.rebarTypography
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.component.BackgroundShadowDown
import com.evmemex.settings.clientpayemntoverview.ClientPaymentOverviewViewModel.CarouselViewState
import com.evmemex.settings.clientpayemntoverview.ClientPaymentOverviewViewModel.ViewState
import com.jakewharton.rxrelay2.PublishRelay
import com.evmemex.jobs.R
import com.evmemex.invoice2goplus.R as commonRes
import com.zopim.android.sdk.R as ZopimR

/**
 * Stateless checkbox row: the box shows whatever `checked` the caller passes and only reports taps
 * through onCheckedChange, so it toggles visibly only after the caller feeds the new value back;
 * the label Text has no click handling, so only the box itself responds.
 */
@Composable
private fun DontShowAgainSection(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Full-width rule separating the checkbox row from the carousel above it.
        Divider()
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
            Text(
                text = stringResource(commonRes.string.client_payment_overview_dont_show_again)
            )
        }
    }
}

/**
 * Reads only cardLogos from the view state; every other text and icon here is a fixed resource,
 * and the two padding calls stack, giving a top inset of threeQuarter plus a side inset of
 * plusHalf.
 */
@Composable
private fun PaymentOverviewInfoColumn(viewState: ViewState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = rebarSpacing.threeQuarter)
            .padding(horizontal = rebarSpacing.plusHalf),
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.double),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(commonRes.string.client_payment_overview_title_1),
            textAlign = TextAlign.Center,
            style = rebarTypography.headline4
        )

        // When cardLogos is empty this emits nothing, so the column's spacedBy adds no gap for it
        // and the first title sits directly above the padlock section.
        PaymentLogosRow(
            paymentOptionLogos = viewState.cardLogos,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        PaymentOverviewInfoSection(
            drawableRes = R.drawable.ic_padlock,
            titleRes = commonRes.string.client_payment_overview_title_2,
            subtitleRes = commonRes.string.client_payment_overview_subtitle_2
        )

        PaymentOverviewInfoSection(
            drawableRes = R.drawable.ic_payment_options_document,
            titleRes = commonRes.string.client_payment_overview_title_3,
            subtitleRes = commonRes.string.client_payment_overview_subtitle_3
        )

        PaymentOverviewInfoSection(
            drawableRes = com.evmemex.jobs.R.drawable.ic_stylish_app_icon,
            titleRes = commonRes.string.client_payment_overview_title_4,
            subtitleRes = commonRes.string.client_payment_overview_subtitle_4
        )

        Divider()

        Text(
            text = stringResource(commonRes.string.client_payment_overview_title_5),
            textAlign = TextAlign.Center,
            style = rebarTypography.headline4
        )
    }
}

/**
 * Icon above a centred title and subtitle; contentDescription defaults to null, which marks the
 * image as decorative for accessibility, and every caller in this file keeps that default.
 */
@Composable
private fun PaymentOverviewInfoSection(
    @DrawableRes drawableRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    // The caller's modifier comes first, so fillMaxWidth and the half-spacing side padding are
    // always applied after anything the caller adds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = rebarSpacing.half),
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.half),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(drawableRes),
            contentDescription = contentDescription
        )

        Text(
            text = stringResource(titleRes),
            textAlign = TextAlign.Center,
            style = rebarTypography.headline5
        )

        // Copies body1 and swaps only its colour, so the subtitle keeps body1's size and weight
        // but uses the secondary text colour.
        Text(
            text = stringResource(subtitleRes),
            textAlign = TextAlign.Center,
            style = rebarTypography.body1.copy(color = rebarSemanticColors.secondaryTextColor)
        )
    }
}

/**
 * Takes drawable resource ids, one Image each in list order; the row scrolls horizontally, so a
 * list wider than the screen can be swiped instead of being clipped.
 */
@Composable
private fun PaymentLogosRow(paymentOptionLogos: List<Int>, modifier: Modifier = Modifier) {

    // An empty list produces no Row at all rather than an empty scrolling strip.
    if (paymentOptionLogos.isNotEmpty()) {
        Row(
            modifier = modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(rebarSpacing.quarter),
            verticalAlignment = Alignment.CenterVertically
        ) {
            paymentOptionLogos.forEach { logoResId ->
                Image(
                    painter = painterResource(logoResId),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The default viewModel() resolves the view model from the nearest ViewModelStoreOwner;
 * collectAsState recomposes this page whenever either flow emits.
 */
@Composable
fun ClientPaymentOverviewPage(
    model: ClientPaymentOverviewViewModel = viewModel()
) {
    val viewState by model.viewStateFlow.collectAsState()
    val carouselViewState by model.carouselViewState.collectAsState()

    // Ties the view model's trackPresented call to resume events and trackScreenView to pause
    // events of the current lifecycle owner.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onResume = model::trackPresented,
        onPause = model::trackScreenView,
    )

    // onStripeConfirmed is passed down as the relay instance itself rather than as a function, so
    // the carousel gets the same PublishRelay object the view model owns.
    ClientPaymentOverviewPageContent(
        viewState = viewState,
        carouselViewState = carouselViewState,
        onDontShowAgainChanged = { model.onDontShowAgainChanged(it) },
        onDismissClicked = { model.onDismiss() },
        onUpdateCurrentCarouselPage = model::updateCurrentCarouselPage,
        onNavigationMessage = model::onNavigationMessage,
        onStripeConfirmed = model.onStripeConfirmed
    )
}

/**
 * Decorative screenshot at the top of the scroll content, followed by a divider drawn at half
 * opacity.
 */
@Composable
private fun PaymentOverviewScreenshotImage() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.payment_options_description_image),
            contentDescription = null,
            modifier = Modifier.padding(top = rebarSpacing.half)
        )

        Divider(modifier = Modifier.alpha(0.5f))
    }
}

/**
 * Header row with an optional leading icon; when iconRes is null only the text is shown and
 * onIconClicked can never fire.
 */
@Composable
private fun TitleHeader(
    headerText: String,
    modifier: Modifier = Modifier,
    onIconClicked: () -> Unit,
    @DrawableRes iconRes: Int? = null,
    iconContentDescription: String? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(rebarSpacing.default),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(rebarSpacing.double)
        ) {
            if (iconRes != null) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = iconContentDescription,
                    modifier = Modifier.clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple(),
                        onClick = onIconClicked
                    ),
                    tint = rebarSemanticColors.primaryActionColor
                )
            }
            Text(
                text = headerText,
                style = rebarTypography.headline6
            )
        }

        // Spans the full column width beneath the padded row, separating the header from the
        // scrolling content.
        Divider()
    }
}

/**
 * Holds no view model reference and works only from its parameters, so it can be composed with any
 * ViewState and CarouselViewState pair and any set of callbacks.
 */
@Composable
fun ClientPaymentOverviewPageContent(
    viewState: ViewState,
    carouselViewState: CarouselViewState,
    onDontShowAgainChanged: (Boolean) -> Unit,
    onDismissClicked: () -> Unit,
    onUpdateCurrentCarouselPage: (Int) -> Unit,
    onNavigationMessage: (PaymentOverviewCarouselData, Boolean) -> Unit,
    onStripeConfirmed: PublishRelay<Boolean>
) {
    Scaffold(
        topBar = {
            TitleHeader(
                headerText = stringResource(commonRes.string.client_payment_overview_header),
                modifier = Modifier.statusBarsPadding(),
                iconRes = ZopimR.drawable.ic_close_black_24dp,
                iconContentDescription = stringResource(commonRes.string.close_icon_content_description),
                onIconClicked = onDismissClicked
            )
        },
        content = {
            val scrollState = rememberScrollState()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(rebarSemanticColors.primaryBackgroundColor)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Children are stacked top to bottom in this order, and the whole column scrolls
                // as one unit under the fixed top bar.
                PaymentOverviewScreenshotImage()
                PaymentOverviewInfoColumn(viewState)
                ClientPaymentOverviewCarousel(
                    viewState = carouselViewState,
                    onUpdateCurrentCarouselPage = onUpdateCurrentCarouselPage,
                    onNavigationMessage = onNavigationMessage,
                    onStripeConfirmed = onStripeConfirmed
                )
                // The checkbox shows viewState.dontShowAgain and reports taps through
                // onDontShowAgainChanged, so it changes on screen only once the view model emits a
                // ViewState with the new value.
                DontShowAgainSection(
                    checked = viewState.dontShowAgain,
                    onCheckedChange = onDontShowAgainChanged
                )
            }

            // Shadow under the header once the content has been scrolled
            if (scrollState.value > 0) {
                // scrollState.value is the scroll offset in pixels and is read during composition,
                // so this block recomposes as the user scrolls; at offset 0 no shadow is drawn,
                // and from offset 1 onward a shadow one quarter-spacing high appears under the
                // header.
                BackgroundShadowDown(
                    modifier = Modifier.height(RebarTheme.spacing.quarter)
                )
            }
        }
    )
}
