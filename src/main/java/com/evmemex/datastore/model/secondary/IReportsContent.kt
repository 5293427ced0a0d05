/*
 * Base for the report content kinds, exposing the content type and a nullable Long group.
 */
package com.evmemex.datastore.model.secondary

import com.evmemex.datastore.model.ReportsEntity

interface IReportsContent {
    val contentType: ReportsEntity.ReportsContent.ContentType
    val group: Long?
}
