/*
 * Generic data access for key-value entities, with no extra queries.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao

interface KeyValueDao : Dao<KeyValue, MutableKeyValue>
