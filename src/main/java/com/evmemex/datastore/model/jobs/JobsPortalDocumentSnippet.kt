/*
 * Summary entry used for a job's estimates and invoices lists, holding a document number, local
 * document id and modified date. It is tracked as a server, deletable and dirty entity, and its
 * companion delegates creation to EntityClassInfoEntityCreator.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.datastore.model.EntityClassInfoEntityCreator
import com.evmemex.datastore.model.EntityCreator
import com.evmemex.datastore.model.ServerEntity

interface JobsPortalDocumentSnippet :
  ServerEntity,
  DeletableEntity,
  DirtyEntity {
  companion object : EntityCreator<JobsPortalDocumentSnippet, JobsPortalDocumentSnippetMutable>
  by EntityClassInfoEntityCreator(JobsPortalDocumentSnippet::class)

  val documentNumber: String
  val localDocumentId: String
  val modifiedDate: DateTimeZoneLess
}
