/*
 * Renders the empty-state screen for the document list in Compose: a themed Scaffold with an add
 * button, wrapped in pull-to-refresh, holding a vertically scrolling column of fixed sections
 * followed by an article carousel. The view model supplies the refresh flag through viewStateFlow.
 * It also receives the user events: add taps, refresh pulls, scroll depth, carousel page changes,
 * article link taps and the lifecycle tracking calls. The section composables read only string and
 * drawable resources and theme values, so they keep no state of their own. ValueSection and
 * ReadyStartSection each build their rows from an item composable that takes three resource ids,
 * and every section but the carousel ends with a divider.
 */
package com.evmemex.document.emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR

/**
 * Entry composable for the screen. When hasStatusBarPadding is false, only the Scaffold content
 * padding is applied, with no status bar inset.
 */
@Composable
fun DocumentEmptyStateScreen(
    viewModel: DocumentEmptyStateViewModel,
    navigateToCreate: () -> Unit,
    hasStatusBarPadding: Boolean = true
) {
    // Remembered across recompositions and shared by the verticalScroll modifier and the
    // LaunchedEffect below, so the reported percentage always matches the position the user
    // actually sees.
    val scrollState = rememberScrollState()
    // collectAsState recomposes this function whenever viewStateFlow emits. Only isRefreshing is
    // read here, and it feeds rememberSwipeRefreshState so the indicator shows while the view
    // model reports a refresh; pulling calls viewModel.refresh().
    val viewState by viewModel.viewStateFlow.collectAsState()

    // Hands the current lifecycle owner and two tracking callbacks, passed as the onStart and
    // onResume arguments, to LifecycleEventsHelper, so tracking follows the host's lifecycle
    // rather than recomposition.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onResume = viewModel::trackScreenView,
        onStart = viewModel::trackScreenPresented
    )

    RebarTheme {
        // The floating button calls navigateToCreate before viewModel.createDocument, so
        // navigation is requested first and the view model is told afterwards, within the same
        // click.
        Scaffold(
            floatingActionButton = {
                FloatingActionButton(
                    onClick = {
                        navigateToCreate()
                        viewModel.createDocument()
                    }
                ) {
                    Icon(Icons.Filled.Add, null)
                }
            }
        ) { contentPadding ->

            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing = viewState.isRefreshing),
                onRefresh = { viewModel.refresh() },
                indicator = { state, trigger ->
                    SwipeRefreshIndicator(
                        state = state,
                        refreshTriggerDistance = trigger,
                        contentColor = RebarTheme.colors.primaryActionColor,
                        backgroundColor = RebarTheme.colors.primaryBackgroundColor
                    )
                }
            ) {

                // Report how far the user has scrolled once scrolling stops
                LaunchedEffect(key1 = scrollState.isScrollInProgress) {
                    // The effect restarts every time isScrollInProgress flips and only acts when
                    // it is false, so it reports once per stop. It also runs on first composition,
                    // when no scroll is active, which reports the starting position.
                    if (!scrollState.isScrollInProgress) {
                        // Float division keeps the fraction and toInt truncates toward zero. For
                        // example, value 300 of maxValue 1200 gives 0.25 × 100 = 25, and 99.9
                        // becomes 99. When nothing can scroll, 0f / 0 is NaN, and Kotlin converts
                        // NaN to 0.
                        val scrollProgress =
                            ((scrollState.value.toFloat() / scrollState.maxValue) * 100).toInt()
                        viewModel.setScrollPercentage(scrollProgress)
                    }
                }

                // The background comes before the padding, so the background colour also fills the
                // area under the Scaffold content padding, not only the inner content.
                val baseModifier = Modifier
                    .fillMaxSize()
                    .background(RebarTheme.colors.primaryBackgroundColor)
                    .padding(contentPadding)

                // statusBarsPadding sits before verticalScroll, so the inset stays outside the
                // scrolling region and stays in place instead of scrolling away with the content.
                val modifier = if (hasStatusBarPadding) {
                    baseModifier
                        .statusBarsPadding()
                        .verticalScroll(scrollState)
                } else {
                    baseModifier
                        .verticalScroll(scrollState)
                }

                // Children render top to bottom in call order. Reordering these calls changes the
                // on-screen order of the sections.
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ActionSection()
                    ValueSection()
                    ReadyStartSection()
                    // Page changes and link taps go straight to the view model. This is the last
                    // item and, unlike the sections above it, is not followed by a divider.
                    DocumentEmptyStateArticleCarousel(
                        onCurrentPageUpdated = viewModel::updateCurrentCarouselPage,
                        onNavigateLink = viewModel::navigateToArticle
                    )
                }

            }
        }
    }
}


/**
 * Header block with a pictogram, title, body text and a closing divider, all centred horizontally
 * by the Column.
 */
@Composable
fun ActionSection() {
    Column(
        modifier = Modifier.padding(
            horizontal = RebarTheme.spacing.default,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(JobsR.drawable.ic_pictogram_invoices_empty_state),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    vertical = RebarTheme.spacing.plusHalf
                )
        )
        // TextAlign.Center centres each wrapped line of the title. The body text below has no
        // textAlign, so its lines align to the start, even though the block itself is centred by
        // the Column.
        Text(
            text = stringResource(
                id = R.string.invoice_list_empty_state_title
            ),
            modifier = Modifier.padding(
                start = RebarTheme.spacing.plusHalf,
                end = RebarTheme.spacing.plusHalf,
                bottom = RebarTheme.spacing.plusHalf
            ),
            style = RebarTheme.typography.headline4,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(
                id = R.string.invoice_list_empty_state_content
            ),
            modifier = Modifier.padding(
                bottom = RebarTheme.spacing.plusHalf
            ),
            style = RebarTheme.typography.body2
        )
        // The same divider setup closes ValueSection and ReadyStartSection, which keeps the
        // spacing between sections uniform.
        Divider(
            modifier = Modifier.padding(
                vertical = RebarTheme.spacing.default
            ),
            color = RebarTheme.colors.regularDividerColor,
            thickness = RebarTheme.dimens.dividerThickness
        )
    }
}

/**
 * One numbered step: an icon beside a title and body text. The Row is fixed at 96dp, so every step
 * takes the same height whatever its text length.
 */
@Composable
fun ReadyStartItem(
    iconResId: Int,
    titleResId: Int,
    contentResId: Int
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = RebarTheme.spacing.half,
            )
            .height(96.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is fixed at 24dp wide, with default spacing before the text column. Its
        // contentDescription is null, so it is treated as decorative.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(end = RebarTheme.spacing.default)
                .width(24.dp)
        )
        // The text column is top-aligned in the Row, so the title lines up with the top of the
        // bullet icon.
        Column(
            modifier = Modifier.padding(
                bottom = RebarTheme.spacing.half
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(
                    id = titleResId
                ),
                modifier = Modifier.padding(
                    bottom = RebarTheme.spacing.half
                ),
                style = RebarTheme.typography.subtitle1
            )
            Text(
                text = stringResource(
                    id = contentResId
                ),
                style = RebarTheme.typography.body2
            )
        }

    }
}

/**
 * Four steps in a fixed order. The step number comes only from the bullet drawable passed to each
 * item, so the drawables and string ids must be reordered together.
 */
@Composable
fun ReadyStartSection() {
Column(
        modifier = Modifier.padding(
            horizontal = RebarTheme.spacing.default,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The section title uses headline5, the same as the ValueSection title, while the header
        // in ActionSection uses headline4.
        Text(
            text = stringResource(
                id = R.string.invoice_list_empty_state_ready_start_title
            ),
            modifier = Modifier.padding(
                bottom = RebarTheme.spacing.default
            ),
            style = RebarTheme.typography.headline5
        )
        // Step one. Each item pairs one drawable with a title and content string of the same
        // suffix.
        ReadyStartItem(
            iconResId = JobsR.drawable.ic_bullet_number_one,
            titleResId = R.string.invoice_list_empty_state_ready_start_sub_title_1,
            contentResId = R.string.invoice_list_empty_state_ready_start_sub_content_1
        )
        ReadyStartItem(
            iconResId = JobsR.drawable.ic_bullet_number_two,
            titleResId = R.string.invoice_list_empty_state_ready_start_sub_title_2,
            contentResId = R.string.invoice_list_empty_state_ready_start_sub_content_2
        )
        ReadyStartItem(
            iconResId = JobsR.drawable.ic_bullet_number_three,
            titleResId = R.string.invoice_list_empty_state_ready_start_sub_title_3,
            contentResId = R.string.invoice_list_empty_state_ready_start_sub_content_3
        )
        ReadyStartItem(
            iconResId = JobsR.drawable.ic_bullet_number_four,
            titleResId = R.string.invoice_list_empty_state_ready_start_sub_title_4,
            contentResId = R.string.invoice_list_empty_state_ready_start_sub_content_4
        )
        // The closing divider separates the steps from the article carousel that follows in the
        // screen Column.
        Divider(
            modifier = Modifier.padding(
                vertical = RebarTheme.spacing.default
            ),
            color = RebarTheme.colors.regularDividerColor,
            thickness = RebarTheme.dimens.dividerThickness
        )
    }
}

/**
 * Three value cards under a headline. Each card is a ValueItem that reads only the three resource
 * ids it is given.
 */
@Composable
fun ValueSection() {
    Column(
        modifier = Modifier.padding(
            horizontal = RebarTheme.spacing.default,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(
                id = R.string.invoice_list_empty_state_value_title
            ), modifier = Modifier.padding(
                bottom = RebarTheme.spacing.default
            ),
            style = RebarTheme.typography.headline5
        )
        // Card order follows call order, and each card's icon, title and content ids are passed
        // together.
        ValueItem(
            iconResId = JobsR.drawable.ic_payment_with_currency,
            titleResId = R.string.invoice_list_empty_state_value_sub_title_1,
            contentResId = R.string.invoice_list_empty_state_value_sub_content_1
        )
        ValueItem(
            iconResId = JobsR.drawable.ic_payment_options_document,
            titleResId = R.string.invoice_list_empty_state_value_sub_title_2,
            contentResId = R.string.invoice_list_empty_state_value_sub_content_2
        )
        ValueItem(
            iconResId = JobsR.drawable.ic_pictogram_estimates_empty_state,
            titleResId = R.string.invoice_list_empty_state_value_sub_title_3,
            contentResId = R.string.invoice_list_empty_state_value_sub_content_3
        )
        Divider(
            modifier = Modifier.padding(
                vertical = RebarTheme.spacing.default
            ),
            color = RebarTheme.colors.regularDividerColor,
            thickness = RebarTheme.dimens.dividerThickness
        )
    }
}

/**
 * One value card with a rounded card-radius shape and the secondary background, so it stands apart
 * from the primary background behind the screen.
 */
@Composable
fun ValueItem(
    iconResId: Int,
    titleResId: Int,
    contentResId: Int
) {
    // Half-spacing above and below each card gives a gap of one full half-step on each side
    // between adjacent cards.
    Card(
        modifier = Modifier.padding(
            top = RebarTheme.spacing.half,
            bottom = RebarTheme.spacing.half
        ),
        shape = RoundedCornerShape(RebarTheme.dimens.cardRadiusDouble),
        backgroundColor = RebarTheme.colors.secondaryBackgroundColor
    ) {
        // The Row height is fixed at 106dp. CenterVertically centres the 56dp icon and the text
        // column within that height.
        Row(
            modifier = Modifier
                .height(106.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at 56dp wide, larger than the 24dp step bullets, with default
            // spacing on both sides.
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = RebarTheme.spacing.default,
                        end = RebarTheme.spacing.default
                    )
                    .width(56.dp)
            )
            Column(
                modifier = Modifier.padding(
                    RebarTheme.spacing.half
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(
                        id = titleResId
                    ),
                    modifier = Modifier.padding(
                        bottom = RebarTheme.spacing.half
                    ),
                    style = RebarTheme.typography.subtitle1
                )
                // The body text uses the caption style here, whereas ReadyStartItem uses body2 for
                // the same role.
                Text(
                    text = stringResource(
                        id = contentResId
                    ),
                    style = RebarTheme.typography.caption
                )
            }
        }
    }
}
