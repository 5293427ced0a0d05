/*
 * Shows a swipeable banking onboarding summary carousel built from view model state. The top
 * composable collects that state and passes it into a shared carousel scaffold, which supplies
 * padding and pager state to the pager. The pager draws one item per carousel entry. The page
 * count is taken from carouselItems.size in both the scaffold and the pager, so the two stay in
 * step. Swipe, accept and cancel events go back to the view model, while each item changes its
 * image, title style and summary text based on which data entry it shows.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.PagerState
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.components.SimpleCarouselContent
import com.evmemex.payments.i2gmoney.banking.components.SimpleCarouselHeadImage
import com.evmemex.payments.i2gmoney.banking.components.SimpleCarouselViewPager

/**
 * The scaffold gets separate label resources for the next and final buttons and is asked for a
 * secondary footer button. All its callbacks are method references on the same view model.
 */
@Composable
fun BankingOnboardingSummaryPage(
    model: BankingOnboardingSummaryViewModel = viewModel(),
) {
    // With the delegated collectAsState, every new uiState emission recomposes this function, so
    // the loading flag, items and count stay current together.
    val uiState by model.uiState.collectAsState()

    SimpleCarouselContent(
        pager = { padding, pagerState ->
            BankingOnboardingSummaryPager(
                paddingValues = padding,
                pagerState = pagerState,
                isLoading = uiState.isLoading,
                lastFourAccountNumber = uiState.lastFourAccountNumber,
                carouselItems = uiState.carouselItems,
                onCarouselSwiped = model::onCarouselSwiped
            )
        },
        count = uiState.carouselItems.size,
        hasSecondaryFooterButton = true,
        nextButtonStringRes = R.string.banking_onboarding_overview_primary_button_title,
        finalButtonStringRes = R.string.banking_onboarding_overview_apply_primary_button_title,
        onAcceptButtonClicked = model::onAcceptButtonClicked,
        onCancelClicked = model::onCancelClicked
    )
}

/**
 * The scaffold's padding is applied through the modifier, so a caller-supplied modifier is
 * combined with it rather than replaced.
 */
@Composable
fun BankingOnboardingSummaryPager(
    paddingValues: PaddingValues,
    pagerState: PagerState,
    isLoading: Boolean,
    lastFourAccountNumber: String?,
    carouselItems: List<BankingOnboardingSummaryData>,
    onCarouselSwiped: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The content lambda indexes carouselItems by position. Passing count as the list size keeps
    // each position inside 0..lastIndex. Only the final position is flagged as last: with three
    // items, only position 2. An empty list gives a count of zero.
    SimpleCarouselViewPager(
        modifier = modifier.padding(paddingValues),
        isLoading = isLoading,
        count = carouselItems.size,
        pagerState = pagerState,
        onCarouselSwiped = onCarouselSwiped,
        content = { position ->
            BankingOnboardingCarouselItem(
                data = carouselItems[position],
                isLastItemInCarousel = position == carouselItems.lastIndex,
                lastFourAccountNumber = lastFourAccountNumber,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        },
    )
}

@Composable
fun BankingOnboardingCarouselItem(
    data: BankingOnboardingSummaryData,
    isLastItemInCarousel: Boolean,
    lastFourAccountNumber: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The alternative pictogram is chosen only when the entry is STRIPE_ACH_MIGRATION_DATA and
        // it is the last item. If that alternative is null, the standard pictogram is used
        // instead, and every other case always uses the standard one.
        SimpleCarouselHeadImage(
            modifier = Modifier
                .padding(bottom = RebarTheme.spacing.default),
            imageResId = if (data == BankingOnboardingSummaryData.STRIPE_ACH_MIGRATION_DATA && isLastItemInCarousel)
                data.alternativeStripeMigrationPictogramResource
                    ?: data.stripeMigrationPictogramResource
            else data.stripeMigrationPictogramResource,
        )
        // ACKNOWLEDGEMENT_DATA gets headline4 at normal weight, and every other entry gets
        // subtitle1 at medium weight.
        Text(
            text = stringResource(id = data.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = RebarTheme.spacing.default),
            style = if (data == BankingOnboardingSummaryData.ACKNOWLEDGEMENT_DATA)
                RebarTheme.typography.headline4
            else RebarTheme.typography.subtitle1,
            fontWeight = if (data == BankingOnboardingSummaryData.ACKNOWLEDGEMENT_DATA)
                FontWeight.Normal
            else FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        // CCP_PAYMENT_REDIRECTION_DATA uses the formatted redirection text with the last four
        // account digits filled in. If those digits are null, it falls back to the entry's own
        // summary resource, like any other entry.
        Text(
            text = if (data == BankingOnboardingSummaryData.CCP_PAYMENT_REDIRECTION_DATA && lastFourAccountNumber != null) {
                stringResource(
                    R.string.banking_onboarding_carousel_card_payments_redirection_desc,
                    lastFourAccountNumber
                )
            } else stringResource(id = data.summary),
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = RebarTheme.spacing.plusHalf),
            style = RebarTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
    }
}
