/*
 * Shared Compose pieces for the CCP screens: a banner built on the View-based ActionAlert, a
 * limits button, and the onboarding header, button, footer and education canvas. Each composable
 * gets its text, data and click handlers from the caller and applies the caller's modifier to its
 * outermost element. Only the banner bridges to the View system: AndroidView creates the
 * ActionAlert and applies a remembered update lambda that fills in its data and wires its
 * call-to-action click.
 */
package com.evmemex.payments.i2gmoney.ccp.screens

import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView

import com.evmemex.StringInfo
import com.evmemex.compose.common.buttons.PrimaryButton
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.education.EducationCanvasSectionData
import com.evmemex.compose.common.education.EducationCanvasSections
import com.evmemex.compose.common.education.EducationCanvasStyle
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSemanticColors
import com.evmemex.compose.ui.rebarSpacing
import com.evmemex.compose.ui.rebarTypography
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpBanner
import com.evmemex.rebar.ui.components.message.ActionAlert
import com.evmemex.rebar.ui.components.message.ActionAlertData
import com.evmemex.jobs.R
import com.evmemex.invoice2goplus.R as PlusR

@Composable
fun I2gCcpBannerItem(
    modifier: Modifier = Modifier,
    banner: I2gCcpBanner,
    onBannerClicked: (I2gCcpBanner) -> Unit
) {
    // The title is read on every composition and is one of the remember keys below, so a different
    // title produces a new update lambda.
    val title = banner.getTitle()

    // Keyed on banner, title and callback, so the same lambda instance is reused across
    // recompositions until one of them changes; a new instance is then applied to the existing
    // ActionAlert.
    val data = remember(banner, title, onBannerClicked) {
        { actionAlert: ActionAlert ->
            actionAlert.onData(
                ActionAlertData(
                    message = StringInfo(banner.description),
                    cta1 = ActionAlertData.Cta(
                        text = StringInfo(banner.action),
                        action = ""
                    ),
                    urgency = ActionAlertData.Urgency.NORMAL,
                    title = title
                )
            )

            // Set after onData so that tapping the view with id cta1 reports the banner this
            // lambda captured; if no such view exists, the !! throws a NullPointerException.
            actionAlert.findViewById<View>(R.id.cta1)!!.setOnClickListener {
                onBannerClicked(banner)
            }
        }
    }

    // The factory builds one ActionAlert from the context, and update applies the lambda to that
    // view after creation and again whenever a new lambda arrives.
    AndroidView(
        modifier = modifier,
        factory = { ActionAlert(it) },
        update = data
    )
}

@Composable
fun I2gCcpLimitsItem(
    modifier: Modifier = Modifier,
    onLimitsClicked: () -> Unit
) {
    // Top padding and full width are chained after the caller's modifier, so they are added to
    // whatever the caller passed.
    SecondaryButton(
        text = stringResource(PlusR.string.ccp_limits_button_text),
        onClick = onLimitsClicked,
        modifier = modifier.padding(top = RebarTheme.spacing.half).fillMaxWidth()
    )
}

@Composable
fun I2gCcpOnboardingFooter(
    @StringRes textRes: Int,
    footerPadding: PaddingValues,
    showDividers: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The two dividers are drawn only together, framing the caption above and below.
        if (showDividers) Divider()

        // footerPadding spaces the caption only, inside the dividers, not the whole column.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(footerPadding),
            style = rebarTypography.caption.copy(color = RebarTheme.colors.secondaryTextColor),
            textAlign = TextAlign.Center
        )

        if (showDividers) Divider()

    }
}

@Composable
internal fun I2gCcpOnboardingButton(
    modifier: Modifier = Modifier,
    @StringRes buttonTextId: Int,
    onOpenKycClicked: () -> Unit
) {
    PrimaryButton(
        text = stringResource(buttonTextId),
        onClick = onOpenKycClicked,
        modifier = modifier
    )
}

@Composable
internal fun I2gCcpOnboardingHeader(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // Title and subtitle are separated by double spacing and centred horizontally, with each text
    // also centred.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.double),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style =  rebarTypography.headline4.copy(textAlign = TextAlign.Center)
        )

        Text(
            text = subtitle,
            style = rebarTypography.subtitle1.copy(
                color = rebarSemanticColors.secondaryTextColor,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
internal fun I2gCcpOnboardingEducationCanvasInfo(
    modifier: Modifier = Modifier,
    canvasData: List<EducationCanvasSectionData>
) {
    // The style is always the CCP onboarding one, and half-spacing horizontal padding is added to
    // the caller's modifier.
    EducationCanvasSections(
        educationCanvasStyle = EducationCanvasStyle.I2G_CCP_ONBOARDING,
        canvasData = canvasData,
        modifier = modifier.padding(horizontal = rebarSpacing.half),
    )
}
