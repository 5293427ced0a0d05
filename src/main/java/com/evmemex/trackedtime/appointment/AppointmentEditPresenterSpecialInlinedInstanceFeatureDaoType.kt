/*
 * Type token for FeatureDao; the anonymous subclass keeps the generic type, and each read builds a
 * new token.
 */
package com.evmemex.trackedtime.appointment

 val `AppointmentEditPresenterSpecialInlinedInstanceFeatureDaoType`: com.github.salomonbrys.kodein.TypeReference<com.evmemex.datastore.model.FeatureDao>
    get() = object : com.github.salomonbrys.kodein.TypeReference<com.evmemex.datastore.model.FeatureDao>() {}
