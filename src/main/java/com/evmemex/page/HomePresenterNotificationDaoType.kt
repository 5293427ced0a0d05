/*
 * Captures the full generic NotificationDao type for Kodein lookups by type.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.NotificationDao

class HomePresenterNotificationDaoType : TypeReference<NotificationDao>()
