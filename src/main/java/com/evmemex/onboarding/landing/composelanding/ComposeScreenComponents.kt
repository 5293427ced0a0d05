/*
 * Renders the landing screen's swipeable carousel and each of its pages. LandingCarouselViewPager
 * hosts a horizontal pager with overscroll disabled and reports the settled page to the caller
 * each time a scroll stops. LandingCarouselItemContent draws each page: a 255 dp band split into
 * two halves whose fills depend on backgroundType, a centered square with a background image and a
 * foreground image on an elevated card, and a caption below. The PagerState comes from the caller,
 * so both the caller and the pager read and drive the same page position.
 */
package com.evmemex.onboarding.landing.composelanding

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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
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
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSemanticColors
import com.evmemex.compose.ui.rebarSpacing

@OptIn(ExperimentalPagerApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun LandingCarouselViewPager(
    carouselData: List<ComposeLandingViewModel.LandingCarouselItem>,
    pagerState: PagerState,
    onCarouselSwiped: (Int) -> Unit,
) {
    // Reading the flag here makes this composable recompose when scrolling starts or stops, and
    // keying LaunchedEffect on it restarts the effect on every such change.
    val isScrollInProgress = pagerState.isScrollInProgress

    LaunchedEffect(isScrollInProgress) {
        // Only the stop transition reports, so onCarouselSwiped receives the page the pager
        // settled on. Because the pager is idle at first composition, the current page is also
        // reported once on entry.
        if (!pagerState.isScrollInProgress) {
            onCarouselSwiped(pagerState.currentPage)
        }
    }

    // Disable the bouncy side of the landing pager scroll
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // The page count follows carouselData.size, so an empty list gives a pager with zero
        // pages.
        HorizontalPager(
            count = carouselData.size,
            state = pagerState,
            verticalAlignment = Alignment.Top
        ) { page ->
            LandingCarouselItemContent(carouselData[page])
        }
    }
}

@Composable
fun LandingCarouselItemContent(data: ComposeLandingViewModel.LandingCarouselItem) {
    // Half a dp is added to the screen width, e.g. 360 becomes 360.5 dp, so each page is slightly
    // wider than the reported screen width.
    val screenWidth = LocalConfiguration.current.screenWidthDp + 0.5
    Column(
        Modifier
            .width(screenWidth.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The band has the same height as the 255 dp image square, so the two colored halves form
        // a strip directly behind it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(255.dp)
        ) {
            Row(
                Modifier
                    .fillMaxSize()
            ) {
                // Left half: it is transparent only for START and uses the divider color
                // otherwise. Both halves have weight 1f, so they split the width equally.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .background(
                            if (data.backgroundType ==
                                ComposeLandingViewModel.LandingCarouselItem.BackgroundType.START
                            ) {
                                Color.Transparent
                            } else {
                                rebarSemanticColors.regularDividerColor
                            }
                        )
                )
                // Right half: it is transparent only for END. START clears the left half, END
                // clears the right half, and any other type fills both halves.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .background(
                            if (data.backgroundType ==
                                ComposeLandingViewModel.LandingCarouselItem.BackgroundType.END
                            ) {
                                Color.Transparent
                            } else {
                                rebarSemanticColors.regularDividerColor
                            }
                        )
                )
            }

            // This square is declared after the Row, so it draws on top of the colored halves.
            Box(
                modifier = Modifier
                    .height(255.dp)
                    .width(255.dp)
                    .align(Alignment.Center)
            ) {
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(data.backgroundImageResource),
                    contentDescription = ""
                )

                // The card's transparent background and rebarSpacing.default elevation give the
                // foreground image a shadow. The card is pinned to the bottom center of the
                // square.
                Card(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.BottomCenter),
                    elevation = rebarSpacing.default,
                    backgroundColor = Color.Transparent
                ) {
                    Image(
                        modifier = Modifier.wrapContentSize(),
                        painter = painterResource(data.foregroundImageResource),
                        contentDescription = ""
                    )
                }
            }
        }

        // The caption width is fixed at 287 dp. Because padding comes after width in the modifier
        // chain, the padding falls inside that 287 dp.
        Text(
            modifier = Modifier
                .width(287.dp)
                .wrapContentHeight()
                .padding(RebarTheme.spacing.default),
            text = stringResource(data.captionStringResource),
            textAlign = TextAlign.Center
        )
    }
}
