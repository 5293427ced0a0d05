/*
 * Turns a home action, together with optional tracked-time service data, into the controller to
 * open and the button identifier to track. The tracked-time target depends on that data: when
 * toNullable gives null, a create screen is built; otherwise a list screen is built. Every other
 * action type maps to a newly created controller, and the nullable argument is passed as null
 * where a create method takes one.
 */
package com.evmemex.page

import com.evmemex.client.EditClient
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.DocumentType
import com.evmemex.document.edit.EditDocument
import com.evmemex.expenses.EditExpense
import com.evmemex.rx.Optional
import com.evmemex.trackedtime.TrackedTimeBus
import com.evmemex.trackedtime.TrackedTimeCreate
import com.evmemex.trackedtime.TrackedTimeList
import com.evmemex.trackedtime.appointment.AppointmentCreate
import com.evmemex.tracking.InputIdentifier
import io.reactivex.functions.Function
import kotlin.Pair

private object HomeActionControllerMapper : Function<Pair<Home.Action, Optional<TrackedTimeBus.Data.ServiceData?>>,
    Pair<BaseController<*>, InputIdentifier.Button>> {
  override fun apply(pair: Pair<Home.Action, Optional<TrackedTimeBus.Data.ServiceData?>>): Pair<BaseController<*>, InputIdentifier.Button> {
    val action = pair.first
    // This is built before the when runs, for every action, even though only TRACKED_TIME uses it.
    val trackedTimeController = if (pair.second.toNullable() == null) {
      TrackedTimeCreate.Controller.create()
    } else {
      TrackedTimeList.Controller.create()
    }
    // The when is an expression with no else branch, so it must cover each ActionType, and any new
    // type has to be mapped here or the code will not compile.
    return when(action.type) {
      // Invoices and estimates share the document editor and differ only in the DocumentType
      // passed.
      Home.Action.ActionType.INVOICE -> EditDocument
          .Controller.create(null, DocumentType.INVOICE) to
          InputIdentifier.Button.CREATE_INVOICE
      Home.Action.ActionType.ESTIMATE -> EditDocument
          .Controller.create(null, DocumentType.ESTIMATE) to
          InputIdentifier.Button.CREATE_ESTIMATE
      Home.Action.ActionType.CLIENT -> EditClient.Controller.create(null) to
          InputIdentifier.Button.CREATE_CLIENT
      Home.Action.ActionType.EXPENSE -> EditExpense.Controller.create(null) to
          InputIdentifier.Button.CREATE_EXPENSE
      Home.Action.ActionType.TRACKED_TIME -> trackedTimeController to
          InputIdentifier.Button.CREATE_TRACKED_TIME
      Home.Action.ActionType.APPOINTMENT -> AppointmentCreate.Controller.create() to
          InputIdentifier.Button.CREATE_APPOINTMENT
    }
  }
}
