/*
 * Maps entity model types to the screens that show them, in two ways: by class, to a list screen
 * controller, and by instance, to a view screen reached by running a deep link. Both are
 * exhaustive `when` dispatches that throw IllegalArgumentException for any type they don't cover,
 * so adding a new entity type means extending each branch list.
 */
package com.evmemex.navigation

import com.evmemex.client.ClientList
import com.evmemex.client.ClientProfileDeepLinkHandler
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.document.DocumentActionsDeepLinkHandler
import com.evmemex.document.DocumentList
import com.evmemex.expenses.ExpenseDeepLinkHandler
import com.evmemex.expenses.ExpensesList
import com.evmemex.page.ProductDeepLinkHandler
import com.evmemex.page.ProductList
import com.evmemex.trackedtime.TimeDeepLinkHandler
import com.evmemex.trackedtime.TrackedTimeList
import com.evmemex.trackedtime.appointment.AppointmentSchedulePage
import com.evmemex.trackedtime.isAppointment
import com.evmemex.trackedtime.isTrackedTime
import kotlin.reflect.KClass

/**
 * The class is matched by equality, not by subtype, so only these exact classes resolve; the
 * Appointment screen ignores `searchQuery` entirely. Any other class throws instead of falling
 * back to a default list.
 */
fun <T : Entity> KClass<T>.listScreenController(searchQuery: String): BaseController<*> {
    return when (this) {
        Invoice::class -> DocumentList.Controller.createForInvoices(initialQuery = searchQuery)
        Estimate::class -> DocumentList.Controller.createForEstimates(initialQuery = searchQuery)
        PurchaseOrder::class -> DocumentList.Controller.createForPurchaseOrders(searchQuery)
        CreditMemo::class -> DocumentList.Controller.createForCreditMemos(searchQuery)
        Client::class -> ClientList.Controller.create(searchQuery, false)
        Product::class -> ProductList.Controller.create(searchQuery)
        Expense::class -> ExpensesList.Controller.create(searchQuery, false)
        TrackedTime::class -> TrackedTimeList.Controller.create(searchQuery)
        Appointment::class -> AppointmentSchedulePage.Controller.create()
        else -> throw IllegalArgumentException("Entity is not mappable to any list screen: $this")
    }
}

/**
 * Dispatch is on the runtime type, in branch order. Every branch except Document uses
 * `serverId!!`, so those entities must have a server id or this throws a NullPointerException.
 * Document passes its own `header.type` so one handler can serve every document kind.
 */
fun Entity.openViewScreen() {
    return when (this) {
        is Document -> DocumentActionsDeepLinkHandler.deeplinkForView(
            header.type,
            this.serverId
        ).executeAction()
        is Client -> ClientProfileDeepLinkHandler.deeplinkForView(serverId!!).executeAction()
        is Product -> ProductDeepLinkHandler.deeplinkForView(serverId!!).executeAction()
        is Expense -> ExpenseDeepLinkHandler.deeplinkForView(serverId!!).executeAction()
        is Time -> when {
            // Tracked time is tested before appointment, so a Time for which both flags hold opens
            // the tracked-time screen; a Time that matches neither throws.
            isTrackedTime -> TimeDeepLinkHandler.createDeeplinkForTrackedTime(serverId!!)
                .executeAction()
            isAppointment -> TimeDeepLinkHandler.createDeeplinkForAppointment(serverId!!)
                .executeAction()
            else -> throw IllegalArgumentException("Time type is not recognised ${this.header.type}")
        }
        else -> throw IllegalArgumentException("Entity is not mappable to any edit screen: $this")
    }
}
