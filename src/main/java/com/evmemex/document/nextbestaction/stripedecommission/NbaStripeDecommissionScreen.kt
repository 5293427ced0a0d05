/*
 * Renders a full-screen prompt built from a StripeDecommissionBucket held in the view model's UI
 * state. NbaStripeDecommissionScreen collects that state, tells the model the screen was shown,
 * and passes the bucket to a scrolling body of header, divider and terms. The top and bottom bars
 * send close and setup taps back to the model. The bucket's canvasTitle, canvasSubtitle and
 * canvasTermsAndConditions values choose which string templates are filled. Private formatters
 * merge string resources with the bucket's dateText and incentiveAmountText, and two list helpers
 * build indented bullet or numbered paragraphs for those templates.
 */
package com.evmemex.document.nextbestaction.stripedecommission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.systemBarsPadding
import com.evmemex.compose.common.texts.I2gClickableText
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.deeplink.DeepLink
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket.CanvasSubtitle.SUBTITLE_INSTANT_TRANSFERS
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket.CanvasSubtitle.SUBTITLE_INSTANT_TRANSFERS_AND_TRANSACTION_FEES
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket.CanvasTermsAndConditions.LEGAL_INSTANT_TRANSFERS
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket.CanvasTermsAndConditions.LEGAL_INSTANT_TRANSFERS_AND_TRANSACTION_FEES
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket.CanvasTitle.HEADER
import com.evmemex.ftu.component.buildComposedAnnotatedString
import com.evmemex.ftu.component.buildStyledString
import com.evmemex.gemini.GeminiTheme
import com.evmemex.invoice2goplus.R

@Composable
fun NbaStripeDecommissionScreen(
    modifier: Modifier = Modifier,
    model: NbaStripeDecommissionViewModel = viewModel()
) {
    // collectAsState without an initial value reads a StateFlow, so each recomposition uses the
    // model's latest state and a new emission triggers a redraw.
    val uiState by model.uiState.collectAsState()
    // Keyed on the model, onScreenShown runs when the screen enters composition and again only if
    // a different model instance is passed in; plain recompositions don't repeat it.
    LaunchedEffect(model) {
        model.onScreenShown()
    }
    // The top bar's close icon and the bottom bar's cancel button both call onClosed, so the model
    // gets the same event whichever one is tapped.
    Scaffold(
        modifier = modifier.background(RebarTheme.colors.primaryBackgroundColor).systemBarsPadding(),
        topBar = {
            NbaStripeDecommissionTopBar(
                Modifier.fillMaxWidth(),
                { model.onClosed() },
            )
        },
        bottomBar = {
            NbaStripeDecommissionBottomBar(
                Modifier.fillMaxWidth(),
                uiState,
                { model.onSetupClicked() },
                { model.onClosed() }
            )
        }
    ) {
        // The scaffold's content padding keeps the body out from under both bars; without it the
        // last terms text would be hidden behind the bottom buttons.
        NbaStripeDecommissionBody(Modifier.padding(it).fillMaxSize(), uiState)
    }
}

/**
 * Lays out the header, a divider and the terms in one vertically scrolling column, all drawn from
 * the state's decommission bucket.
 */
@Composable
fun NbaStripeDecommissionBody(modifier: Modifier = Modifier, uiState: NbaStripeDecommissionUiState){
    val nbaBucket = uiState.decommissionBucket
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The scroll modifier sits on the inner column, so header and terms scroll together while
        // the box stays the size the scaffold gives it.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null bucket leaves the column empty, so only the two bars show until the model
            // supplies one.
            if (nbaBucket != null) {
                NbaStripeDecommissionHeader(Modifier.fillMaxWidth(), nbaBucket)

                Divider(Modifier.padding(horizontal = RebarTheme.spacing.plusHalf).padding(top = RebarTheme.spacing.double))

                NbaStripeDecommissionTermsAndConditions(Modifier.padding(bottom = RebarTheme.spacing.default), nbaBucket)
            }
        }
    }
}

/**
 * Renders one block per entry in the bucket's terms list, each with the shared terms title
 * followed by the body that matches that entry.
 */
@Composable
fun NbaStripeDecommissionTermsAndConditions(
    modifier: Modifier = Modifier,
    decommissionBucket: StripeDecommissionBucket
) {
    // The passed modifier is applied to every block, so each one gets the bottom padding. Two
    // entries show the title twice, and an empty list shows no terms at all.
    for (termsAndConditions in decommissionBucket.canvasTermsAndConditions) {
        Column(modifier = modifier.padding(top = RebarTheme.spacing.double), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                modifier = Modifier.padding(horizontal = RebarTheme.spacing.plusHalf),
                text = stringResource(R.string.next_best_action_canvas_terms_and_conditions_title),
                style = RebarTheme.typography.subtitle2,
            )

            // Any entry other than the two handled here still shows the title above it but adds no
            // body text.
            when(termsAndConditions) {
                LEGAL_INSTANT_TRANSFERS -> {
                    TermsIncentiveInstantTransfers(bucket = decommissionBucket)
                }
                LEGAL_INSTANT_TRANSFERS_AND_TRANSACTION_FEES -> {
                    TermsIncentiveInstantTransfersPlus(bucket = decommissionBucket)
                }
                else -> {
                    // Not supported
                }
            }
        }
    }
}

/**
 * Stacks the decommission image, a title that counts the remaining days, and a subtitle whose
 * template depends on the bucket, all centred horizontally.
 */
@Composable
fun NbaStripeDecommissionHeader(modifier: Modifier = Modifier, decommissionBucket: StripeDecommissionBucket) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(com.evmemex.jobs.R.drawable.ic_stripe_decommission_hard),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )

        Text(
            modifier = Modifier.padding(horizontal = RebarTheme.spacing.plusHalf).padding(top = RebarTheme.spacing.double),
            text = when (decommissionBucket.canvasTitle) {
                // This when is used as a value and has no else, so it must cover every canvasTitle
                // constant. Adding a constant fails to compile until a branch is added here.
                // getRemainingDays fills the resource's format argument.
                HEADER -> stringResource(R.string.next_best_action_canvas_header_hard, decommissionBucket.getRemainingDays())
            },
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.headline4,
        )

        Text(
            modifier = Modifier.padding(horizontal = RebarTheme.spacing.plusHalf).padding(top = RebarTheme.spacing.default),
            text = when (decommissionBucket.canvasSubtitle) {
                // The same exhaustiveness rule applies: each canvasSubtitle constant needs its own
                // formatter branch.
                SUBTITLE_INSTANT_TRANSFERS -> formatSubtitleIncentiveInstantTransfers(decommissionBucket)
                SUBTITLE_INSTANT_TRANSFERS_AND_TRANSACTION_FEES -> formatSubtitleIncentiveInstantTransfersPlus(decommissionBucket)
            },
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.body1,
        )
    }
}

/**
 * Top bar with an empty title and a single close icon that calls the given callback.
 */
@Composable
fun NbaStripeDecommissionTopBar(modifier: Modifier = Modifier, onCloseClicked: () -> Unit) {
    TopAppBar(
        modifier = modifier,
        title = {},
        navigationIcon = {
            IconButton(onCloseClicked) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
        backgroundColor = RebarTheme.colors.primaryBackgroundColor,
    )
}

/**
 * Fills the instant-transfers subtitle template with the bucket's date text and the fee string.
 * Both arguments are given a normal-weight span, so neither is emphasised by default.
 */
@Composable
private fun formatSubtitleIncentiveInstantTransfers(bucket: StripeDecommissionBucket): AnnotatedString {
    val normal = SpanStyle(fontWeight = FontWeight.Normal)
    return buildStyledString(
        R.string.next_best_action_canvas_header_body_with_incentive_instant_transfers,
        bucket.dateText to normal,
        stringResource(R.string.next_best_action_canvas_fee) to normal,
    )
}

/**
 * Resolves the card-payments heading and two item strings, the second formatted with the incentive
 * amount. It then hands the helper a medium-weight heading and a two-item bullet list, in that
 * order.
 */
@Composable
private fun formatSubtitleIncentiveInstantTransfersPlus(bucket: StripeDecommissionBucket): AnnotatedString {
    val title = stringResource(R.string.next_best_action_canvas_header_body_card_payments)
    val item1 = stringResource(R.string.next_best_action_canvas_header_body_itp_item1)
    val item2 = stringResource(
        R.string.next_best_action_canvas_header_body_itp_item2,
        bucket.incentiveAmountText
    )
    return buildComposedAnnotatedString(
        R.string.next_best_action_canvas_header_body_with_incentive_instant_transfers_plus,
        arrayOf(
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                    append(title)
                }
            },
            makeBulletList(listOf(item1, item2)),
        )
    )
}

/**
 * Builds the instant-transfers terms body. The helper receives the date text, a two-item numbered
 * list whose first item also embeds the date, and the fee string, in that order.
 */
@Composable
private fun formatTermsIncentiveInstantTransfers(bucket: StripeDecommissionBucket): AnnotatedString {
    val item1 = stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_it_item1, bucket.dateText)
    val item2 = stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_it_item2)
    return buildComposedAnnotatedString(
        R.string.next_best_action_canvas_terms_and_conditions_body_it,
        arrayOf(
            AnnotatedString(bucket.dateText),
            makeNumberedList(listOf(item1, item2)),
            AnnotatedString(stringResource(R.string.next_best_action_canvas_fee)),
        )
    )
}

/**
 * Builds the combined terms body from four arguments. makeNumberedList restarts its counter on
 * each call, so item3 and item4 are shown as 1 and 2, not 3 and 4.
 */
@Composable
private fun formatTermsIncentiveInstantTransfersPlus(bucket: StripeDecommissionBucket): AnnotatedString {
    val item1 = stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_itp_item1, bucket.dateText)
    val item2 = stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_itp_item2)
    val item3 = stringResource(
        R.string.next_best_action_canvas_terms_and_conditions_body_itp_num_item3,
        bucket.incentiveAmountText
    )
    val item4 = stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_itp_num_item4)
    return buildComposedAnnotatedString(
        R.string.next_best_action_canvas_terms_and_conditions_body_itp,
        arrayOf(
            AnnotatedString(bucket.dateText),
            AnnotatedString(bucket.incentiveAmountText),
            makeNumberedList(listOf(item1, item2)),
            makeNumberedList(listOf(item3, item4))
        )
    )
}

/**
 * Shows the instant-transfers terms text followed by a sentence with a tappable clearing-house
 * link.
 */
@Composable
private fun TermsIncentiveInstantTransfers(modifier: Modifier = Modifier, bucket: StripeDecommissionBucket) {
    Column (modifier = modifier.padding(horizontal = RebarTheme.spacing.plusHalf), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        ClickableText(
            modifier = Modifier,
            text = formatTermsIncentiveInstantTransfers(bucket),
            style = RebarTheme.typography.body2,
            onClick = { },
        )

        // The link string is read once and used both as the link passed to the text and as the
        // DeepLink run on tap, so the shown link and the action always match.
        val clearingHouseDeeplink = stringResource(R.string.next_best_action_clearing_house_link)
        I2gClickableText(
            stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_it2_pre_clickable),
            stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_it2_clickable),
            clearingHouseDeeplink,
            "link",
            RebarTheme.typography.body2,
            { DeepLink(clearingHouseDeeplink).executeAction() },
            textAfterClickable = stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_it2_post_clickable, bucket.incentiveAmountText)
        )
    }
}

/**
 * Shows the combined terms text followed by two link sentences: one to pricing and one to the
 * clearing house. Both of their closing texts are formatted with the incentive amount.
 */
@Composable
private fun TermsIncentiveInstantTransfersPlus(modifier: Modifier = Modifier, bucket: StripeDecommissionBucket) {
    Column (modifier = modifier.padding(horizontal = RebarTheme.spacing.plusHalf), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        // TODO: Can we just reuse the same method from before?
        ClickableText(
            text = formatTermsIncentiveInstantTransfersPlus(bucket),
            style = RebarTheme.typography.body2,
            onClick = { },
        )

        // The pricing link is used both for the shown link and for the DeepLink executed when it
        // is tapped.
        val pricingDeeplink = stringResource(R.string.next_best_action_canvas_pricing_link)
        I2gClickableText(
            stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_itp2_full_text),
            stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_itp2_clickable),
            pricingDeeplink,
            "link",
            RebarTheme.typography.body2,
            { DeepLink(pricingDeeplink).executeAction() },
            textAfterClickable = stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_itp2_post_clickable, bucket.incentiveAmountText)
        )

        // The clearing-house sentence repeats the same pattern with its own surrounding strings.
        val clearingHouseDeeplink = stringResource(R.string.next_best_action_clearing_house_link)
        I2gClickableText(
            stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_itp3_pre_clickable),
            stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_itp3_clickable),
            clearingHouseDeeplink,
            "link",
            RebarTheme.typography.body2,
            { DeepLink(clearingHouseDeeplink).executeAction() },
            textAfterClickable = stringResource(R.string.next_best_action_canvas_terms_and_conditions_body_itp3_post_clickable, bucket.incentiveAmountText)
        )
    }
}

/**
 * Raised surface holding the setup and cancel buttons stacked with half-spacing. Each button is
 * wrapped in its own GeminiTheme.
 */
@Composable
fun NbaStripeDecommissionBottomBar(modifier: Modifier = Modifier, uiState: NbaStripeDecommissionUiState, onSetupClicked: () -> Unit, onCloseClicked: () -> Unit) {
    Surface(modifier = modifier, elevation = AppBarDefaults.BottomAppBarElevation) {
        Column(verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.half), horizontalAlignment = Alignment.CenterHorizontally) {
            GeminiTheme {
                // The button function returns a function, and the trailing () calls it inside
                // GeminiTheme's content; dropping the () would draw nothing.
                NbaStripeDecommissionNextButton(uiState = uiState, onSetupClicked = onSetupClicked)()
            }
            GeminiTheme {
                NbaStripeDecommissionCancelButton(uiState = uiState, onCloseClicked = onCloseClicked)()
            }
        }
    }
}

/**
 * Turns each string into its own paragraph that starts with a bullet and two tabs. Wrapped lines
 * are indented to line up under the text after the bullet.
 */
@Composable
private fun makeBulletList(list: List<String>): AnnotatedString {
    val textStyle = LocalTextStyle.current
    val textMeasurer = rememberTextMeasurer()
    // The width is measured in the ambient text style and only recalculated when that style or the
    // measurer changes. The result is in pixels.
    val bulletIndent = remember(textStyle, textMeasurer){
        textMeasurer.measure(AnnotatedString("•\t\t"), textStyle).size.width
    }
    // Converts the pixel width to sp with the current density, because TextIndent takes text
    // units.
    val indentSizeSp = with(LocalDensity.current) { bulletIndent.toSp() }
    // The first line starts at zero, where the bullet sits, and every wrapped line is pushed in by
    // the prefix width.
    val paragraphStyle = ParagraphStyle(textIndent = TextIndent(firstLine = 0.sp, restLine = indentSizeSp))
    val bulletList = buildAnnotatedString() {
        for (item in list) {
            // Wrapping each item in a paragraph style starts a new paragraph, so items sit on
            // separate lines without an explicit newline. An empty list gives an empty string.
            withStyle(paragraphStyle) {
                append("•\t\t")
                append(item)
            }
        }
    }
    return bulletList
}

/**
 * Like makeBulletList, but each paragraph is prefixed with a space, its position from 1 and a tab.
 */
@Composable
private fun makeNumberedList(list: List<String>): AnnotatedString {
    val textStyle = LocalTextStyle.current
    val textMeasurer = rememberTextMeasurer()
    // The indent is measured from the prefix of the first item
    val index = 1
    // Every line's wrap indent uses the width of the first item's prefix, " 1.\t", measured in the
    // ambient text style.
    val bulletIndent = remember(textStyle, textMeasurer) {
        textMeasurer.measure(AnnotatedString(" ${index}.\t"), textStyle).size.width
    }
    val indentSizeSp = with(LocalDensity.current) { bulletIndent.toSp() }
    val paragraphStyle = ParagraphStyle(textIndent = TextIndent(firstLine = 0.sp, restLine = indentSizeSp))
    val bulletList = buildAnnotatedString() {
        // The counter is local to this call, so every list starts at 1: a list of two strings
        // gives " 1.\t" then " 2.\t".
        var counter = 0
        for (item in list) {
            ++counter
            // Each item gets its own paragraph with the shared indent, so wrapped lines align
            // under the item text.
            withStyle(paragraphStyle) {
                append(" ${counter}.\t")
                append(item)
            }
        }
    }
    return bulletList
}
