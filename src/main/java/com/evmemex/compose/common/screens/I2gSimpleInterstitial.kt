/*
 * Renders an interstitial screen with an optional image, title and description, centered in a
 * column, and optionally a primary button at the bottom. Both public functions hand their inputs
 * to the private content column, which stacks image, title and description in that order. The
 * image and description boxes each take weight 1f and split the free height equally, which keeps
 * the title at the vertical middle whatever is present.
 */
package com.evmemex.compose.common.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.helpers.ReversedSystemBarsPaddingWrapper
import com.evmemex.compose.ui.RebarTheme

@Composable
fun I2gSimpleInterstitial(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    @DrawableRes imageRes: Int? = null,
    withReversedSystemBarsPadding: Boolean = false,
) {
    // The caller's modifier goes to the wrapper, while the content fills the wrapper's remaining
    // space through weight(1f) inside the wrapper's scope.
    if (withReversedSystemBarsPadding) {
        ReversedSystemBarsPaddingWrapper(modifier) {
            I2gSimpleInterstitialContent(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                title, description, imageRes,
            )
        }
    } else {
        // Without the wrapper, the caller's modifier reaches the content directly, which then adds
        // fillMaxSize and its own padding.
        I2gSimpleInterstitialContent(
            modifier,
            title, description, imageRes,
        )
    }
}

@Composable
fun I2gSimpleInterstitialWithButton(
    modifier: Modifier = Modifier,
    buttonLabel: String,
    onButtonClick: () -> Unit,
    title: String? = null,
    description: String? = null,
    @DrawableRes imageRes: Int? = null,
) {
    // The default padding applies to the whole column, so it surrounds both the content and the
    // button.
    Column(
        modifier = modifier
            .padding(RebarTheme.spacing.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the content all the height the button does not measure for, which pins
        // the button to the bottom edge.
        I2gSimpleInterstitialContent(
            Modifier
                .fillMaxWidth()
                .weight(1f),
            title, description, imageRes,
        )

        BottomPrimaryButton(
            text = buttonLabel,
            onClick = onButtonClick,
            modifier = Modifier
                .padding(horizontal = RebarTheme.spacing.half)
        )
    }
}

@Composable
private fun I2gSimpleInterstitialContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    @DrawableRes imageRes: Int? = null,
) {
    // fillMaxSize comes before padding, so the plusHalf spacing is inset inside the full area
    // rather than added around it.
    Column(
        modifier = modifier
            .fillMaxSize().padding(RebarTheme.spacing.plusHalf),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The order puts the image box above the title and the description box below it.
        ImageContent(imageRes)
        TitleContent(title)
        DescriptionContent(description)
    }
}

@Composable
private fun ColumnScope.ImageContent(
    @DrawableRes imageRes: Int?,
    modifier: Modifier = Modifier
) {
    // The box takes its weighted share even when imageRes is null, so the title stays centered.
    // For example, with 600dp free and a 40dp title, each box gets 280dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .weight(1f),
        contentAlignment = Alignment.BottomCenter
    ) {
        imageRes?.let {
            Image(painter = painterResource(id = imageRes), contentDescription = null, contentScale = ContentScale.Fit)
        }
    }
}

@Composable
private fun ColumnScope.TitleContent(
    title: String? = null,
    modifier: Modifier = Modifier
) {
    // A null title emits nothing, and the two weighted boxes then split the entire height.
    title?.let {
        Text(
            modifier = modifier,
            text = it,
            color = RebarTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.headline6
        )
    }
}

@Composable
private fun ColumnScope.DescriptionContent(
    description: String? = null,
    modifier: Modifier = Modifier
) {
    // TopCenter keeps the description right under the title, and the text's top padding sets the
    // gap between them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .weight(1f),
        contentAlignment = Alignment.TopCenter
    ) {
        description?.let {
            Text(
                modifier = Modifier.padding(top = RebarTheme.spacing.default),
                text = it,
                color = RebarTheme.colors.secondaryTextColor,
                textAlign = TextAlign.Center,
                style = RebarTheme.typography.body1,
            )
        }
    }
}
