/*
 * Shows a titled horizontal carousel of article cards for the document empty state, followed by
 * one extra resource-hub card. DocumentEmptyStateArticleCarousel owns the pager state and chooses,
 * for each page, between CarouselContent for an article and CarouselEndContent for the extra card.
 * The pager reports the settled page through onCurrentPageUpdated. Taps on either card type go to
 * onNavigateLink with the page index and a link string, so the caller does the navigation.
 */
package com.evmemex.document.emptystate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.evmemex.compose.ui.RebarBaseColor
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.invoice2goplus.R

@Composable
fun DocumentEmptyStateArticleCarousel(
    items: List<CarouselInvoiceArticleData> = listOf(
        CarouselInvoiceArticleData.CREATE_INVOICE,
        CarouselInvoiceArticleData.DESIGN_INVOICE,
        CarouselInvoiceArticleData.DEFINE_INVOICE_PAYMENT
    ),
    onCurrentPageUpdated: (Int) -> Unit,
    onNavigateLink: (page: Int, link: String) -> Unit
) {
    // Each card is a fixed square of this size, and paddingEnd below is worked out from it.
    val cardSize: Dp = 260.dp
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The end padding narrows each page to about the card width, leaving part of the next card
    // visible; on a 400dp screen this gives 400 - 260 - 40 = 100dp.
    val paddingEnd = screenWidth - cardSize - screenWidth / 10
    // The pager starts on the first article, page 0.
    val pagerState = rememberPagerState(0)
    Column(
        modifier = Modifier.padding(bottom = RebarTheme.spacing.plusHalf),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keying on isScrollInProgress restarts the effect each time scrolling starts or stops.
        // The page is reported only once a swipe settles, not for each page passed during a fling.
        // It also fires on first composition, reporting page 0.
        LaunchedEffect(pagerState.isScrollInProgress) {
            if (!pagerState.isScrollInProgress) {
                onCurrentPageUpdated(pagerState.currentPage)
            }
        }
        // The heading spans the full width so that centered text stays centered above cards that
        // are aligned to the start.
        Text(
            text = stringResource(R.string.invoice_list_empty_state_article_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = RebarTheme.spacing.plusHalf),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.headline5
        )
        // One extra page after the articles for the resource hub card
        HorizontalPager(
            count = items.size + 1,
            modifier = Modifier
                .align(Alignment.Start)
                .fillMaxWidth(),
            state = pagerState,
            itemSpacing = (-16).dp,
            contentPadding = PaddingValues(start = 0.dp, end = paddingEnd)
        ) { page ->
            Card(
                modifier = Modifier
                    .width(cardSize)
                    .height(cardSize),
                shape = RoundedCornerShape(RebarTheme.dimens.cardRadiusDouble),
                backgroundColor = RebarTheme.colors.primaryBackgroundColor,
                border = BorderStroke(1.dp, RebarBaseColor.GhostColor),
                elevation = 0.dp
            ) {
                // Pages below items.size map one-to-one to articles, and the index equal to
                // items.size is the resource-hub card. With the three default items, pages 0 to 2
                // are articles and page 3 is the hub. Any list passed in shifts the hub card to
                // sit after it.
                if (page < items.size) {
                    CarouselContent(items[page], page, onNavigateLink)
                } else {
                    CarouselEndContent(page, onNavigateLink)
                }
            }
        }
    }
}

@Composable
fun CarouselEndContent(currentPage: Int, onNavigateLink: (Int, String) -> Unit) {
    // The same link is used for the whole-card tap and the button tap, so both report the same
    // navigation.
    val link = "https://resources.example/learn/#l4hrkigrpd-"
    // The whole column is clickable, so a tap anywhere on the card calls onNavigateLink with this
    // page's index.
    Column(
        modifier = Modifier.clickable { onNavigateLink(currentPage, link) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has no content description, so accessibility services skip it; the title text
        // below names the card.
        Image(
            painter = painterResource(R.drawable.ic_invoice_empty_state_article_resource_hub),
            contentDescription = null,
            modifier = Modifier.padding(vertical = RebarTheme.spacing.default)
        )
        Text(
            text = stringResource(R.string.invoice_list_empty_state_article_title_4),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.subtitle1
        )
        Text(
            text = stringResource(R.string.invoice_list_empty_state_article_content_4),
            modifier = Modifier.padding(vertical = RebarTheme.spacing.default),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.body2
        )
        // The weighted spacer takes the leftover card height, which pins the button to the bottom
        // whatever the text length.
        Spacer(Modifier.weight(1f))
        // The button calls the same callback as the column, so it gives a second tap target with
        // the same result.
        Button(
            onClick = { onNavigateLink(currentPage, link) },
            modifier = Modifier
                .padding(bottom = RebarTheme.spacing.default)
                .width(120.dp)
                .height(46.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            border = BorderStroke(1.dp, RebarBaseColor.GhostColor),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
        ) {
        }
    }
}

@Composable
fun CarouselContent(data: CarouselInvoiceArticleData, currentPage: Int, onClick: (Int, String) -> Unit) {
    // A tap anywhere on an article card reports the page together with that article's own link.
    Column(
        modifier = Modifier
            .clickable { onClick(currentPage, data.link) }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // FillWidth scales the image to the card width and keeps its aspect ratio, so its height
        // follows the artwork. The title string is reused as its accessibility description.
        Image(
            painter = painterResource(data.imageResId),
            contentDescription = stringResource(data.titleResId),
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // This text shows the article's read-time string.
        Text(
            text = stringResource(data.readTimeResId),
            modifier = Modifier
                .padding(vertical = RebarTheme.spacing.half)
                .padding(start = RebarTheme.spacing.default),
            style = RebarTheme.typography.caption
        )
        Text(
            text = stringResource(data.titleResId),
            modifier = Modifier.padding(start = RebarTheme.spacing.default),
            style = RebarTheme.typography.subtitle1
        )
        // The spacer absorbs the remaining height, so the link label sits at the card's bottom
        // edge on every article card.
        Spacer(Modifier.weight(1f))
        // This label is plain text styled as an action; the tap itself is handled by the clickable
        // column around it.
        Text(
            text = stringResource(data.linkResId),
            modifier = Modifier
                .padding(start = RebarTheme.spacing.default, bottom = RebarTheme.spacing.default),
            color = RebarTheme.colors.primaryActionColor,
            style = RebarTheme.typography.button
        )
    }
}
