/*
 * Generic DAO for Tax.Rate entries, adding no members of its own.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao

interface TaxRateDao:
    Dao<Tax.Rate, MutableTax.MutableRate>
