/*
 * Predicate that passes only controller events equal to ControllerEvent.ATTACH.
 */
package com.evmemex.notifications

import com.evmemex.controller.ControllerEvent

internal val isAttachEvent: (ControllerEvent) -> Boolean = { it == ControllerEvent.ATTACH }
