/*
 * Collects each client's customerEmail in list order and drops null emails, the same as
 * ClientEmailsAsync.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Client

internal object ClientEmailsSync : (List<Client>) -> List<String> {
  override fun invoke(clients: List<Client>): List<String> {
    return clients.mapNotNull { it.customerEmail }
  }
}
