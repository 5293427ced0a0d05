/*
 * Narrows ResponseMetadata into a writable form, making etag, xCachedKeys and path reassignable.
 */
package com.evmemex.datastore.model

interface MutableResponseMetadata : ResponseMetadata, MutableEntity
{
    override var etag: String?
    override var xCachedKeys: String?
    override var path: String
}
