/*
 * Type token for ClientDao; the anonymous subclass keeps the generic type, and each read builds a
 * new token.
 */
package com.evmemex.trackedtime.appointment

 val `AppointmentEditPresenterSpecialInlinedInstanceClientDaoType`: com.github.salomonbrys.kodein.TypeReference<com.evmemex.datastore.model.ClientDao>
    get() = object : com.github.salomonbrys.kodein.TypeReference<com.evmemex.datastore.model.ClientDao>() {}
