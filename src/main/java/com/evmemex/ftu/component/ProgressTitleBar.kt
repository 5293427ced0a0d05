/*
 * Draws a title bar with a centered, single-line title and optional back and skip controls, above
 * a full-width progress line. ProgressTitleBar stacks a TopAppBar and the private
 * HorizontalProgressLine in a Column. The caller passes a new progress value at each step, and the
 * line eases toward it over 1.5 seconds. Whether back and skip can be used depends only on whether
 * their callbacks are null.
 */
package com.evmemex.ftu.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.ftu.R

/**
 * A null onBack removes the navigation icon entirely. A null onSkip keeps the skip button laid out
 * but invisible, so the actions area has the same width whether or not skip is offered.
 */
@Composable
fun ProgressTitleBar(
    title: String,
    progress: Float,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    onSkip: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RebarTheme.typography.headline6,
                )
            },
            navigationIcon = {
                if (onBack != null) {
                    // onBack is smart-cast from the null check above and handed straight to the
                    // button, so a tap calls the caller's callback.
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowLeft,
                            contentDescription = null
                        )
                    }
                }
            },
            actions = {
                // The skip button keeps its space in the bar and is only hidden when there is no skip action
                SecondaryButton(
                    text = stringResource(R.string.set_up_account_toolbar_skip),
                    onClick = onSkip ?: {},
                    modifier = Modifier
                        .padding(horizontal = RebarTheme.spacing.default, vertical = 0.dp)
                        .alpha(
                            alpha = if (onSkip != null) {
                                1f
                            } else {
                                // Alpha 0 only hides the button, and it still takes taps. With
                                // onSkip null, its onClick is the empty lambda, so such a tap does
                                // nothing.
                                0f
                            }
                        )
                )
            },
            backgroundColor = RebarTheme.colors.primaryBackgroundColor
        )

        // progress is passed through unchanged as a fraction of the line, so 0.5 fills half the
        // width.
        HorizontalProgressLine(
            progress = progress
        )
    }

}

@Composable
private fun HorizontalProgressLine(
    progress: Float,
    modifier: Modifier = Modifier
) {
    // On first composition the value starts at progress with no animation. When progress later
    // changes, for example from 0.25 to 0.5, it animates from its current value, even if an
    // earlier animation is still running.
    val animatedProgress by animateFloatAsState(
        targetValue = progress, // Final state of the progress bar
        animationSpec = tween(
            durationMillis = 1500, // Duration of the animation in milliseconds
            easing = FastOutSlowInEasing // Easing function for smooth animation
        )
    )

    // The track behind the filled part is drawn in the secondary background color.
    LinearProgressIndicator(
        progress = animatedProgress,
        modifier = modifier
            .fillMaxWidth(),
        backgroundColor = RebarTheme.colors.secondaryBackgroundColor,
    )
}
