/*
 * Writable key-value pair that is also a MutableDirtyEntity; key and value are both non-null.
 */
package com.evmemex.datastore.model

interface MutableKeyValue : MutableDirtyEntity, KeyValue
{
  override var key: String
  override var value: String
}
