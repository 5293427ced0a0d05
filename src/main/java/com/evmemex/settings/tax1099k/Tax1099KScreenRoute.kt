package com.evmemex.settings.tax1099k

import androidx.compose.runtime.Composable
import com.evmemex.compose.navigation.foundations.ComposeNavParams

/**
 * The 1099-K destination takes no arguments; the screen builds its own view model.
 */
@Composable
fun Tax1099KScreenRoute(params: ComposeNavParams) {
    Tax1099KScreen()
}
