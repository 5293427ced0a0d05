package com.evmemex.trackedtime

import com.evmemex.StringInfo

/**
 * The string resource with the given format arguments, resolved when read.
 */
internal fun Int.toStringInfo(vararg args: Any): StringInfo = StringInfo(this, *args)
