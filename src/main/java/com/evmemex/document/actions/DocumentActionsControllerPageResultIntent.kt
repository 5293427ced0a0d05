/*
 * Maps an activity result to its Intent data Uri and ignores both integer codes.
 */
package com.evmemex.document.actions

import android.content.Intent

internal val DocumentActionsControllerPageResultIntent: (Int, Int, Intent?) -> Any? = { _, _, data ->
    data?.getData()
}
