/*
 * Writable document snippet: the three snippet fields become vars, alongside the mutable server,
 * deletable and dirty contracts. It is the element type of JobsDataMutable estimates and invoices.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.MutableDeletableEntity
import com.evmemex.datastore.model.MutableDirtyEntity
import com.evmemex.datastore.model.MutableServerEntity

interface JobsPortalDocumentSnippetMutable :
  MutableServerEntity,
  MutableDeletableEntity,
  MutableDirtyEntity,
JobsPortalDocumentSnippet {

  override var documentNumber: String
  override var localDocumentId: String
  override var modifiedDate: DateTimeZoneLess

}
