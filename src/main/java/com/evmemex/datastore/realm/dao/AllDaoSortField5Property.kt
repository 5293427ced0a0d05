/*
 * Holds the RealmClientContent billingName reference; this is the same reference as
 * allDaoSortField2Property.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClientContent

internal val allDaoSortField5Property = RealmClientContent::billingName
