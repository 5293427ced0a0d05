/*
 * Builds AnnotatedStrings from string resources. buildStyledString formats a resource with plain
 * arguments and then styles where each argument appears. buildComposedAnnotatedString splices
 * already styled AnnotatedStrings into numbered placeholders, in order.
 */
package com.evmemex.ftu.component

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

@Composable
fun buildStyledString (
    @StringRes resId: Int,
    vararg styledArgs: Pair<String, SpanStyle>
): AnnotatedString {
    val builder = AnnotatedString.Builder()

    val formatArgs = styledArgs
        .map { (arg) -> arg }
        .toTypedArray()
        .let { stringResource(resId, *it) }

    styledArgs.forEach { (text, style) ->
        val start = formatArgs.indexOf(text)
        val end = start + text.length

        val range = (start..end)
        val rangeIsNotOutOfBounds = range.start >= 0 && range.endInclusive <= formatArgs.length
        val targetIsNotEmpty = text.isNotEmpty()

        if (rangeIsNotOutOfBounds && targetIsNotEmpty) {
            builder.addStyle(style = style, start = start, end = end)
        }
    }

    builder.append(formatArgs)

    return builder.toAnnotatedString()
}
@Composable
fun buildComposedAnnotatedString(
    @StringRes resId: Int,
    annotatedStringArgs: Array<AnnotatedString>
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val formatArgs = stringResource(id = resId)
    var formatStringStartIndex = 0
    annotatedStringArgs.forEachIndexed { index, annotatedString ->
        val fullPlaceholder = "%${index+1}\$as"

        val indexOfPlaceholder = formatArgs.indexOf(fullPlaceholder, formatStringStartIndex)

        if (indexOfPlaceholder > -1) {
            // append text before argument
            val text = formatArgs.subSequence(formatStringStartIndex, indexOfPlaceholder).toString().let(::AnnotatedString)
            builder.append(text)

            // move cursor to next index
            formatStringStartIndex = indexOfPlaceholder + fullPlaceholder.length

            // append string argument
            builder.append(annotatedString)
        }
    }

    // Appends everything after the last matched placeholder, or the whole template if none
    // matched.
    val lastItem = formatArgs.subSequence(formatStringStartIndex, formatArgs.length).toString().let(::AnnotatedString)
    builder.append(lastItem)

    return builder.toAnnotatedString()
}
