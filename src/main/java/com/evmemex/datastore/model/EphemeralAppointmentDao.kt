/*
 * Appointment DAO combined with the ephemeral DAO contracts, adding no members.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.EphemeralDao

interface EphemeralAppointmentDao : AppointmentDao, EphemeralDao,
    EphemeralGenericTimeDao<Appointment, MutableAppointment>
