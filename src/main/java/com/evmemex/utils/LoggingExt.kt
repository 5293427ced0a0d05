/*
 * Logs info through Timber at verbose level with a fixed prefix.
 */
package com.evmemex.utils

import timber.log.Timber

fun logForDatadogDashboard(info: String) = Timber.v("DDDT: $info")
