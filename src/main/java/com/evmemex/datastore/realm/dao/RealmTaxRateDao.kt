/*
 * Exposes the tax-rate DAO by forwarding every RealmDaoUtils member, through Kotlin interface
 * delegation, to the injected realmDaoUtils instance.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.model.Tax
import com.evmemex.datastore.model.TaxRateDao
import com.evmemex.datastore.realm.entity.RealmTaxRate

class RealmTaxRateDao(
    realmDaoUtils: RealmDaoUtils<Tax.Rate, MutableTax.MutableRate, RealmTaxRate>
) : RealmDaoUtils<Tax.Rate, MutableTax.MutableRate, RealmTaxRate> by realmDaoUtils, TaxRateDao
