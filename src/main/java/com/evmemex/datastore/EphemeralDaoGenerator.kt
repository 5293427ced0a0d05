package com.evmemex.datastore

/**
 * A class for generating ephemeral DAOs
 */
interface EphemeralDaoGenerator<ED : EphemeralDao> {

    /**
     * Creates or gets an ephemeral Dao for the [GenericDao] supplied during initialization
     * @return An ephemeral DAO
     */
    fun ephemeral(): ED
}
