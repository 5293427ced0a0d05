/*
 * Builds a landing screen in Compose from the view state and callbacks held in LandingContentArgs.
 * A full-screen carousel pager fills a Box, and a bottom column laid over it holds a page
 * indicator, a sign-up button and a log-in button. One pager state is created at the top and
 * shared by the carousel and the indicator, so the dots follow the page the user swipes to. Swipes
 * and taps are not handled here; they go straight to the callbacks in args.
 */
package com.evmemex.onboarding.landing.composelanding.variantscreens.newc1noh1withnewgraphics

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
import com.evmemex.onboarding.landing.composelanding.LandingContentArgs

@Composable
internal fun NewC1NoH1WithGraphicsLandingContent(
    args: LandingContentArgs,
) {
    // The top padding moves both columns down from the top edge, but the bottom-aligned column
    // still sits flush with the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = RebarTheme.colors.primaryBackgroundColor
            )
            .padding(top = rebarSpacing.double),
        contentAlignment = Alignment.TopStart
    ) {
        // This is created in the Box so that both the pager and the indicator read the same
        // instance; if each made its own, the dots would not move on swipe.
        val state = rememberPagerState()

        // This column fills the whole Box, so the bottom column, declared later, is drawn on top
        // of the carousel rather than below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter)
                .background(color = RebarTheme.colors.primaryBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The carousel data, the shared pager state and the swipe callback are passed through
            // unchanged.
            NewC1NoH1WithGraphicsCarouselViewPager(
                args.viewState.carouselData,
                state,
                args.onCarouselSwiped
            )
        }

        // wrapContentHeight keeps this overlay only as tall as the indicator and two buttons, so
        // the rest of the carousel stays visible above it.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalPagerIndicator(
                pagerState = state,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(rebarSpacing.double),
                activeColor = rebarSemanticColors.brandSupportColor,
                inactiveColor = rebarSemanticColors.disabledStateColor
            )

            // Each button is wrapped in its own GeminiTheme block, while its padding still reads
            // RebarTheme spacing.
            GeminiTheme {
                // The test tag lets UI tests find the sign-up button; it is always enabled and
                // uses high emphasis, while the log-in button uses medium emphasis.
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = RebarTheme.spacing.default,
                            end = RebarTheme.spacing.default,
                            bottom = RebarTheme.spacing.default,
                        )
                        .i2gTestTag(I2GTestTag.LANDING_SIGN_UP_BUTTON),
                    label = stringResource(R.string.app_intro_try_free_cta),
                    variant = ActionButtonVariant.HIGH_EMPHASIS,
                    enabled = true,
                    onClick = args.onSignUpTapped
                )
            }

            GeminiTheme {
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = RebarTheme.spacing.default,
                            end = RebarTheme.spacing.default,
                            bottom = RebarTheme.spacing.default,
                        )
                        .i2gTestTag(I2GTestTag.LANDING_LOGIN_BUTTON),
                    label = stringResource(R.string.login_action_login),
                    variant = ActionButtonVariant.MEDIUM_EMPHASIS,
                    enabled = true,
                    onClick = args.onLogInTapped,
                )
            }
        }
    }
}
