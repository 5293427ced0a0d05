/*
 * Defines Compose building blocks that stack a title over an optional subtitle, with variants that
 * add a leading icon or a trailing button. RowTitleSubtitle is the shared text column:
 * RowTitleSubtitleWithIcon puts it in a Row beside an icon, and RowIconTitleSubtitleLink places it
 * in a ConstraintLayout with an icon and a SecondaryButton. ScreenTitleSubtitle instead routes
 * CharSequence text through MaybeAnnotatedText, so annotated spans are kept and a null subtitle
 * draws nothing.
 */
package com.evmemex.ftu.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.ui.RebarTheme

/**
 * Lays out three referenced children: the icon beside the text block, and the button under the
 * text block. The icon follows the block's vertical centre, and both the text and the button start
 * where the icon ends.
 */
@Composable
internal fun RowIconTitleSubtitleLink(
    title: String,
    subtitle: String,
    @DrawableRes iconId: Int,
    iconTint: Color,
    linkText: String,
    linkAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        val (icon, titleSubtitle, link) = createRefs()
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.padding(end = RebarTheme.spacing.default).constrainAs(icon) {
                // The icon gets only a vertical link and no horizontal one, so the text block's
                // start.linkTo(icon.end) decides how far the text is indented.
                centerVerticallyTo(titleSubtitle)
            },
            tint = iconTint
        )

        val spacing = RebarTheme.spacing.half
        RowTitleSubtitle(
            title = title,
            subtitle = subtitle,
            modifier = Modifier.padding(end = RebarTheme.spacing.default).constrainAs(titleSubtitle) {
                start.linkTo(icon.end)
            },
            titleStyle = RebarTheme.typography.subtitle1Bold,
            subtitleStyle = RebarTheme.typography.body1,
            spacing = spacing,
        )

        SecondaryButton(
            text = linkText,
            onClick = linkAction,
            modifier = Modifier.constrainAs(link) {
                // The button lines up with the text's start, not the icon's, so it sits under the
                // title and the icon column stays empty beside it.
                start.linkTo(titleSubtitle.start)
                top.linkTo(titleSubtitle.bottom)
            }
        )
    }
}

/**
 * Arrangement.spacedBy puts the gap only between children that are drawn, so a null subtitle
 * leaves no trailing gap under the title.
 */
@Composable
fun ScreenTitleSubtitle(
    title: CharSequence,
    modifier: Modifier = Modifier,
    subtitle: CharSequence? = null,
    spacing: Dp = RebarTheme.spacing.half,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title gets the extra quarter top padding; the subtitle relies on the column
        // spacing alone.
        MaybeAnnotatedText(
            modifier = Modifier.padding(top = RebarTheme.spacing.quarter),
            text = title,
            textStyle = RebarTheme.typography.headline5
        )

        MaybeAnnotatedText(text = subtitle, textStyle = RebarTheme.typography.body1)
    }
}

@Composable
fun RowTitleSubtitle(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    titleStyle: TextStyle = RebarTheme.typography.body1,
    subtitleStyle: TextStyle = RebarTheme.typography.body2,
    spacing: Dp = 0.dp
) {
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacing is bottom padding on the title itself, so it stays under the title even when
        // subtitle is null.
        Text(modifier = Modifier.padding(bottom = spacing), text = title, style = titleStyle)
        if (subtitle != null) {
            // The copy keeps the caller's subtitleStyle but always replaces its colour with the
            // theme's secondary text colour.
            Text(
                text = subtitle,
                style = subtitleStyle.copy(
                    color = RebarTheme.colors.secondaryTextColor
                )
            )
        }
    }
}

@Composable
fun RowTitleSubtitleWithIcon(
    title: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    iconTint: Color = RebarTheme.colors.primaryActionColor,
    subtitle: String? = null,
    titleStyle: TextStyle = RebarTheme.typography.body1,
    subtitleStyle: TextStyle = RebarTheme.typography.body2,
    spacing: Dp = 0.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            tint = iconTint
        )

        // The vertical padding sets the row's minimum height around the text, and the start
        // padding is the gap between the icon and the text.
        RowTitleSubtitle(
            modifier = Modifier
                .padding(vertical = RebarTheme.spacing.threeQuarter)
                .padding(start = RebarTheme.spacing.default),
            title = title,
            titleStyle = titleStyle,
            subtitle = subtitle,
            subtitleStyle = subtitleStyle,
            spacing = spacing
        )
    }
}


/**
 * Picks the Text overload by runtime type: AnnotatedString keeps its spans, String is passed as
 * is, any other CharSequence is flattened with toString(), and null draws nothing.
 */
@Composable
fun MaybeAnnotatedText(
    text: CharSequence?,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    when (text) {
        null -> {}
        is AnnotatedString -> Text(
            modifier = modifier,
            text = text,
            style = textStyle
        )
        is String -> Text(
            modifier = modifier,
            text = text,
            style = textStyle
        )
        else -> Text(
            modifier = modifier,
            text = text.toString(),
            style = textStyle
        )
    }
}
