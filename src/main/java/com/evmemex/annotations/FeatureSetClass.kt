/*
 * Class annotation, kept at runtime, listing involved feature classes for reflection.
 */
package com.evmemex.annotations

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureSetClass(val featuresInvolved: Array<KClass<*>>)
