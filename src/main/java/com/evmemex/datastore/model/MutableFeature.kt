/*
 * Writable feature entry whose underscore-prefixed name, toggle and optional payload can each be
 * reassigned.
 */
package com.evmemex.datastore.model

interface MutableFeature : MutableEntity, Feature {

    override var _name: String

    override var _toggle: Feature.Toggle

    override var _payload: String?
}
