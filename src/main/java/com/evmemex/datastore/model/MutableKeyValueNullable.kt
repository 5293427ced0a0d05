/*
 * Writable key-value pair in which both key and value may be null.
 */
package com.evmemex.datastore.model

interface MutableKeyValueNullable : MutableEntity, KeyValueNullable
{
  override var value: String?
  override var key: String?
}
