/*
 * Stores the etag and xCachedKeys values recorded for a request path.
 */
package com.evmemex.datastore.model

interface ResponseMetadata : Entity {
  val path: String?
  val etag: String?
  val xCachedKeys: String?

  companion object : EntityCreator<ResponseMetadata, MutableResponseMetadata> by
  entityClassInfoEntityCreator(init = null)
}
