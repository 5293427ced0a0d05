/*
 * Describes the read-only shape of an appointment: a Time entity whose content adds an optional
 * contact, optional reminders and a list of linked documents. Every nested interface and the
 * appointment itself get a companion that hands creation to EntityClassInfoEntityCreator, each
 * paired with its MutableAppointment counterpart. The appointment's companion also carries the
 * duration and linked-document limits and the setup that new appointments receive.
 */
package com.evmemex.datastore.model

import com.evmemex.Locales
import java.util.concurrent.TimeUnit

interface Appointment : Time {

    override val content: Content

    interface Content : Time.Content {

        val contact: Contact?

        val reminders: Reminders?

        val linkedDocuments: List<LinkedDocument>

        interface Contact : Entity {

            val name: String?
            val email: String?
            val phone: String?
            val address: String?
            val addressData: AddressData?

            companion object : EntityCreator<Contact, MutableAppointment.MutableContent.MutableContact> by EntityClassInfoEntityCreator(Contact::class)
        }

        interface Reminders : Entity {
            val enabled: Boolean

            companion object : EntityCreator<Reminders, MutableAppointment.MutableContent.MutableReminders> by EntityClassInfoEntityCreator(Reminders::class)
        }

        companion object : EntityCreator<Content, MutableAppointment.MutableContent> by EntityClassInfoEntityCreator(Content::class)
    }

    companion object : EntityCreator<Appointment, MutableAppointment> by EntityClassInfoEntityCreator(Appointment::class) {
        const val MAXIMUM_APPOINTMENT_DURATION_IN_DAYS = 1
        const val MAXIMUM_APPOINTMENT_LINKED_DOCUMENTS = 5
        val DEFAULT_APPOINTMENT_DURATION_IN_SECONDS: Long = TimeUnit.HOURS.toSeconds(1)
        /**
         * One day times 24 gives 24 hours, so this comes to 86,400 seconds, while the default
         * above is 3,600.
         */
        val MAXIMUM_APPOINTMENT_DURATION_IN_SECONDS: Long = TimeUnit.HOURS.toSeconds(MAXIMUM_APPOINTMENT_DURATION_IN_DAYS * 24.toLong())

        /**
         * The header cast throws if the new instance's header is not a MutableTimeHeader.
         * Reminders start disabled, and the linked-document list starts as an empty mutable list
         * rather than null.
         */
        override val initBlock: MutableAppointment.() -> Unit = {
            (header as MutableTimeHeader).type = TimeType.APPOINTMENT
            content.locale = Locales.app
            content.linkedDocuments = arrayListOf()
            content.reminders = Content.Reminders.newInstance {
                // This builds the reminders through their own creator, then casts the result to
                // the mutable type that the content field expects.
                enabled = false
            } as MutableAppointment.MutableContent.MutableReminders
        }
    }
}
