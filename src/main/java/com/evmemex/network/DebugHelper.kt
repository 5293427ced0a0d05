package com.evmemex.network

import com.bluelinelabs.conductor.Controller

/**
 * Implementers supply one Conductor Controller; the interface asks nothing else of them.
 */
interface DebugHelper {

    val debugController: Controller?
}
