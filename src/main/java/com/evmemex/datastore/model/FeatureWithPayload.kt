/*
 * Wraps a Feature, delegating all its members, and adds a typed payload.
 */
package com.evmemex.datastore.model

class FeatureWithPayload<out P : Any>(
    feature: Feature,
    val payload: P
) : Feature by feature
