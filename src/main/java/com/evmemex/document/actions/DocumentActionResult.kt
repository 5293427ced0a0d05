/*
 * Holds a page result string together with a flag for moving forward.
 */
package com.evmemex.document.actions

import com.evmemex.uipattern.PageResultData

data class DocumentActionResult(val forward: Boolean, override val value: String) : PageResultData
