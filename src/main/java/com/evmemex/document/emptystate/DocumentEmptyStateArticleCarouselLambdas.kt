/*
 * Holds the content of the carousel's read-more button as a composable lambda in an object, so one
 * instance is reused. Its RowScope receiver means it can run only inside a Row-scoped slot, such
 * as a button's content.
 */
package com.evmemex.document.emptystate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.invoice2goplus.R

object DocumentEmptyStateArticleCarouselLambdas {
    // Label of the article carousel's "read more" button.
    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.structured_reviews_cells_readmore),
            color = RebarTheme.colors.primaryActionColor,
            textAlign = TextAlign.Center,
        )
    }
}
