/*
 * Builds an onboarding screen in Compose. The screen is a scrollable column and a fixed action
 * button below it. The column holds an optional banner, an animated header inflated from a view
 * binding, title text, a list of education sections and two footers. The top-level composable owns
 * the ScrollState and passes it into the layout, so the button's click handler can read how far
 * the user has scrolled and report it as a whole percent to onOpenKycClicked. The banner and
 * info-link callbacks pass down unchanged to the items that show them. A null
 * isAdyenAppleGooglePayAvailable leaves the education list empty, while true or false decides
 * whether the payment-methods section appears.
 */
package com.evmemex.payments.i2gmoney.ccp.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.evmemex.app.databinding.IncludeI2gCcpLottieAnimationBinding
import com.evmemex.compose.common.education.ClickableTextData
import com.evmemex.compose.common.education.EducationCanvasSectionData
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSpacing
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpBanner
import kotlin.math.roundToInt

@Composable
fun I2gCcpOnboardingContent(
    modifier: Modifier = Modifier,
    banner: I2gCcpBanner?,
    isUnderOnboarding: Boolean,
    isAdyenAppleGooglePayAvailable: Boolean,
    onBannerClicked: (I2gCcpBanner) -> Unit,
    onPayoutInfoClicked: () -> Unit,
    onTransactionFeesInfoClicked: () -> Unit,
    onOpenKycClicked: (progress: Int) -> Unit,
) {
    // The state is created here, not inside the layout, because the scrolling column and the
    // button's click lambda must share the same instance.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The layout has weight 1f inside this column, so it takes all height left after the
        // button is measured. It scrolls within that space and the button stays pinned at the
        // bottom.
        I2gCcpOnboardingLayout(
            scrollState = scrollState,
            banner = banner,
            isAdyenAppleGooglePayAvailable = isAdyenAppleGooglePayAvailable,
            onBannerClicked = onBannerClicked,
            onPayoutInfoClicked = onPayoutInfoClicked,
            onTransactionFeesInfoClicked = onTransactionFeesInfoClicked,
        )

        // The button sits outside the scrolling column, so it stays visible at any scroll
        // position. It gets default spacing above it and plusHalf spacing below and on both sides.
        I2gCcpOnboardingButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = RebarTheme.spacing.default,
                    bottom = RebarTheme.spacing.plusHalf,
                )
                .padding(horizontal = RebarTheme.spacing.plusHalf)
                .fillMaxWidth(),
            buttonTextId = if (isUnderOnboarding) {
                // When isUnderOnboarding is true, the button shows the resume label instead of the
                // first-time call to action.
                R.string.ccp_introduction_button_resume
            } else {
                R.string.ccp_introduction_v2_cta
            },
            onOpenKycClicked = remember(scrollState, onOpenKycClicked) {
                {
                    // Scroll progress in percent; 0 when the content doesn't scroll
                    val maxValue = scrollState.maxValue.toFloat()
                    // The lambda reads scrollState when it is clicked, not when it is composed.
                    // For example, maxValue 800 and value 200 give 200 / 800 * 100 = 25f, which
                    // rounds to 25, and at the bottom value equals maxValue, giving 100. Because
                    // of the remember keys, a new lambda is created only when scrollState or
                    // onOpenKycClicked changes.
                    onOpenKycClicked(
                        (if (maxValue != 0f) scrollState.value / maxValue * 100 else 0f)
                            .roundToInt()
                    )
                }
            },
        )
    }
}

/**
 * The ColumnScope receiver is required because the weight modifier below exists only in a Column
 * scope, so callers must place this inside a Column.
 */
@Composable
fun ColumnScope.I2gCcpOnboardingLayout(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    banner: I2gCcpBanner?,
    isAdyenAppleGooglePayAvailable: Boolean?,
    onBannerClicked: (I2gCcpBanner) -> Unit,
    onPayoutInfoClicked: () -> Unit,
    onTransactionFeesInfoClicked: () -> Unit,
) {
    // Weight caps this column at the parent's leftover height, which gives verticalScroll a
    // bounded viewport. Without that cap, the content would not scroll.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .weight(weight = 1f)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When banner is null, nothing is drawn here and the animated header becomes the first
        // item.
        banner?.let {
            I2gCcpBannerItem(
                modifier = Modifier.fillMaxWidth(),
                banner = banner,
                onBannerClicked = onBannerClicked,
            )
        }

        AnimatedHeader(
            modifier = Modifier
                .fillMaxWidth()
        )

        // The two paddings stack. The first adds only rebarSpacing.double on top, and the second
        // adds default spacing on the left and right.
        MainCanvasContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = rebarSpacing.double)
                .padding(horizontal = rebarSpacing.default),
            isAdyenAppleGooglePayAvailable = isAdyenAppleGooglePayAvailable,
            onPayoutInfoClicked = onPayoutInfoClicked,
            onTransactionFeesInfoClicked = onTransactionFeesInfoClicked,
        )
    }
}

/**
 * Both footers share the horizontal triple spacing. The first has dividers and threeQuarter
 * vertical padding, and the second has no dividers and plusHalf vertical padding.
 */
@Composable
private fun I2gCcpOnboardingFooters(modifier: Modifier = Modifier) =
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        I2gCcpOnboardingFooter(
            textRes = R.string.ccp_introduction_v2_cta_description,
            modifier = Modifier.fillMaxWidth(),
            footerPadding = PaddingValues(
                horizontal = rebarSpacing.triple,
                vertical = rebarSpacing.threeQuarter,
            ),
            showDividers = true,
        )

        I2gCcpOnboardingFooter(
            textRes = R.string.ccp_introduction_footer_description,
            modifier = Modifier.fillMaxWidth(),
            footerPadding = PaddingValues(
                horizontal = rebarSpacing.triple,
                vertical = rebarSpacing.plusHalf,
            ),
            showDividers = false,
        )
    }

/**
 * spacedBy(triple) puts the same gap between the header, the education column and the footers,
 * with no gap before the first or after the last.
 */
@Composable
private fun MainCanvasContent(
    modifier: Modifier = Modifier,
    isAdyenAppleGooglePayAvailable: Boolean?,
    onPayoutInfoClicked: () -> Unit,
    onTransactionFeesInfoClicked: () -> Unit,
) =
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.triple),
        horizontalAlignment = Alignment.Start,
    ) {

        I2gCcpOnboardingHeader(
            title = stringResource(id = R.string.ccp_introduction_v2_header_title),
            subtitle = stringResource(id = R.string.ccp_introduction_v2_header_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = rebarSpacing.double)
        )

        I2gCcpOnboardingEducationColumn(
            modifier = Modifier.fillMaxWidth(),
            isAdyenAppleGooglePayAvailable = isAdyenAppleGooglePayAvailable,
            onTransactionFeesInfoClicked = onTransactionFeesInfoClicked,
            onPayoutInfoClicked = onPayoutInfoClicked,
        )

        I2gCcpOnboardingFooters(modifier = Modifier.fillMaxWidth())
    }

/**
 * aspectRatio(1.5f) sets the height from the width, so a 360dp wide area gives 240dp tall.
 * heightIn then sets a maximum height taken from a dimension resource. With no update block given,
 * the inflated view is not changed on recomposition.
 */
@Composable
private fun AnimatedHeader(modifier: Modifier = Modifier) =
    AndroidViewBinding(
        modifier = modifier
            .aspectRatio(1.5f)
            .heightIn(
                max = dimensionResource(id = JobsR.dimen.ccp_onboarding_animation_max_height),
            ),
        factory = { inflater, parent, _ ->
            IncludeI2gCcpLottieAnimationBinding.inflate(inflater, parent)
        },
    )

@Composable
private fun I2gCcpOnboardingEducationColumn(
    modifier: Modifier = Modifier,
    isAdyenAppleGooglePayAvailable: Boolean?,
    onTransactionFeesInfoClicked: () -> Unit,
    onPayoutInfoClicked: () -> Unit,
) {
    // A null flag builds no sections at all, and the canvas receives an empty list. Only true or
    // false produces content.
    val items = if (isAdyenAppleGooglePayAvailable == null) {
        emptyList()
    } else {
        // listOfNotNull drops the null from the conditional entry and keeps the order, so false
        // yields five sections and true yields six, with payment methods fifth.
        listOfNotNull(
            EducationCanvasSectionData(
                icon = JobsR.drawable.ic_pictogram_phone_i2g,
                title = stringResource(
                    id = R.string.ccp_introduction_v2_item_keep_simple_title,
                ),
                description = stringResource(
                    id = R.string.ccp_introduction_v2_item_keep_simple_description,
                ),
            ),
            EducationCanvasSectionData(
                icon = JobsR.drawable.ic_pictogram_today_empty_state,
                title = stringResource(
                    id = R.string.ccp_introduction_v2_item_minimize_fees_title,
                ),
                description = stringResource(
                    id = R.string.ccp_introduction_v2_item_minimize_fees_description,
                ),
                clickableTextData = ClickableTextData(
                    text = stringResource(
                        id = R.string.ccp_introduction_v2_link_see_the_fees,
                    ),
                    click = onTransactionFeesInfoClicked
                )
            ),
            EducationCanvasSectionData(
                icon = JobsR.drawable.ic_pictogram_money,
                title = stringResource(
                    id = R.string.ccp_introduction_v2_item_speedy_payouts_title,
                ),
                description = stringResource(
                    id = R.string.ccp_introduction_v2_item_speedy_payouts_description,
                ),
                clickableTextData = ClickableTextData(
                    text = stringResource(
                        id = R.string.ccp_introduction_v2_link_subject_to_transfer_limits,
                    ),
                    click = onPayoutInfoClicked
                )
            ),
            EducationCanvasSectionData(
                icon = JobsR.drawable.ic_pictogram_charge_card_payment,
                title = stringResource(
                    id = R.string.ccp_introduction_v2_item_payments_quickly_title,
                ),
                description = stringResource(
                    id = R.string.ccp_introduction_v2_item_payments_quickly_description,
                ),
            ),
            if (isAdyenAppleGooglePayAvailable) {
                // This is the only section with an imageModifier, which adds space above and below
                // its image.
                EducationCanvasSectionData(
                    icon = JobsR.drawable.ic_pictogram_apple_and_google_pay,
                    title = stringResource(
                        id = R.string.ccp_introduction_v2_item_payment_methods_title,
                    ),
                    description = stringResource(
                        id = R.string.ccp_introduction_v2_item_payment_methods_description,
                    ),
                    imageModifier = Modifier.padding(
                        top = rebarSpacing.default,
                        bottom = rebarSpacing.double,
                    ),
                )
            } else {
                null
            },
            EducationCanvasSectionData(
                icon = R.drawable.ic_qr_code_education,
                title = stringResource(
                    id = R.string.ccp_introduction_v2_item_qr_title,
                ),
                description = stringResource(
                    id = R.string.ccp_introduction_v2_item_qr_description,
                ),
            ),
        )
    }
    // Only two sections have clickable text: the fees link calls onTransactionFeesInfoClicked, and
    // the transfer-limits link calls onPayoutInfoClicked.
    I2gCcpOnboardingEducationCanvasInfo(
        modifier = modifier,
        canvasData = items,
    )
}
