/*
 * Abstracts an optional Activity and launching intents for a result with a request code.
 */
package com.evmemex.compose.navigation

import android.app.Activity
import android.content.Intent

interface ComposeActivityStarter {
    fun getActivity(): Activity?
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
