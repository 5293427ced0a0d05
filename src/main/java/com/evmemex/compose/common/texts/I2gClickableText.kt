/*
 * Renders text in which only a middle segment is clickable. That segment carries a tagged string
 * annotation and is drawn in the clickable color. The annotated string is rebuilt on each
 * composition. On a tap, the handler looks up annotations at the tapped character offset and calls
 * onClick only for a match.
 */
package com.evmemex.compose.common.texts

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.evmemex.compose.ui.RebarTheme

@Composable
fun I2gClickableText(
    textBeforeClickable: String,
    clickableText: String,
    stringAnnotation: String,
    annotationTag: String,
    textStyle: TextStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    clickableColor: Color = RebarTheme.colors.primaryActionColor,
    textAfterClickable: String = ""
) {
    val annotatedString: AnnotatedString = buildAnnotatedString {
        if (textBeforeClickable.isNotEmpty()) {
            append(textBeforeClickable)
        }
        // The annotation spans exactly the clickable text: it opens here and closes at pop(), so
        // taps on the text before or after it find no annotation.
        pushStringAnnotation(annotationTag, stringAnnotation)
        withStyle(SpanStyle(color = clickableColor)) {
            append(clickableText)
        }
        pop()
        if (textAfterClickable.isNotEmpty()) {
            append(textAfterClickable)
        }
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle,
        onClick = remember(annotatedString, annotationTag, stringAnnotation, onClick) {
            { offset: Int ->
                annotatedString.getStringAnnotations(
                    tag = annotationTag,
                    start = offset,
                    end = offset
                ).firstOrNull()?.let { annotation ->
                    if (annotation.item == stringAnnotation) {
                        onClick()
                    }
                }
            }
        }
    )
}
