/*
 * Tracks the employee-count selection with the chosen value attached, then saves that value into
 * company info through the update strategy.
 */
package com.evmemex.settings

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal class NumOfEmployeesSelected(private val listLambda: BindSettingsList) : (String) -> Unit {
    override fun invoke(employees: String) {
        listLambda.presenter.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.SELECT_NUM_EMPLOYEES)
        ) {
            put(InputIdentifier.ExtraData.NUM_OF_EMPLOYEES.trackingValue, employees)
        }

        // The tracking call comes before the save and does not depend on the save's outcome.
        listLambda.presenter.updateStrategy.mutateCompanyInfo {
            numOfEmployees = employees
        }.asyncSubscribe()
    }
}
