/*
 * Passes only Conductor change types that are exits, push or pop.
 */
package com.evmemex.document.actions

import com.bluelinelabs.conductor.ControllerChangeType

internal val NotEnter =
    { changeType: ControllerChangeType -> !changeType.isEnter }
