/*
 * Shows the welcome step of account setup. The layout has a full-width header image, then a
 * scrolling middle section with a title, a two-part subtitle and three step rows, then a primary
 * button at the bottom. WelcomeScreen gets a WelcomeViewModel and hands its tracking methods to
 * the lifecycle helper. It also wraps the button click so that the tap is recorded on the model
 * before onNext runs. WelcomeScreenContent and the smaller composables hold no state and only lay
 * out text and resources.
 */
package com.evmemex.ftu.pages.setupaccount.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.R
import com.evmemex.ftu.component.CheckboxTextRow

@Composable
fun WelcomeScreen(onNext: () -> Unit) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same model instead of creating a new one.
    val model = viewModel<WelcomeViewModel>()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Passes method references rather than calling them here, so tracking is driven by start and
    // resume events of the current lifecycle owner and not by recomposition.
    LifecycleEventsHelper(
        lifecycleOwner = lifecycleOwner,
        onResume = model::trackScreenView,
        onStart = model::trackPresented,
    )
    
    // The tap is tracked before onNext is invoked, so it is recorded even if onNext moves away
    // from this screen.
    WelcomeScreenContent(
        onPrimaryButtonClick ={
            model.trackButtonTapped()
            onNext.invoke()
        }
    )
}

@Composable
internal fun WelcomeScreenContent(
    onPrimaryButtonClick: () -> Unit,
) {
    // Children stack top to bottom: image, scrolling list, button. The bottom padding keeps the
    // button off the screen edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RebarTheme.colors.primaryBackgroundColor)
            .padding(bottom = RebarTheme.spacing.default),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // FillWidth scales the image to the full width and keeps its aspect ratio, so its height
        // follows the screen width.
        Image(
            painter = painterResource(id = R.drawable.ic_welcome_background),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        // weight(1f) gives the list only the height left over after the image and the button. Only
        // the middle section scrolls, and the button stays visible.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = RebarTheme.spacing.default),
            contentPadding = PaddingValues(
                top = RebarTheme.spacing.double,
                bottom = RebarTheme.spacing.default,
            ),
            verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.double),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                WelcomeTitle()
            }
            item {
                WelcomeSubtitle()
            }
            item {
                WelcomeStepsColumn()
            }
        }

        // The label and the click handler are passed by position, in that order.
        BottomPrimaryButton(
            stringResource(id = R.string.onboarding_welcome_button_primary),
            onPrimaryButtonClick,
            modifier = Modifier.padding(horizontal = RebarTheme.spacing.default),
        )
    }
}

@Composable
internal fun WelcomeTitle(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id = R.string.onboarding_welcome_title),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = RebarTheme.typography.headline4,
    )
}

@Composable
internal fun WelcomeSubtitle(modifier: Modifier = Modifier) {
    // The subtitle is two stacked, centred Texts. Only the first uses Medium weight.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.onboarding_welcome_subtitle1),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.body1,
        )
        Text(
            text = stringResource(id = R.string.onboarding_welcome_subtitle2),
            textAlign = TextAlign.Center,
            style = RebarTheme.typography.body1,
        )
    }
}

@Composable
internal fun WelcomeStepsColumn(modifier: Modifier = Modifier) {
    // Step rows are start-aligned, unlike the centred title and subtitle, and are spaced by the
    // default spacing.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.default),
        horizontalAlignment = Alignment.Start
    ) {
        CheckboxTextRow(text = stringResource(id = R.string.onboarding_welcome_step1))
        CheckboxTextRow(text = stringResource(id = R.string.onboarding_welcome_step2))
        CheckboxTextRow(text = stringResource(id = R.string.onboarding_welcome_step3))
    }
}
