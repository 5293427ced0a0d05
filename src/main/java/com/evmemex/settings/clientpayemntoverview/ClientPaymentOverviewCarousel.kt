/*
 * Renders a horizontally paged carousel of payment options from a view state, along with a
 * confirmation dialog. ClientPaymentOverviewCarousel passes the state's items and pager state to
 * CarouselPager. CarouselPager shows either an empty-state message or a pager with page dots and
 * chevron buttons, and builds each page with CarouselContent and its CarouselDescriptionRow rows.
 * Button taps go back through onNavigationMessage with the tapped item, and the page index is
 * reported through onUpdateCurrentCarouselPage once scrolling settles. While the state's
 * stripeCcpReplaceConfirm flag is set, a dialog pushes the user's Boolean answer into the relay.
 */
package com.evmemex.settings.clientpayemntoverview

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.invoice2goplus.R
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ClientPaymentOverviewCarousel(
    viewState: ClientPaymentOverviewViewModel.CarouselViewState,
    onUpdateCurrentCarouselPage: (Int) -> Unit,
    onNavigationMessage: (PaymentOverviewCarouselData, Boolean) -> Unit,
    onStripeConfirmed: PublishRelay<Boolean>,
) {
    // The pager state is taken from the view state rather than remembered here, so whoever builds
    // the view state holds the current page position.
    CarouselPager(
        items = viewState.carouselItem,
        onCurrentPageUpdated = onUpdateCurrentCarouselPage,
        onNavigationMessage = onNavigationMessage,
        pagerState = viewState.pagerState,
    )

    // The dialog is composed only while the flag is true, so it stays on screen until the view
    // state clears the flag. Its callback forwards the Boolean it receives straight into the
    // relay.
    if (viewState.stripeCcpReplaceConfirm) {
        I2gAlertDialog(
            stringResource(R.string.stripe_ccp_replacement_dialog_title),
            stringResource(R.string.stripe_ccp_replacement_dialog_body),
            stringResource(R.string.stripe_ccp_replacement_dialog_continue),
            stringResource(id = R.string.stripe_ccp_replacement_dialog_cancel),
            { onStripeConfirmed.accept(it) }
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CarouselPager(
    items: List<PaymentOverviewCarouselData>,
    onCurrentPageUpdated: (Int) -> Unit,
    onNavigationMessage: (PaymentOverviewCarouselData, Boolean) -> Unit,
    pagerState: PagerState,
) {
    // Scope tied to this composition, needed because animateScrollToPage is a suspend call and the
    // chevron click handlers are not.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // With no items, only the message is drawn, with no pager, no indicator and no chevrons,
        // so the size-based page checks below never see an empty list.
        if (items.isEmpty()) {
            Text(
                text = stringResource(id = R.string.client_payment_overview_no_option),
                style = RebarTheme.typography.body1,
                modifier = Modifier
                    .padding(RebarTheme.spacing.plusHalf)
                    .align(Alignment.Center)
            )
        } else {
            Column(
                modifier = Modifier.padding(
                    vertical = RebarTheme.spacing.plusHalf,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Report the current page once scrolling has settled
                val isScrolling = pagerState.isScrollInProgress
                // The effect is keyed on the scroll flag, so it restarts each time scrolling
                // starts or stops. Re-reading the live flag means a report is made only when the
                // pager is idle, which includes the first composition. For example, a swipe from
                // page 0 to page 1 runs the effect once with scrolling true and reports nothing,
                // then again when idle and reports 1.
                LaunchedEffect(isScrolling) {
                    if (!pagerState.isScrollInProgress) {
                        onCurrentPageUpdated(pagerState.currentPage)
                    }
                }

                // Page count equals the list size, so the page index passed to the lambda is
                // always a valid index into items. Height is capped at 366dp.
                HorizontalPager(
                    count = items.size,
                    state = pagerState,
                    modifier = Modifier
                        .heightIn(max = 366.dp)
                        .padding(bottom = RebarTheme.spacing.default)
                ) { page ->
                    CarouselContent(
                        item = items[page],
                        onNavigationMessage = onNavigationMessage,
                    )
                }
                // Dots are drawn only when there is more than one page to move between.
                if (items.size > 1) {
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .heightIn(min = RebarTheme.spacing.default)
                    )
                }
            }

            // The left chevron is an overlay in the Box, hidden on the first page. With
            // currentPage above 0, the target page currentPage - 1 is never negative. The 84dp
            // bottom padding lifts it above the Box's vertical center.
            if (pagerState.currentPage > 0) {
                IconButton(
                    onClick = {
                        coroutineScope.launch {
                            // currentPage is read when the click happens, not when the button was
                            // composed, so repeated taps step from wherever the pager is.
                            pagerState.animateScrollToPage(
                                page = pagerState.currentPage - 1
                            )
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(
                            start = RebarTheme.spacing.half,
                            bottom = 84.dp,
                        ),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_left_24dp),
                        contentDescription = null
                    )
                }
            }

            // The right chevron is hidden on the last page. For example, with 3 items it shows on
            // pages 0 and 1 and not on page 2, so the target currentPage + 1 stays within range.
            if (pagerState.currentPage < items.size - 1) {
                IconButton(
                    onClick = {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(
                                page = pagerState.currentPage + 1
                            )
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(
                            end = RebarTheme.spacing.half,
                            bottom = 84.dp,
                        ),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_right_24dp),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Draws one carousel page: icon, subtitle, three checked description lines, a primary button and,
 * optionally, a secondary button. Both buttons report the same item, told apart by the Boolean.
 */
@Composable
fun CarouselContent(
    item: PaymentOverviewCarouselData,
    onNavigationMessage: (PaymentOverviewCarouselData, Boolean) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Color.Unspecified leaves the drawable's own colors untouched instead of applying the
        // default content tint.
        Icon(
            painter = painterResource(id = item.iconResourceId),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(75.dp)
                .height(75.dp)
                .padding(bottom = RebarTheme.spacing.plusHalf)
        )

        Text(
            text = stringResource(id = item.subtitleResourceId),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.headline6,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = RebarTheme.spacing.default)
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = RebarTheme.spacing.plusHalf)
        ) {
            // There are always exactly three rows, so every item has to supply all three string
            // resource ids.
            CarouselDescriptionRow(textResourceId = item.firstTextResourceId)
            CarouselDescriptionRow(textResourceId = item.secondTextResourceId)
            CarouselDescriptionRow(textResourceId = item.thirdTextResourceId)
        }

        // The primary button reports (item, true).
        BottomPrimaryButton(
            text = stringResource(id = item.primaryButtonTextResourceId),
            onClick = {
                onNavigationMessage(item, true)
            },
            modifier = Modifier
                .padding(
                    bottom = RebarTheme.spacing.half,
                    start = RebarTheme.spacing.plusHalf,
                    end = RebarTheme.spacing.plusHalf
                )
        )

        // The secondary text id is resolved only when this flag is true, and the button then
        // reports (item, false).
        if (item.isSecondaryButtonAvailable) {
            SecondaryButton(
                text = stringResource(id = item.secondaryButtonTextResourceId),
                onClick = {
                    onNavigationMessage(item, false)
                },
            )
        }
    }
}

/**
 * One description line: a check icon in the primary action color followed by the body text for the
 * given string resource.
 */
@Composable
fun CarouselDescriptionRow(
    @StringRes textResourceId: Int
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(bottom = RebarTheme.spacing.half)
    ) {
        // The check drawable comes from the jobs module's R class, not this module's.
        Icon(
            painter = painterResource(id = com.evmemex.jobs.R.drawable.ic_check_black_24dp),
            contentDescription = null,
            tint = RebarTheme.colors.primaryActionColor,
            modifier = Modifier
                .padding(end = RebarTheme.spacing.half)
        )
        Text(
            text = stringResource(id = textResourceId),
            style = RebarTheme.typography.body1
        )
    }
}

/**
 * Composable lambda that draws the left chevron drawable tinted with the primary action color.
 */
private val ChevronLeftIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_left),
        contentDescription = null,
        tint = RebarTheme.colors.primaryActionColor
    )
}

/**
 * Same as the left chevron lambda, using the right chevron drawable.
 */
private val ChevronRightIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = RebarTheme.colors.primaryActionColor
    )
}
