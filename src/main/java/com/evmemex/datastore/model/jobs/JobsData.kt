/*
 * Read-only shape of a job record that is an Entity and also a server, dirty and deletable entity.
 * It holds client and scheduling fields plus its locations, notes, estimates, invoices,
 * attachments and contacts. The nested JobAddress and JobNotes are plain entities whose companions
 * create their mutable forms through EntityClassInfoEntityCreator.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.EntityClassInfoEntityCreator
import com.evmemex.datastore.model.EntityCreator
import com.evmemex.datastore.model.ServerEntity
import java.util.Date

interface JobsData :
  Entity,
  ServerEntity,
  DirtyEntity,
  DeletableEntity {
  companion object : EntityCreator<JobsData, JobsDataMutable> by EntityClassInfoEntityCreator(JobsData::class)

  val accountId: String
  val anticipatedEndDate: DateTimeZoneLess?
  val anticipatedStartDate: DateTimeZoneLess?
  val clientId: String
  val clientName: String
  val createdAt: Date
  val description: String
  /**
   * Kept as a nullable String, unlike the Date and DateTimeZoneLess timestamps around it.
   */
  val invitationSentAt: String?
  val locations: List<JobAddress>
  val name: String
  val number: String
  val publicUrl: String
  val updatedAt: Date

  val notes: JobNotes?

  val estimates: List<out JobsPortalDocumentSnippet>
  val invoices: List<out JobsPortalDocumentSnippet>
  val attachments: List<out JobPortalFileAttachments>
  val contacts: List<out JobsContactData>

  interface JobAddress : Entity {
    companion object : EntityCreator<JobAddress, JobsDataMutable.JobAddressMutable> by
    EntityClassInfoEntityCreator(JobAddress::class)

    val address: String
  }

  interface JobNotes : Entity {
    companion object : EntityCreator<JobNotes, JobsDataMutable.JobNotesMutable> by
    EntityClassInfoEntityCreator(JobNotes::class)

    val content: String
    val lastUpdated: DateTimeZoneLess?
  }
}
