/*
 * Draws a row with a check icon, tinted in the theme's primary action colour, followed by the
 * given text. The two are spaced by half the theme spacing and centred vertically.
 */
package com.evmemex.ftu.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

import com.evmemex.compose.ui.RebarTheme
import com.evmemex.ftu.R

@Composable
fun CheckboxTextRow(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = RebarTheme.typography.body1
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(RebarTheme.spacing.half),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services skip the icon, so only the text
        // is read.
        Icon(
            painter = painterResource(R.drawable.ic_check_black_24dp),
            contentDescription = null,
            tint = RebarTheme.colors.primaryActionColor
        )

        Text(
            text = text,
            style = textStyle
        )
    }
}
