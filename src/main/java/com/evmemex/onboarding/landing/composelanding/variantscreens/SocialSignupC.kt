/*
 * Lays out the variant C social sign-up landing screen in Compose: a header image, two headings
 * and a stack of sign-up and log-in buttons. The image and heading strings come from
 * args.viewState.socialSignupScreenData. Each button calls the matching callback from
 * SocialSignupLandingContentArgs, so the screen keeps no state of its own apart from the scroll
 * position. SocialSignupButtonComponent draws the three outlined buttons, and the log-in action is
 * a borderless text button.
 */
package com.evmemex.onboarding.landing.composelanding.variantscreens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.evmemex.compose.ui.rebarSemanticColors
import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.landing.composelanding.ComposeLandingViewModel
import com.evmemex.onboarding.landing.composelanding.SocialSignUpScreenData
import com.evmemex.onboarding.landing.composelanding.SocialSignupLandingContentArgs
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmemex.compose.ui.RebarBaseColor
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSpacing
import com.evmemex.compose.utils.I2GTestTag
import com.evmemex.compose.utils.i2gTestTag

/**
 * Renders the screen in the IDE with VARIANT_C data; every callback is empty, so taps do nothing.
 */
@Preview
@Composable
private fun SocialSignupContentPreviewC() {
    SocialSignupLandingContent(
        SocialSignupLandingContentArgs(
            viewState = ComposeLandingViewModel.ViewState(
                socialSignupScreenData = SocialSignUpScreenData.VARIANT_C,
            ),
            onSignUpTapped = {},
            onLogInTapped = {},
            onGoogleSSOTapped = {},
            onAppleSSOTapped = {},
        )
    )
}

// Button content showing the centered log-in label
@get:Composable
val logInButtonLabelVariantC: @Composable RowScope.() -> Unit
    get() = {
        Box(modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The Box aligns to TopStart, but the Text fills the full width, so TextAlign.Center
            // is what centers the label horizontally.
            Text(
                text = stringResource(R.string.login_title),
                color = rebarSemanticColors.primaryActionColor,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

/**
 * Reads only socialSignupScreenData and the four callbacks from args and passes each callback
 * straight to a button's onClick.
 */
@Composable
fun SocialSignupLandingContent(args: SocialSignupLandingContentArgs) {

    // Fixed width shared by both headings, so long strings wrap within 300dp instead of spanning
    // the screen.
    val contentWidth = 300.dp
    Box(modifier = Modifier.fillMaxSize()) {
        // The width comes from LocalConfiguration's screen width, not from the Box. Background
        // comes before padding in the chain, so it also covers the bottom padding. Padding comes
        // before verticalScroll, so that padding stays outside the scrolling content.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(RebarTheme.colors.primaryBackgroundColor)
                .width(LocalConfiguration.current.screenWidthDp.dp)
                .padding(bottom = RebarTheme.spacing.default)
                .verticalScroll(rememberScrollState())
        ) {
            // The header picture is chosen by the variant data, capped at 200dp tall and offset by
            // double spacing above.
            Image(
                painter = painterResource(id = args.viewState.socialSignupScreenData.backgroundImageResource),
                modifier = Modifier
                    .padding(top = rebarSpacing.double)
                    .height(200.dp),
                contentDescription = ""
            )

            // Padding follows width(contentWidth), so it eats into the 300dp: with a default
            // spacing of, say, 16dp, the heading text wraps within 268dp.
            Text(
                text = stringResource(args.viewState.socialSignupScreenData.h1StringResource),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .width(contentWidth)
                    .wrapContentHeight()
                    .padding(RebarTheme.spacing.default)
            )

            // The subheading uses the same 300dp width but no padding, so its lines can run wider
            // than the heading's.
            Text(
                text = stringResource(args.viewState.socialSignupScreenData.h2StringResource),
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .width(contentWidth)
                    .wrapContentHeight()
            )

            // The buttons get no width modifier; the full-width Box inside each one is what
            // stretches it to this column's padded width.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(rebarSpacing.threeQuarter)
            ) {
                // The Google and Apple buttons keep the default Color.Unspecified tint, so their
                // logos draw in their own colors.
                SocialSignupButtonComponent(
                    R.string.landing_google,
                    com.evmemex.jobs.R.drawable.ic_logo_ssogoogle,
                    args.onGoogleSSOTapped
                )

                SocialSignupButtonComponent(
                    R.string.landing_apple,
                    com.evmemex.jobs.R.drawable.ic_logo_ssoapple,
                    args.onAppleSSOTapped
                )

                // Email sign-up is the only outlined button given a test tag and a tint; its mail
                // icon is recolored to the primary action color.
                SocialSignupButtonComponent(
                    R.string.landing_signup,
                    com.evmemex.jobs.R.drawable.ic_action_bar_email,
                    args.onSignUpTapped,
                    Modifier.i2gTestTag(I2GTestTag.LANDING_SIGN_UP_BUTTON),
                    rebarSemanticColors.primaryActionColor
                )

                // Styled as a link: transparent background, no border, zero elevation and
                // start-aligned text in the link color; the test tag lets UI tests find it.
                Button(
                    modifier = Modifier
                        .i2gTestTag(I2GTestTag.LANDING_LOGIN_BUTTON),
                    onClick = args.onLogInTapped,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp
                    ),
                    border = null,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    content = {
                        Text(
                            text = stringResource(R.string.landing_login),
                            textAlign = TextAlign.Start,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = rebarSemanticColors.primaryLinkColor
                        )
                    }
                )
            }
        }
    }
}

/**
 * The text must be a string resource and iconId a vector drawable, since
 * ImageVector.vectorResource loads only vector XML.
 */
@Composable
fun SocialSignupButtonComponent(
    @StringRes text: Int,
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconTint: Color = Color.Unspecified
) {
    // Zero elevation in every state removes the Material shadow, leaving the 1dp ghost-colored
    // border as the only outline.
    Button(
        modifier = modifier,
        onClick = onClick,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        border = BorderStroke(1.dp, RebarBaseColor.GhostColor),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
    ) {
        // The icon and label overlap in one Box: the icon is pinned to CenterStart while the label
        // spans the full width, so the label stays centered whatever the icon's size.
        Box(modifier = Modifier.fillMaxWidth()) {
            Icon(
                ImageVector.vectorResource(id = iconId),
                contentDescription = "",
                modifier = Modifier
                    .size(rebarSpacing.plusHalf)
                    .align(Alignment.CenterStart),
                tint = iconTint
            )
            // The label color is fixed to black; it ignores iconTint and the theme.
            Text(
                text = stringResource(text),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black
            )
        }
    }

}
