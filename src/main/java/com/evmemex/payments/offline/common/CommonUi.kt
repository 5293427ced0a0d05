/*
 * Reusable Compose pieces for the offline payments screens: a full-width section heading that
 * hosts a view-based label, a top bar with a back icon and an optional text action, and a loading
 * dialog. None of them holds state. Callers pass in text and callbacks, and colors, spacing and
 * sizes come from RebarTheme.
 */
package com.evmemex.payments.offline.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.payments.offline.R
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData

/**
 * Wraps a classic View in Compose. The factory builds StaticSectionLabel once from the context.
 * The update block runs again on recomposition and pushes the current title through onData, so a
 * changed title reaches the existing view.
 */
@Composable
fun SectionTitle(title: String) {
    AndroidView(
        factory = { StaticSectionLabel(it) },
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = RebarTheme.spacing.half, vertical = 0.dp),
        update = { it.onData(StaticSectionLabelData(title)) })
}

@Composable
fun Toolbar(
    titleText: String,
    contentDescription: String,
    backImage: ImageVector,
    onBackPressed: () -> Unit,
    enabled: Boolean = true,
    actionText: String? = null,
    onSavePressed: (() -> Unit)? = null,
) {
    // systemBarsPadding keeps the bar clear of the system bars. The title is cut to one line, and
    // longer text ends in an ellipsis.
    TopAppBar(
        title = {
            Text(
                text = titleText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = Modifier.systemBarsPadding(),
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(
                    imageVector = backImage,
                    contentDescription = contentDescription,
                    tint = RebarTheme.colors.primaryActionColor
                )
            }
        },
        actions = {
            if (onSavePressed != null && actionText != null) {
                // Shown only when both onSavePressed and actionText are non-null; if either is
                // null, the actions slot stays empty. When enabled is false, clicks are off and
                // the button is dimmed to ContentAlpha.disabled. Otherwise it draws at full
                // opacity.
                TextButton(
                    onClick = onSavePressed,
                    modifier = Modifier.alpha(if (enabled) 1f else ContentAlpha.disabled),
                    enabled = enabled
                ) {
                    Text(
                        text = actionText,
                        style = RebarTheme.typography.body1
                    )
                }
            }
        },
        backgroundColor = RebarTheme.colors.primaryBackgroundColor,
        elevation = RebarTheme.dimens.toolbarElevation
    )
}

/**
 * The default title is read from string resources during composition, so it follows the current
 * locale.
 */
@Composable
fun ProgressLoadingDialog(title: String = stringResource(R.string.dialog_title_loading)) {
    RebarTheme {
        ProgressDialog(title, false, false, {})
    }
}
