/*
 * Consumers that accept intents to launch, plain or paired with an integer.
 */
package com.evmemex

import android.content.Intent
import kotlin.Pair

interface StartActivityViewModel : ViewModel {
    val startActivity: Consumer<Intent>
    val startActivityForResult: Consumer<Pair<Int, Intent>>
}
