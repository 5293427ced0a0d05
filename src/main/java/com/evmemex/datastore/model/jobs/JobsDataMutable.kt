/*
 * Writable job record. Scalar fields become vars, while the collections stay vals exposed as
 * MutableLists, so callers edit their contents rather than swapping the lists. notes becomes a var
 * narrowed to the mutable notes type.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.MutableDeletableEntity
import com.evmemex.datastore.model.MutableDirtyEntity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.model.MutableServerEntity
import java.util.Date

interface JobsDataMutable :
  JobsData,
  MutableServerEntity,
  MutableDirtyEntity,
  MutableDeletableEntity,
  MutableEntity {

  override var accountId: String
  override var anticipatedEndDate: DateTimeZoneLess?
  override var anticipatedStartDate: DateTimeZoneLess?
  override var clientId: String
  override var clientName: String
  override var createdAt: Date
  override var description: String
  override var invitationSentAt: String?
  override val locations: MutableList<JobsData.JobAddress>
  override var name: String
  override var number: String
  override var publicUrl: String
  override var updatedAt: Date

  /**
   * Narrowed to JobNotesMutable and still nullable.
   */
  override var notes: JobNotesMutable?
  override val estimates: MutableList<JobsPortalDocumentSnippetMutable>
  override val invoices: MutableList<JobsPortalDocumentSnippetMutable>

  override val attachments: MutableList<JobPortalFileAttachmentsMutable>
  /**
   * Element type stays JobsContactData, not JobsContactDataMutable.
   */
  override val contacts: MutableList<JobsContactData>

  /**
   * Writable forms that the JobAddress and JobNotes companions produce as their mutable type.
   */
  interface JobAddressMutable : JobsData.JobAddress, MutableEntity {
    override var address: String
  }

  interface JobNotesMutable : JobsData.JobNotes, MutableEntity {
    override var content: String
    override var lastUpdated: DateTimeZoneLess?
  }
}
