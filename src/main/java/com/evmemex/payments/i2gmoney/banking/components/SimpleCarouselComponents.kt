/*
 * Builds a paged carousel screen in Jetpack Compose on top of Accompanist's pager.
 * SimpleCarouselContent creates one PagerState and passes it both to a caller-supplied pager slot
 * and to the footer SimpleCarouselIndicatorButtons. This keeps the indicator dots, the primary
 * button and the visible page in step. Pressing the primary button on any page but the last
 * reports the current index and then animates one page forward; on the last page it calls the
 * accept callback instead. SimpleCarouselViewPager reports the page index to its caller each time
 * scrolling settles, and SimpleCarouselHeadImage draws a full-width page image.
 */
package com.evmemex.payments.i2gmoney.banking.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.evmemex.compose.common.buttons.PrimaryButton
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSemanticColors
import com.evmemex.compose.ui.rebarSpacing
import com.evmemex.qrcode.common.TopAppBarComponent
import kotlinx.coroutines.launch

/**
 * Draws the indicator dots and the footer buttons under the pager. It reads
 * pagerState.currentPage, so it recomposes on every page change, and that is how the Next and
 * final buttons swap.
 */
@Composable
fun SimpleCarouselIndicatorButtons(
    pagerState: PagerState,
    itemsListCount: Int,
    onAcceptButtonClicked: () -> Unit,
    nextButtonStringRes: Int,
    finalButtonStringRes: Int,
    hasCancelButton: Boolean,
    modifier: Modifier = Modifier,
    onCancelClicked: () -> Unit = {},
    secondaryFooterButtonStringRes: Int,
    showSecondaryFooterButtonOnLastPage: Boolean = true,
    onNextButtonClicked: (Int) -> Unit = {},
    ) {
    // A composition-bound scope is needed because animateScrollToPage suspends while onClick does
    // not; coroutines launched here are cancelled when this composable leaves the composition.
    val carouselScrope = rememberCoroutineScope()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = rebarSpacing.default, bottom = rebarSpacing.double),
            activeColor = rebarSemanticColors.brandSupportColor,
            inactiveColor = rebarSemanticColors.disabledStateColor,
        )

        // The last page index is itemsListCount - 1, so with 3 items the final button appears on
        // page 2. With a count of 0 the comparison is against -1 and never matches, so the Next
        // button is shown.
        if (itemsListCount - 1 == pagerState.currentPage) { // last page
            PrimaryButton(
                text = stringResource(finalButtonStringRes),
                onClick = onAcceptButtonClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = RebarTheme.spacing.default,
                        end = RebarTheme.spacing.default,
                        bottom = RebarTheme.spacing.default,
                    ),
                enabled = true,
            )
        }
        else {
            // This branch covers every page before the last, so Next never tries to scroll past
            // the final page.
            PrimaryButton(
                text = stringResource(nextButtonStringRes),
                onClick = {
                    onNextButtonClicked(pagerState.currentPage)
                    carouselScrope.launch {
                        // The callback has already received the old index, e.g. 0 when moving from
                        // page 0 to page 1. The target index is read when the button is clicked,
                        // not when it was composed.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = RebarTheme.spacing.default,
                        end = RebarTheme.spacing.default,
                        bottom = RebarTheme.spacing.default,
                    ),
                enabled = true,
            )
        }

        // When hasCancelButton is false, no secondary row is drawn at all and the footer is
        // shorter.
        if (hasCancelButton) {
            // On the last page an empty, disabled button takes the secondary button's place
            if (!showSecondaryFooterButtonOnLastPage && itemsListCount - 1 == pagerState.currentPage) {
                // A disabled button with no text fills the same slot as the real one. Because of
                // this, the footer keeps its height when the user reaches the last page.
                SecondaryButton(
                    text = "",
                    onClick = {
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = RebarTheme.spacing.default,
                            end = RebarTheme.spacing.default,
                            bottom = RebarTheme.spacing.default,
                        ),
                    enabled = false,
                )
            } else {
                // Shown on every page before the last, and on the last page too when
                // showSecondaryFooterButtonOnLastPage is true.
                SecondaryButton(
                    text = stringResource(secondaryFooterButtonStringRes),
                    onClick = onCancelClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = RebarTheme.spacing.default,
                            end = RebarTheme.spacing.default,
                            bottom = RebarTheme.spacing.default,
                        ),
                    enabled = true,
                )
            }

        }
    }
}

/**
 * Hosts the horizontal pager inside a vertically scrollable column and reports settled pages
 * through onCarouselSwiped.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SimpleCarouselViewPager(
    isLoading: Boolean,
    count: Int,
    pagerState: PagerState,
    onCarouselSwiped: (Int) -> Unit,
    content: @Composable PagerScope.(currentPageIndex: Int) -> Unit,
    modifier: Modifier = Modifier,
    topPadding: Dp = RebarTheme.spacing.double,
) {
    // The progress dialog is drawn in addition to the pager, not in place of it, so the pages stay
    // composed while loading.
    if (isLoading) {
        ProgressDialog()
    }

    // With verticalScroll, a page taller than the screen can be scrolled vertically while the
    // pager handles horizontal swipes.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = topPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The effect restarts each time isScrollInProgress flips. It reports the page only when
        // scrolling has stopped, so it fires once on first composition with the initial page, then
        // once after each swipe or Next animation settles.
        LaunchedEffect(pagerState.isScrollInProgress) {
            if (!pagerState.isScrollInProgress) {
                onCarouselSwiped(pagerState.currentPage)
            }
        }

        // Providing null here turns off the overscroll effect for the pager at both ends.
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null,
        ) {
            // The content lambda receives each page index from 0 to count - 1.
            HorizontalPager(
                count = count,
                state = pagerState,
                verticalAlignment = Alignment.Top,
                content = content,
            )
        }
    }
}


/**
 * Assembles the whole carousel screen: an optional top bar with a close icon, a caller-provided
 * pager body, and the footer.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SimpleCarouselContent(
    pager: @Composable (
        paddingValues: PaddingValues,
        pagerState: PagerState,
    ) -> Unit,
    count: Int,
    hasTopBarWithCancelIcon: Boolean = false,
    hasSecondaryFooterButton: Boolean,
    @StringRes secondaryFooterButtonStringRes: Int = com.evmemex.invoice2goplus.R.string.cancel,
    showSecondaryFooterButtonOnLastPage: Boolean = true,
    @StringRes nextButtonStringRes: Int,
    @StringRes finalButtonStringRes: Int,
    onAcceptButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onCancelClicked: () -> Unit = {},
    onNextButtonClicked: (Int) -> Unit = {},
) {
    // This single state is shared by the pager slot and the footer. If they used separate states,
    // the buttons and dots would lose sync with the visible page.
    val pagerState = rememberPagerState()

    // The Scaffold measures the top and bottom bars and passes the remaining insets as
    // paddingValues to the pager, so page content is not hidden behind them.
    Scaffold(
        modifier = modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .systemBarsPadding(),
        topBar = {
            if (hasTopBarWithCancelIcon) {
                // The close icon calls the same onCancelClicked as the footer's secondary button,
                // so both exits behave alike.
                TopAppBarComponent(
                    modifier = Modifier,
                    closeIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp,
                    onCloseClicked = { onCancelClicked.invoke() },
                    elevation = RebarTheme.spacing.none,
                )
            }
        },
        bottomBar = {
            SimpleCarouselIndicatorButtons(
                pagerState = pagerState,
                itemsListCount = count,
                onAcceptButtonClicked = { onAcceptButtonClicked.invoke() },
                nextButtonStringRes = nextButtonStringRes,
                finalButtonStringRes = finalButtonStringRes,
                hasCancelButton = hasSecondaryFooterButton,
                modifier = Modifier.fillMaxWidth(),
                onCancelClicked = { onCancelClicked.invoke() },
                secondaryFooterButtonStringRes = secondaryFooterButtonStringRes,
                showSecondaryFooterButtonOnLastPage = showSecondaryFooterButtonOnLastPage,
                onNextButtonClicked = onNextButtonClicked,
            )
        },
        content = { paddingValues ->
            pager(paddingValues, pagerState)
        }
    )
}


/**
 * Renders a drawable resource as a header image that spans the available width.
 */
@Composable
fun SimpleCarouselHeadImage(
    @DrawableRes imageResId: Int,
    modifier: Modifier = Modifier
) {
    // FillWidth scales the image to the full width, and wrapContentHeight lets the height follow
    // the image's aspect ratio.
    Image(
        painter = painterResource(id = imageResId),
        contentDescription = "",
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentScale = ContentScale.FillWidth
    )
}
