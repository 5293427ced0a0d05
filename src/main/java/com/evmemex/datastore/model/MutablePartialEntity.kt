/*
 * Adds a settable partial flag to any MutableEntity.
 */
package com.evmemex.datastore.model

interface MutablePartialEntity : MutableEntity
{
  var _isPartial: Boolean
}
