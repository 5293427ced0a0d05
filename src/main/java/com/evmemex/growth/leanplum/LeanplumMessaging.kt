/*
 * Base for a custom message template. Subclasses supply a name, kind, arguments and responder, and
 * register() passes them to Leanplum.defineAction. Each incoming action is logged by message id,
 * and the responder's Boolean is returned as the callback result.
 */
package com.evmemex.growth.leanplum

import com.evmemex.messaging.CustomMessaging
import com.leanplum.ActionArgs
import com.leanplum.ActionContext
import com.leanplum.Leanplum
import com.leanplum.callbacks.ActionCallback
import timber.log.Timber

abstract class LeanplumMessaging: CustomMessaging {
    abstract val name: String
    abstract val kind: Int
    abstract val args: ActionArgs
    abstract val responder: (ActionContext) -> Boolean

    override fun register() {
        Leanplum.defineAction(name, kind, args, object : ActionCallback() {
            override fun onResponse(context: ActionContext): Boolean {
                Timber.v("[LEANPLUM] Received message: ${context.messageId}")
                return responder(context)
            }
        })
    }

    /**
     * Turns the literal "[NULL]" placeholder into a Kotlin null and returns every other string
     * unchanged.
     */
    fun String.leanplumNullCheck(): String? {
        return if (this == "[NULL]") null else this
    }
}
