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

@Preview
@Composable
private fun SocialSignupContentPreviewC() {
    // Renders variant C with no-op callbacks, so taps in the preview do nothing.
    SocialSignupLandingContent(
        SocialSignupLandingContentArgs(
            viewState = ComposeLandingViewModel.ViewState(
                variantScreenData = SocialSignUpScreenData.VARIANT_C,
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
            // The label is centered because this Text fills the width and centers its lines. The
            // Box's TopStart alignment only places the full-width Text, so dropping fillMaxWidth
            // here would push the label to the start edge.
            Text(
                text = stringResource(R.string.login_title),
                color = rebarSemanticColors.primaryActionColor,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
