/*
 * Shows a swipeable carousel of landing items and reports which page the user settles on. The
 * pager composable holds no state of its own: the caller's PagerState drives it, and it sizes
 * itself from the data list. It hands each page to the item composable. That composable stacks a
 * split colour band, a background and foreground image, and a caption inside one box. Every size
 * goes through scaleDp, so all of these parts shrink by the same factor on short screens.
 */
package com.evmemex.onboarding.landing.composelanding.variantscreens.newc1noh1withnewgraphics

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSemanticColors
import com.evmemex.onboarding.landing.composelanding.ComposeLandingViewModel.LandingCarouselItem

/**
 * The page count always equals carouselData.size, so the caller's PagerState must index into this
 * same list.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun NewC1NoH1WithGraphicsCarouselViewPager(
    carouselData: List<LandingCarouselItem>,
    pagerState: PagerState,
    onCarouselSwiped: (index: Int) -> Unit,
) {
    // Keying on isScrollInProgress restarts the effect each time scrolling starts or stops, but
    // the callback runs only on the false case. That case also holds at first composition, so the
    // initial page is reported once before any swipe. Swiping from page 0 to 1 reports nothing
    // while moving and then reports 1. A drag that springs back reports the same page again, so
    // callers may receive duplicates.
    LaunchedEffect(key1 = pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            onCarouselSwiped.invoke(pagerState.currentPage)
        }
    }

    // Disable overscroll at the edges
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // An empty list gives zero pages, and the lambda's page index always lies in 0 until size.
        HorizontalPager(
            count = carouselData.size,
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            NewC1NoH1WithGraphicsCarouselItemContent(data = carouselData[page])
        }
    }
}

/**
 * Screens shorter than 600dp use a factor of 0.6, so the 500dp box becomes 300dp and the 255dp
 * band becomes 153dp. Taller screens keep a factor of 1.0.
 */
@Composable
fun NewC1NoH1WithGraphicsCarouselItemContent(data: LandingCarouselItem) {
    // scaling factors for very short devices
    val screenResolutionFactor = if (LocalConfiguration.current.screenHeightDp < 600) .6 else 1.0

    // The width comes from the device configuration plus 0.5dp, not from the pager's constraints.
    Column(
        modifier = Modifier
            .width(LocalConfiguration.current.screenWidthDp.dp + .5.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The box's children are drawn in order on top of each other: first the band, then the
        // images, then the caption.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(scaleDp(500, screenResolutionFactor)),
            contentAlignment = Alignment.TopStart
        ) {
            // Two equal-weight halves form the band. A START item leaves the left half transparent
            // and an END item leaves the right half transparent. Any other type colours both
            // halves, giving a continuous band across pages.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaleDp(255, screenResolutionFactor)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .background(
                            if (data.backgroundType == LandingCarouselItem.BackgroundType.START) {
                    Color.Transparent
                            } else {
                    rebarSemanticColors.regularDividerColor
                }
            )
            )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .background(
                            if (data.backgroundType == LandingCarouselItem.BackgroundType.END) {
                    Color.Transparent
                            } else {
                    rebarSemanticColors.regularDividerColor
                }
            )
            )
            }
            // This 255-wide column is centred over the band and matches the band's unscaled
            // height, 255.
            Box(
                modifier = Modifier
                    .height(scaleDp(500, screenResolutionFactor))
                    .width(scaleDp(255, screenResolutionFactor))
                    .align(Alignment.TopCenter),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = data.backgroundImageResource),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                )
                // The foreground image is a square of foregroundImageSize, pushed down by
                // foregroundImageTopPadding, with both values scaled. At a factor of 0.6, a size
                // of 200 becomes 120dp.
                Image(
                    painter = painterResource(id = data.foregroundImageResource),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = scaleDp(data.foregroundImageTopPadding, screenResolutionFactor))
                        .align(Alignment.TopCenter)
                        .height(scaleDp(data.foregroundImageSize, screenResolutionFactor))
                        .width(scaleDp(data.foregroundImageSize, screenResolutionFactor)),
                )
            }
            // The 355 top padding places the caption below the images. Because the padding sits
            // inside the fixed 287dp width, the text area is narrower by twice the default
            // spacing.
            Text(
                text = stringResource(data.captionStringResource),
                modifier = Modifier
                    .width(287.dp)
                    .wrapContentHeight()
                    .padding(
                        start = RebarTheme.spacing.default,
                        top = scaleDp(355, screenResolutionFactor),
                        end = RebarTheme.spacing.default,
                        bottom = RebarTheme.spacing.default
                    )
                    .align(Alignment.TopCenter),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The Double product is not rounded, so 355 × 0.6 gives 213.0dp.
 */
private fun scaleDp(value: Int, scaleFactor: Double): Dp = (value * scaleFactor).dp
