/*
 * Builds a Compose onboarding screen for a payments migration: a scrolling column with an optional
 * banner, a tinted header and a stack of education sections, plus an action button laid out below
 * it. The public composable owns the ScrollState and hands its click callbacks, unchanged, down to
 * private section composables. When the button is clicked, the current scroll position is turned
 * into a whole-number percentage and passed to onOpenKycClicked. The private helpers hold no
 * state; they only resolve string and drawable resources into data for shared education
 * components.
 */
package com.evmemex.payments.i2gmoney.ccp.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.education.ClickableTextData
import com.evmemex.compose.common.education.EducationCanvasContent
import com.evmemex.compose.common.education.EducationCanvasSectionData
import com.evmemex.compose.common.education.EducationCanvasStyle
import com.evmemex.compose.common.education.EducationItemData
import com.evmemex.compose.ui.rebarSemanticColors
import com.evmemex.compose.ui.rebarSpacing
import com.evmemex.compose.ui.rebarTypography
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpBanner
import kotlin.math.roundToInt

/**
 * Only this composable is public; every other one in this file is private and reached through it.
 */
@Composable
fun I2gCcpOnboardingStripeMigrationContent(
    modifier: Modifier = Modifier,
    banner: I2gCcpBanner? = null,
    isUnderOnboarding: Boolean,
    onBannerClicked: (banner: I2gCcpBanner) -> Unit,
    onPayoutInfoClicked: () -> Unit,
    onTransactionFeesInfoClicked: () -> Unit,
    onStripeMigrationLearnMoreClick: () -> Unit,
    onOpenKycClicked: (scrollPercent: Int) -> Unit,
) {
    // One remembered state is shared by the verticalScroll modifier and the button lambda, so the
    // lambda reads the same position the user sees, and that position survives recomposition.
    val scrollState: ScrollState = rememberScrollState()
    // This outer column only splits the height between the scrolling area and the button.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // weight(1f) gives this column whatever height the button leaves, so the button stays
        // below the scrolling area instead of moving with the content.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            // A null banner draws nothing here, so the header becomes the first item in the
            // scrolling area.
            banner?.also { data ->
                I2gCcpBannerItem(
                    banner = data,
                    onBannerClicked = onBannerClicked,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The header is not padded here, so its tinted background reaches both edges of the
            // screen.
            I2gCcpOnboardingStripeMigrationHeader(
                modifier = Modifier.fillMaxWidth()
            )
            // The padding applied here adds to the padding each section sets for itself.
            MainCanvasContent(
                onPayoutInfoClicked = onPayoutInfoClicked,
                onTransactionFeesInfoClicked = onTransactionFeesInfoClicked,
                onStripeMigrationLearnMoreClick = onStripeMigrationLearnMoreClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = rebarSpacing.double)
                    .padding(horizontal = rebarSpacing.default)
            )
        }
        // Only the button label depends on isUnderOnboarding; the click behavior is the same in
        // both cases.
        val buttonText = if (isUnderOnboarding) {
            R.string.ccp_introduction_button_resume
        } else {
            R.string.ccp_introduction_stripe_migration_cta
        }
        // The percentage is computed inside the click lambda, so it uses the scroll position at
        // click time, not at composition. Because the value stays between 0 and maxValue, the
        // result is between 0 and 100.
        I2gCcpOnboardingButton(
            buttonTextId = buttonText,
            onOpenKycClicked = {
                val scrollMaxValue: Float = scrollState.maxValue.toFloat()
                val scrollPercent = if (scrollMaxValue != 0f) {
                    // Example: a maxValue of 1000 and a value of 666 give 66.6f, which roundToInt
                    // turns into 67.
                    scrollState.value / scrollMaxValue * 100f
                } else {
                    // maxValue is 0 when the content fits without scrolling; this branch avoids
                    // 0/0, whose NaN would make roundToInt throw IllegalArgumentException.
                    0f
                }
                onOpenKycClicked(scrollPercent.roundToInt())
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = rebarSpacing.default, bottom = rebarSpacing.plusHalf)
                .padding(horizontal = rebarSpacing.plusHalf)
                .fillMaxWidth()
        )
    }
}

/**
 * Places the centered title and the secondary button between two dividers; the button click is
 * passed straight to the learn-more callback.
 */
@Composable
private fun I2gCcpOnboardingStripeHeadsUpSection(
    modifier: Modifier = Modifier,
    onStripeMigrationLearnMoreClick: () -> Unit,
) {
    // spacedBy puts the same gap between the top divider, the title, the button and the bottom
    // divider.
    Column(
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.plusHalf),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Divider()
        Text(
            text = stringResource(R.string.ccp_introduction_stripe_migration_item_heads_up_title),
            textAlign = TextAlign.Center,
            style = rebarTypography.headline5.copy(
                color = rebarSemanticColors.secondaryTextColor
            )
        )
        SecondaryButton(
            text = stringResource(R.string.ccp_introduction_stripe_migration_item_heads_up_cta),
            onClick = onStripeMigrationLearnMoreClick
        )
        Divider()
    }
}

/**
 * Draws the migration pictogram above the title and subtitle on a translucent tinted band.
 */
@Composable
private fun I2gCcpOnboardingStripeMigrationHeader(modifier: Modifier = Modifier) {
    // The background comes before the padding in the chain, so the tint also covers the padded
    // area. The tint is the semantic color at 0.3 alpha, and there is no top padding.
    Column(
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.plusHalf),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .background(
                color = rebarSemanticColors
                    .i2gCcpOnboardingStripeMigration
                    .copy(alpha = 0.3f)
            )
            .padding(horizontal = rebarSpacing.double)
            .padding(bottom = rebarSpacing.double)
    ) {
        Image(
            painter = painterResource(
                id = com.evmemex.jobs.R.drawable.ic_pictogram_stripe_migration_header
            ),
            contentDescription = ""
        )
        // The extra horizontal padding narrows the text compared with the pictogram above it.
        I2gCcpOnboardingHeader(
            title = stringResource(R.string.ccp_introduction_stripe_migration_header_title),
            subtitle = stringResource(
                R.string.ccp_introduction_stripe_migration_header_description
            ),
            modifier = Modifier.padding(
                horizontal = rebarSpacing.default
            )
        )
    }
}

/**
 * Sets the order of the body sections. With triple spacing between children, the gaps stay the
 * same even when a section is reordered.
 */
@Composable
private fun MainCanvasContent(
    modifier: Modifier = Modifier,
    onPayoutInfoClicked: () -> Unit,
    onTransactionFeesInfoClicked: () -> Unit,
    onStripeMigrationLearnMoreClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.triple),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The small top padding is added on top of the spacing the parent column already provides.
        WhySwitchStripeText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = rebarSpacing.default)
                .padding(top = rebarSpacing.quarter)
        )
        EducationColumn1(
            onPayoutInfoClicked = onPayoutInfoClicked,
            onTransactionFeesInfoClicked = onTransactionFeesInfoClicked,
            modifier = Modifier.fillMaxWidth()
        )
        // padding(rebarSpacing.default) applies to all four sides, unlike its siblings, which pad
        // only horizontally or vertically.
        I2gCcpOnboardingStripeHeadsUpSection(
            onStripeMigrationLearnMoreClick = onStripeMigrationLearnMoreClick,
            modifier = Modifier.fillMaxWidth().padding(rebarSpacing.default)
        )
        // Wraps the benefits checklist.
        I2gCcpEducationCanvasContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = rebarSpacing.default)
        )
        EducationColumn2(
            modifier = Modifier.fillMaxWidth()
        )
        // showDividers and footerPadding are passed through to the footer component as they are.
        I2gCcpOnboardingFooter(
            textRes = R.string.ccp_introduction_footer_description,
            footerPadding = PaddingValues(
                horizontal = rebarSpacing.triple,
                vertical = rebarSpacing.plusHalf
            ),
            showDividers = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = rebarSpacing.default)
        )
    }
}

/**
 * Centered headline text shown just above the first education block.
 */
@Composable
private fun WhySwitchStripeText(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.ccp_introduction_stripe_migration_item_why_switch),
        textAlign = TextAlign.Center,
        style = rebarTypography.headline6,
        modifier = modifier
    )
}

/**
 * Builds three sections. The first two end in a link that calls the payout or the fees callback;
 * the third has no link. The arguments are positional: drawable, title, description, then an
 * optional link.
 */
@Composable
private fun EducationColumn1(
    modifier: Modifier = Modifier,
    onPayoutInfoClicked: () -> Unit,
    onTransactionFeesInfoClicked: () -> Unit,
) {
    // Each string is resolved here with stringResource, so the section data carries final text,
    // not resource ids.
    I2gCcpOnboardingEducationCanvasInfo(
        modifier = modifier,
        canvasData = listOf(
            EducationCanvasSectionData(
                com.evmemex.jobs.R.drawable.ic_pictogram_phone_i2g,
                stringResource(R.string.ccp_introduction_v2_item_keep_simple_title),
                stringResource(R.string.ccp_introduction_v2_item_keep_simple_description),
                ClickableTextData(
                    stringResource(R.string.ccp_introduction_v2_link_see_transfer_limits),
                    onPayoutInfoClicked
                )
            ),
            EducationCanvasSectionData(
                com.evmemex.jobs.R.drawable.ic_pictogram_today_empty_state,
                stringResource(R.string.ccp_introduction_v2_item_minimize_fees_title),
                stringResource(R.string.ccp_introduction_v2_item_minimize_fees_description),
                ClickableTextData(
                    stringResource(R.string.ccp_introduction_v2_link_see_the_fees),
                    onTransactionFeesInfoClicked
                )
            ),
            EducationCanvasSectionData(
                com.evmemex.jobs.R.drawable.ic_pictogram_get_help,
                stringResource(R.string.ccp_introduction_stripe_migration_item_get_help_title),
                stringResource(R.string.ccp_introduction_stripe_migration_item_get_help_description)
            ),
        )
    )
}

/**
 * Builds three more sections with no links. The drawables come from two different R classes, so
 * each id must come from the package that defines it.
 */
@Composable
private fun EducationColumn2(modifier: Modifier = Modifier) {
    I2gCcpOnboardingEducationCanvasInfo(
        modifier = modifier,
        canvasData = listOf(
            EducationCanvasSectionData(
                com.evmemex.jobs.R.drawable.ic_pictogram_charge_card_payment,
                stringResource(R.string.ccp_introduction_v2_item_payments_quickly_title),
                stringResource(R.string.ccp_introduction_v2_item_payments_quickly_description)
            ),
            EducationCanvasSectionData(
                R.drawable.ic_qr_code_education,
                stringResource(R.string.ccp_introduction_v2_item_qr_title),
                stringResource(R.string.ccp_introduction_v2_item_qr_description)
            ),
            EducationCanvasSectionData(
                com.evmemex.jobs.R.drawable.ic_pictogram_apple_and_google_pay,
                stringResource(R.string.ccp_introduction_v2_item_payment_methods_title),
                stringResource(R.string.ccp_introduction_v2_item_payment_methods_description),
                imageModifier = Modifier.padding(top = rebarSpacing.default, bottom = rebarSpacing.double)
            ),
        )
    )
}

/**
 * Shows a checklist of three benefits under a title, each marked with the same check icon.
 */
@Composable
private fun I2gCcpEducationCanvasContent(modifier: Modifier = Modifier) {
    // Unlike the section lists above, the title and the item titles are passed as resource ids,
    // not resolved strings. The second positional argument is explicitly null.
    EducationCanvasContent(
        modifier,
        EducationCanvasStyle.I2G_CCP_ONBOARDING,
        null,
        R.string.ccp_introduction_stripe_migration_item_benefits_title,
        items = listOf(
            EducationItemData(
                icon = com.evmemex.jobs.R.drawable.ic_check_black_24dp,
                title = R.string.ccp_introduction_stripe_migration_item_benefits_1
            ),
            EducationItemData(
                icon = com.evmemex.jobs.R.drawable.ic_check_black_24dp,
                title = R.string.ccp_introduction_stripe_migration_item_benefits_2
            ),
            EducationItemData(
                icon = com.evmemex.jobs.R.drawable.ic_check_black_24dp,
                title = R.string.ccp_introduction_stripe_migration_item_benefits_3
            ),
        )
    )
}
