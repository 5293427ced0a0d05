/*
 * Shows a horizontally swipeable carousel of payment options, with chevron buttons drawn over its
 * top edge for stepping between pages. CarouselPager builds one pager page for each entry of the
 * list and picks which chevrons to show from the shared PagerState's current page. The chevrons do
 * not move the pager themselves; they pass the target index to onPageChanged, so the caller must
 * scroll the PagerState for the page to change. Two previews render the pager with four entries
 * and with an empty list.
 */
package com.evmemex.settings.clientpayemntoverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.jobs.R

/**
 * Kept as composable lambdas so each chevron button draws its tinted icon by calling them;
 * contentDescription is null, so the icons have no accessibility label of their own.
 */
private val ChevronLeftIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_left),
        contentDescription = null,
        tint = RebarTheme.colors.primaryActionColor
    )
}

private val ChevronRightIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = RebarTheme.colors.primaryActionColor
    )
}

@OptIn(
    ExperimentalPagerApi::class,
)
/**
 * The page count is state.size, so pagerState and state must describe the same list;
 * selectedPaymentMethod is handed unchanged to every page.
 */
@Composable
internal fun CarouselPager(
    state: List<PaymentOverviewCarouselData>,
    onPageChanged: (Int) -> Unit,
    selectedPaymentMethod: (PaymentOverviewCarouselData, Boolean) -> Unit,
    pagerState: PagerState
) = Box(Modifier.fillMaxWidth()) {
    // Remembered once outside the pager, so every page receives this same scroll state rather than
    // one of its own.
    val scrollState = rememberScrollState()

    HorizontalPager(
        count = state.size,
        contentPadding = PaddingValues(0.dp, dimensionResource(id = R.dimen.dialog_error_u1_16)),
        state = pagerState
    ) { page ->
        val paymentOption = state[page]

        PaymentOverviewPaymentOption(
            state = paymentOption,
            scrollState = scrollState,
            selectedPaymentMethod = selectedPaymentMethod
        )
    }

    // Placed after the pager inside the Box, so it draws above the pages, aligned to the top
    // center.
    PagerNavigation(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = dimensionResource(id = R.dimen.dialog_error_u1_24)),
        leftIcon = {
            if (pagerState.currentPage > 0) {
                // Shown only when a previous page exists, so page 0 gets no left button; the click
                // requests currentPage - 1, e.g. page 2 requests 1.
                IconButton(
                    modifier = Modifier.offset(
                        x = dimensionResource(id = R.dimen.dialog_error_u1_minus_12),
                        y = dimensionResource(id = R.dimen.dialog_error_u1_minus_4),
                    ),
                    onClick = {
                        lgD { "lastPage: ${pagerState.currentPage}" }
                        onPageChanged(pagerState.currentPage - 1)
                    }
                ) {
                    ChevronLeftIcon()
                }
            }
        },

        rightIcon = {
            if (pagerState.currentPage < state.size - 1) {
                // Shown only before the last page: with four entries, page 3 fails 3 < 3 and the
                // button is hidden. With an empty list the check is 0 < -1, so neither chevron
                // appears.
                IconButton(
                    modifier = Modifier.offset(
                        x = dimensionResource(id = R.dimen.dialog_error_u1_12),
                        y = dimensionResource(id = R.dimen.dialog_error_u1_minus_4),
                    ),
                    onClick = {
                        lgD { "nextPage: ${pagerState.currentPage + 1}" }
                        onPageChanged(pagerState.currentPage + 1)
                    }
                ) { ChevronRightIcon() }
            }
        }
    )
}

/**
 * Preview content with four fixed entries; onPageChanged ignores every request, so the chevrons
 * render but tapping them leaves the page unchanged.
 */
private val carouselPreview: @Composable () -> Unit = {
    val pagerState = rememberPagerState()

    Box(
        modifier = Modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart

    ) {
        CarouselPager(
            state = listOf(
                PaymentOverviewCarouselData.STRIPE_CAROUSEL_DATA,
                PaymentOverviewCarouselData.PAYPAL_CAROUSEL_DATA,
                PaymentOverviewCarouselData.I2G_BANKING_CAROUSEL_DATA,
                PaymentOverviewCarouselData.I2G_CCP_CAROUSEL_DATA
            ),
            onPageChanged = { },
            selectedPaymentMethod = { data, _ ->
            },
            pagerState = pagerState
        )
    }
}

@Preview
@Composable
private fun CarouselPreview() {
    RebarTheme {
        AnnotatedPreview(content = carouselPreview)
    }
}

/**
 * Preview content with no entries: the pager has zero pages, and by the checks above neither
 * chevron is shown.
 */
private val emptyCarouselPreview: @Composable () -> Unit = {
    val pagerState = rememberPagerState()

    Box(
        modifier = Modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart

    ) {
        CarouselPager(
            state = emptyList(),
            onPageChanged = { },
            selectedPaymentMethod = { data, _ ->
            },
            pagerState = pagerState
        )
    }
}

@Preview
@Composable
private fun EmptyCarouselPreview() {
    RebarTheme {
        AnnotatedPreview(content = emptyCarouselPreview)
    }
}
