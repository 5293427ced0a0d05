/*
 * Writable appointment built on the mutable time type. Its content, contact and reminders are each
 * narrowed to mutable nested types, so the whole tree can be edited through them.
 */
package com.evmemex.datastore.model

interface MutableAppointment : Appointment, MutableTime {
    /**
     * Declared val, so the content object itself cannot be reassigned; only its fields change.
     */
    override val content: MutableContent

    interface MutableContent : Appointment.Content, MutableTime.MutableContent {
        override var linkedDocuments: List<MutableLinkedDocument>
        override var contact: MutableContact?
        override var reminders: MutableReminders?

        interface MutableContact : Appointment.Content.Contact, MutableEntity {
            override var name: String?
            override var email: String?
            override var phone: String?
            override var address: String?
            override var addressData: MutableAddressData?
        }

        interface MutableReminders : Appointment.Content.Reminders, MutableEntity {
            override var enabled: Boolean
        }
    }
}
