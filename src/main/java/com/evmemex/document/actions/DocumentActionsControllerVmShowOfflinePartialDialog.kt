/*
 * Takes the offline partial dialog flag; the lambda body is empty.
 */
package com.evmemex.document.actions

internal val DocumentActionsControllerVmShowOfflinePartialDialog: (Boolean) -> Unit = {
}
