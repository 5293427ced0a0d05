/*
 * Renders a three-page instant payout onboarding carousel in Compose, driven by the view state
 * flow of InstantPayoutGetStartedViewModel. The public screen collects that state, ties tracking
 * to lifecycle callbacks and passes each user action as a lambda into a stateless content
 * composable. The content shows at most one dialog, either an onboarding error or a prohibited
 * account event, and always builds the carousel, whose pager maps each page index to a page
 * composable. Back presses are swallowed until the state reports onboarding finished, and the
 * change to finished triggers closeOnboarding.
 */
package com.evmemex.payments.i2gmoney.instantpayout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.PagerState
import com.evmemex.asActivity
import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.component.MaybeAnnotatedText
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.ComposeProhibitedAccountEvent
import com.evmemex.payments.i2gmoney.ProhibitedAccountComposable
import com.evmemex.payments.i2gmoney.banking.components.SimpleCarouselContent
import com.evmemex.payments.i2gmoney.banking.components.SimpleCarouselHeadImage
import com.evmemex.payments.i2gmoney.banking.components.SimpleCarouselViewPager

/**
 * Maps an onboarding error to an alert dialog, or to nothing for None, and routes the dialog's
 * callbacks back to the view model.
 */
@Composable
private fun ErrorDialog(
    error: InstantPayoutOnboardingError,
    dismissError: (Boolean) -> Unit,
    navigateToSettings: () -> Unit,
    completeOnboarding: () -> Unit
) {
    when (error) {
        // A failed preference save gets a single-button dialog where both confirming and
        // dismissing call dismissError(false), so this error never completes onboarding or opens
        // settings.
        InstantPayoutOnboardingError.CouldNotSavePreference -> I2gAlertDialog(
            title = stringResource(error.title),
            message = stringResource(error.subtitle),
            positiveButton = stringResource(error.ctaPositive),
            negativeButton = null,
            action = { dismissError(false) },
            onDismissRequest = { dismissError(false) }
        )

        // The content composable only calls this function when the error is not None, so this
        // branch renders nothing and exists to cover that value in the when.
        InstantPayoutOnboardingError.None -> {
            // nothing here
        }

        else -> I2gAlertDialog(
            title = stringResource(error.title),
            message = stringResource(error.subtitle),
            positiveButton = stringResource(error.ctaPositive),
            negativeButton = stringResource(error.ctaNegative),
            action = {
                dismissError(it)
                if (it) {
                    // For every other error the dialog's boolean says which button was pressed:
                    // true dismisses, completes onboarding and then navigates to settings, in that
                    // order; false, or dismissing outside the dialog, only calls
                    // dismissError(false).
                    completeOnboarding()
                    navigateToSettings()
                }
            },
            onDismissRequest = { dismissError(false) }
        )
    }
}

/**
 * Keeps the user on the onboarding flow until the state says it is finished, then closes it.
 */
@Composable
private fun InstantPayoutDismissHandler(
    isOnboardingFinished: Boolean,
    closeOnboarding: () -> Unit
) {
    // Swallows back presses while onboarding is still in progress
    BackHandler(enabled = isOnboardingFinished.not(), onBack = {})
    // The effect is keyed on the flag, so it restarts only when the value changes: going from
    // false to true calls closeOnboarding once, and later recompositions that still pass true do
    // not call it again.
    LaunchedEffect(isOnboardingFinished) {
        if (isOnboardingFinished) closeOnboarding()
    }
}

/**
 * Stateful entry point that obtains the view model and adapts its methods to the callbacks
 * expected by the content composable.
 */
@Composable
fun InstantPayoutGetStartedScreen(
    model: InstantPayoutGetStartedViewModel = viewModel(),
) {

    // collectAsState recomposes the screen each time the view model emits a new ViewState.
    val state by model.viewStateFlow.collectAsState()
    val context = LocalContext.current

    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onStart = model::trackScreenPresented,
        onResume = model::trackScreenView,
    )
    // Contact support needs the composition's context to resolve to an Activity; the non-null
    // assertion throws if asActivity returns null.
    InstantPayoutGetStartedScreenContent(
        state = state,
        onCarouselSwiped = { model.onCarouselSwiped(it) },
        onCarouselSwipedByButton = { model.onNextButtonClicked(it) },
        toggleInstantPayout = { model.toggleInstantPayout(it) },
        completeOnboarding = { model.completeOnboarding() },
        closeOnboarding = { model.closeOnboarding() },
        onContactSupport = { model.contactSupport(context.asActivity()!!, it) },
        dismissError = { model.dismissError(it) },
        onProhibitedDialogAction = { model.handleProhibitedAction(it) },
        navigateToSettings = { model.navigateToSettings() },
    )
}

/**
 * Page 0: head image, bold centered headline and a subtitle in the secondary text color, built
 * from plain Text rather than TitleAndSubtitle.
 */
@Composable
private fun FirstCarouselPage(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SimpleCarouselHeadImage(
            imageResId = R.drawable.instant_payout_onborading_page1_headimg
        )
        Text(
            modifier = Modifier
                .padding(horizontal = RebarTheme.spacing.plusHalf)
                .padding(bottom = RebarTheme.spacing.half),
            text = stringResource(id = R.string.instant_payout_get_started_screen_title_1),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.headline4.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            modifier = Modifier
                .padding(horizontal = RebarTheme.spacing.triple, vertical = RebarTheme.spacing.half),
            text = stringResource(id = R.string.instant_payout_get_started_screen_subtitle_1),
            style = RebarTheme.typography.body1.copy(
                color = RebarTheme.colors.secondaryTextColor,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Page 1: head image, title and subtitle through TitleAndSubtitle, then a smaller description in
 * the hint text color.
 */
@Composable
private fun SecondCarouselPage(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SimpleCarouselHeadImage(
            imageResId = R.drawable.instant_payout_onborading_page2_headimg
        )
        TitleAndSubtitle(
            title = stringResource(id = R.string.instant_payout_get_started_screen_title_2),
            subtitle = stringResource(id = R.string.instant_payout_get_started_screen_subtitle_2)
        )
        Text(
            modifier = Modifier
                .padding(horizontal = RebarTheme.spacing.plusHalf, vertical = RebarTheme.spacing.half),
            text = stringResource(id = R.string.instant_payout_get_started_screen_description_2),
            style = RebarTheme.typography.body2.copy(
                color = RebarTheme.colors.hintTextColor,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Shown for every index other than 0 and 1, and the only page that holds interactive state: the
 * instant payout toggle.
 */
@Composable
private fun ThirdCarouselPage(
    instantPayoutEnabled: Boolean,
    onInstantPayoutUpdated: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SimpleCarouselHeadImage(
            imageResId = R.drawable.instant_payout_onborading_page3_headimg
        )
        TitleAndSubtitle(
            title = stringResource(id = R.string.instant_payout_get_started_screen_title_3),
            subtitle = stringResource(id = R.string.instant_payout_get_started_screen_subtitle_3)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = RebarTheme.spacing.default),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all width the switch does not need, so long text wraps
            // instead of pushing the switch off the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = RebarTheme.spacing.default),
                text = stringResource(id = R.string.instant_payout_get_started_screen_toggle_title_3)
            )
            // The switch is controlled: checked comes from the state and a tap only reports the
            // new value, so the switch moves only after the view model emits an updated
            // isAutoPayoutEnabled.
            Switch(
                checked = instantPayoutEnabled,
                onCheckedChange = onInstantPayoutUpdated,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = RebarTheme.colors.successIconColor,
                    checkedTrackColor = RebarTheme.colors.successIconColor,
                    uncheckedThumbColor = RebarTheme.colors.secondaryBackgroundColor,
                    uncheckedTrackColor = RebarTheme.colors.secondaryActionColor,
                )
            )
        }
        Divider(
            modifier = Modifier.padding(horizontal = RebarTheme.spacing.default)
        )
    }
}

/**
 * subtitle is a CharSequence so styled resource text can reach MaybeAnnotatedText unchanged, while
 * the title is plain text.
 */
@Composable
private fun TitleAndSubtitle(
    title: String,
    subtitle: CharSequence,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(bottom = RebarTheme.spacing.quarter),
            text = title,
            style = RebarTheme.typography.body1.copy(
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            ),
        )
        MaybeAnnotatedText(
            modifier = Modifier
                .padding(horizontal = RebarTheme.spacing.plusHalf)
                .padding(bottom = RebarTheme.spacing.plusHalf),
            text = subtitle,
            textStyle = RebarTheme.typography.body1.copy(
                color = RebarTheme.colors.secondaryTextColor,
                textAlign = TextAlign.Center
            ),
        )
    }
}

// MAIN CONTENT
@Composable
private fun InstantPayoutGetStartedScreenContent(
    state: InstantPayoutGetStartedViewModel.ViewState,
    onCarouselSwiped: (Int) -> Unit,
    onCarouselSwipedByButton: (Int) -> Unit,
    toggleInstantPayout: (Boolean) -> Unit,
    completeOnboarding: () -> Unit,
    closeOnboarding: () -> Unit,
    dismissError: (Boolean) -> Unit,
    onContactSupport: (ComposeProhibitedAccountEvent) -> Unit,
    onProhibitedDialogAction: (Boolean) -> Unit,
    navigateToSettings: () -> Unit
) {
    // Reads the state fields once so the dialogs and the pager lambda below use values from the
    // same state snapshot.
    val isLoading = state.isLoading
    val pageCount = state.pageCount
    val instantPayoutEnabled = state.isAutoPayoutEnabled
    val prohibitedAccountEvent = state.prohibitedAccountEvent
    val showError = state.showError
    // The error dialog takes precedence: if an error and a prohibited account event are both
    // present, only the error shows, and the prohibited dialog appears after the error is set back
    // to None.
    if (showError != InstantPayoutOnboardingError.None) ErrorDialog(
        showError,
        dismissError,
        navigateToSettings,
        completeOnboarding
    )
    else if (prohibitedAccountEvent != null) {
        ProhibitedAccountComposable(
            event = prohibitedAccountEvent,
            onContactSupport = onContactSupport,
            onProhibitedDialogAction = onProhibitedDialogAction
        )
    }

    // The dismiss handler is composed on every pass, whether or not a dialog shows. In the
    // carousel below, the skip button, the done button and cancel all call completeOnboarding, and
    // the next button is reported through onCarouselSwipedByButton, separate from swipes, so the
    // view model can tell the two apart.
    InstantPayoutDismissHandler(state.isOnboardingFinished, closeOnboarding)
    // actual carousel structure
    SimpleCarouselContent(
        pager = { values, state ->
            InstantPayoutGetStartedPager(
                values = values,
                state = state,
                count = pageCount,
                isLoading = isLoading,
                onCarouselSwiped = onCarouselSwiped,
                instantPayoutEnabled = instantPayoutEnabled,
                onInstantPayoutUpdated = toggleInstantPayout
            )
        },
        count = pageCount,
        hasSecondaryFooterButton = true,
        secondaryFooterButtonStringRes = R.string.instant_payout_get_started_button_skip,
        hasTopBarWithCancelIcon = false,
        nextButtonStringRes = R.string.instant_payout_get_started_button_next,
        finalButtonStringRes = R.string.instant_payout_get_started_button_done,
        onAcceptButtonClicked = completeOnboarding,
        onCancelClicked = completeOnboarding,
        onNextButtonClicked = onCarouselSwipedByButton
    )
}

/**
 * Index mapping: 0 goes to the first page, 1 to the second and any other index to the third. With
 * a pageCount of 3 each page appears once; a larger count would repeat the third page.
 */
@Composable
private fun InstantPayoutGetStartedCarouselPage(
    page: Int,
    instantPayoutEnabled: Boolean,
    onInstantPayoutUpdated: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The modifier passed here is applied to whichever page is chosen, but the pager below calls
    // this without one, so pages use the default Modifier.
    when (page) {
        0 -> FirstCarouselPage(modifier = modifier)
        1 -> SecondCarouselPage(modifier = modifier)
        else -> ThirdCarouselPage(
            instantPayoutEnabled = instantPayoutEnabled,
            onInstantPayoutUpdated = onInstantPayoutUpdated,
            modifier = modifier
        )
    }
}

/**
 * Bridges the carousel scaffold and the view pager: the scaffold supplies inner padding and pager
 * state, and this forwards count, loading flag, swipe callback and page content.
 */
@Composable
private fun InstantPayoutGetStartedPager(
    values: PaddingValues,
    state: PagerState,
    count: Int,
    isLoading: Boolean,
    onCarouselSwiped: (Int) -> Unit,
    instantPayoutEnabled: Boolean,
    onInstantPayoutUpdated: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold's PaddingValues are applied to the pager's modifier, so every page is laid out
    // inside the space the scaffold leaves for its own bars and footer.
    SimpleCarouselViewPager(
        isLoading = isLoading,
        count = count,
        pagerState = state,
        onCarouselSwiped = onCarouselSwiped,
        content = { index ->
            InstantPayoutGetStartedCarouselPage(
                page = index,
                instantPayoutEnabled = instantPayoutEnabled,
                onInstantPayoutUpdated = onInstantPayoutUpdated
            )
        },
        modifier = modifier.padding(values)
    )
}
