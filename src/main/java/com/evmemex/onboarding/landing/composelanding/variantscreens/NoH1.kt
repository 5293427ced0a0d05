/*
 * Lays out a landing screen variant: a full-screen carousel pager, with a page indicator and
 * sign-up and log-in buttons anchored to the bottom. One pager state links the carousel and the
 * indicator, so swiping the carousel moves the active dot. The bottom block is a later child of
 * the same Box, so it is drawn over the lower part of the carousel rather than below it. The
 * carousel data and every callback come from LandingContentArgs and are passed straight through.
 */
package com.evmemex.onboarding.landing.composelanding.variantscreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSemanticColors
import com.evmemex.compose.ui.rebarSpacing
import com.evmemex.compose.utils.I2GTestTag
import com.evmemex.compose.utils.i2gTestTag
import com.evmemex.gemini.GeminiTheme
import com.evmemex.gemini.pattern.ActionButton
import com.evmemex.gemini.pattern.ActionButtonVariant
import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.landing.composelanding.LandingCarouselViewPager
import com.evmemex.onboarding.landing.composelanding.LandingContentArgs

/**
 * The function body is the Box itself; its double top padding shifts the carousel down, while the
 * bottom-aligned block stays at the screen's bottom edge.
 */
@Composable
fun NoH1LandingContent(
    args: LandingContentArgs
) = Box(modifier = Modifier
    .fillMaxSize()
    .background(RebarTheme.colors.primaryBackgroundColor)
    .padding(
        top = rebarSpacing.double)
    , contentAlignment = Alignment.TopStart) {

    // Remembered across recompositions and handed to both the carousel and the indicator; giving
    // the indicator its own state would leave its dots on the first page.
    val state = rememberPagerState()

    // Fills the whole Box, so the carousel keeps its full height even though the button block
    // overlaps it.
    Column(modifier = Modifier
        .fillMaxSize()
        .align(alignment = Alignment.TopCenter)
        .background(RebarTheme.colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        LandingCarouselViewPager(
            carouselData = args.viewState.carouselData,
            pagerState = state,
            onCarouselSwiped = args.onCarouselSwiped)

    }

    // Declared after the carousel column, so it draws on top; wrapContentHeight keeps it only as
    // tall as the indicator and the two buttons.
    Column(modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth(1F)
        .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        HorizontalPagerIndicator(
            pagerState = state,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(rebarSpacing.double),
            activeColor = rebarSemanticColors.brandSupportColor,
            inactiveColor = rebarSemanticColors.disabledStateColor,
        )
        // Each button gets its own GeminiTheme wrapper; the high-emphasis sign-up button sits
        // above the medium-emphasis log-in button, and both carry test tags.
        GeminiTheme {
            ActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = RebarTheme.spacing.default,
                        end = RebarTheme.spacing.default,
                        bottom = RebarTheme.spacing.default
                    )
                    .i2gTestTag(I2GTestTag.LANDING_SIGN_UP_BUTTON),
                label = stringResource(id = R.string.app_intro_try_free_cta),
                variant = ActionButtonVariant.HIGH_EMPHASIS,
                enabled = true,
                onClick = args.onSignUpTapped,
            )
        }
        GeminiTheme {
            ActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = RebarTheme.spacing.default,
                        end = RebarTheme.spacing.default,
                        bottom = RebarTheme.spacing.default
                    )
                    .i2gTestTag(I2GTestTag.LANDING_LOGIN_BUTTON),
                label = stringResource(id = R.string.login_action_login),
                variant = ActionButtonVariant.MEDIUM_EMPHASIS,
                enabled = true,
                onClick = args.onLogInTapped,
            )
        }
    }


}
