/*
 * Renders a read-only preview of the email body: an optional template paragraph and an optional
 * invoice-link line. Each is drawn only when its argument is non-null and is followed by a larger
 * spacer. AddLinks puts the label and the link in one annotated Text, so they wrap together while
 * keeping different colors.
 */
package com.evmemex.clientcomms.composer

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.evmemex.clientcomms.R
import com.evmemex.compose.ui.RebarTheme

@Composable
fun BodyTemplate(templateText: String?, invoiceLink: String?) {
    Column(modifier = Modifier.padding(RebarTheme.spacing.default)) {

        // Drawn even when both arguments are null, so the column always has this top gap.
        Spacer(modifier = Modifier.size(RebarTheme.spacing.half))

        templateText?.let {
            Text(
                text = it,
                color = RebarTheme.colors.primaryTextColor,
                style = RebarTheme.typography.body1
            )

            Spacer(modifier = Modifier.size(RebarTheme.spacing.plusHalf))
        }

        invoiceLink?.let {
            AddLinks(R.string.composer_to_view_invoice, it)

            Spacer(modifier = Modifier.size(RebarTheme.spacing.plusHalf))
        }
    }
}

@Composable
fun AddLinks(@StringRes textRes: Int, link: String) {
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = RebarTheme.colors.primaryTextColor)) {
                append(stringResource(textRes))
            }
            // Separates label and link, so label L and link U render as "L U".
            append(" ")
            withStyle(SpanStyle(color = RebarTheme.colors.primaryActionColor)) {
                // The link is marked only by color. No click handling is attached here.
                append(link)
            }
        },
        style = RebarTheme.typography.body1
    )
}
