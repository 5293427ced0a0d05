package com.evmemex.datastore.realm.dao

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable

/**
 * (JobsDataMutable) -> Unit delegate to write the notes section to the data model
 * @param noteValue String notes value
 */
class InsertNotesLambda(private val noteValue: String) : (JobsDataMutable) -> Unit {
    override fun invoke(mutate: JobsDataMutable) {
        // Existing notes are reused and a new instance is made only when none exist. The timestamp
        // refreshes even for unchanged content.
        val newNotes = mutate.notes ?: JobsData.JobNotes.newInstance() as JobsDataMutable.JobNotesMutable
        newNotes.content = noteValue
        newNotes.lastUpdated = DateTimeZoneLess()
        mutate.notes = newNotes
    }
}
