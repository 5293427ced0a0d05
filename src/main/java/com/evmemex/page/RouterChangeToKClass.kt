/*
 * Turns a router change into an Optional of the destination controller's Kotlin class. The
 * Optional is empty when the change has no destination controller.
 */
package com.evmemex.page

import com.bluelinelabs.conductor.Controller
import com.evmemex.controller.RouterChangeEvent
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function
import kotlin.reflect.KClass

internal object RouterChangeToKClass : Function<RouterChangeEvent, Optional<KClass<Controller>>> {
    override fun apply(event: RouterChangeEvent) = event.to?.let { controller ->
        controller.javaClass.kotlin
    }.toOptional()
}
