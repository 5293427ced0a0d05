/*
 * Class annotation, kept at runtime, carrying one identifer string for reflection.
 */
package com.evmemex.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureClass(val identifer: String)
