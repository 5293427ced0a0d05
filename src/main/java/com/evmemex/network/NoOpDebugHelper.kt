/*
 * DebugHelper that supplies no Conductor controller: debugController is always null.
 */
package com.evmemex.network

import com.bluelinelabs.conductor.Controller

class NoOpDebugHelper : DebugHelper {
    override val debugController: Controller? = null
}
