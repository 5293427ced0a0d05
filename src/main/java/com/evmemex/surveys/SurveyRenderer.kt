/*
 * Pushes a survey view state into the controller's data binding, then checks the radio buttons
 * that match the saved answers. It sets the view state and the single-row picker lists, whose
 * label mappings read from that same state, so each picker shows the chosen industry or
 * sub-industries. Each answer is compared with known tracking values and the matching button is
 * checked; an absent answer leaves its buttons untouched.
 */
package com.evmemex.surveys

import com.evmemex.rx.None
import com.evmemex.tracking.InputIdentifier
import com.evmemex.widget.ItemMappingArrayAdapter

class SurveyRenderer (
        private val viewModel: PostPurchaseSurveyControllerViewModel
) : (PostPurchaseSurvey.ViewState) -> Unit {

    override fun invoke(viewState: PostPurchaseSurvey.ViewState) {
        viewModel.controller.dataBinding.viewState = viewState
        // A one-element list holding None gives the adapter a single row; its text comes from the
        // mapping, not from the element.
        viewModel.controller.dataBinding.industryList = listOf(None)
        viewModel.controller.dataBinding.industryMappingFunction = ItemMappingArrayAdapter.Mapping(IndustryLabelMapping(viewState))
        viewModel.controller.dataBinding.subIndustryList = listOf(None)
        viewModel.controller.dataBinding.subIndustryMappingFunction = ItemMappingArrayAdapter.Mapping(SubIndustryLabelMapping(viewState))

        // A years answer that matches no known value maps to null, and the safe call then checks
        // nothing.
        viewState.yearsInBusiness?.let {
            when (it) {
                InputIdentifier.Radio.YEARS_IN_BUSINESS_ZERO_ONE.trackingValue -> viewModel.controller.dataBinding.radioYearsOpt1
                InputIdentifier.Radio.YEARS_IN_BUSINESS_ONE_THREE.trackingValue -> viewModel.controller.dataBinding.radioYearsOpt2
                InputIdentifier.Radio.YEARS_IN_BUSINESS_THREE_FIVE.trackingValue -> viewModel.controller.dataBinding.radioYearsOpt3
                InputIdentifier.Radio.YEARS_IN_BUSINESS_FIVE_PLUS.trackingValue -> viewModel.controller.dataBinding.radioYearsOpt4
                else -> null
            }?.isChecked = true
        }

        // Only ZERO selects the first button, so every other value, such as one chosen in the
        // dialog, checks the second button.
        viewState.employeeCount?.let {
            (if (it == InputIdentifier.Radio.ZERO.trackingValue) {
                viewModel.controller.dataBinding.radioNumOfEmployeeOpt1
            } else {
                viewModel.controller.dataBinding.radioNumOfEmployeeOpt2
            }).isChecked = true
        }

        // Priority works the same way: an unknown value checks nothing.
        viewState.priority?.let {
            when (it) {
                InputIdentifier.Radio.POST_PURCHASE_PRIORITY_SAVE_TIME.trackingValue -> viewModel.controller.dataBinding.radioPrioritiesOpt1
                InputIdentifier.Radio.POST_PURCHASE_PRIORITY_STAY_ORGANISED.trackingValue -> viewModel.controller.dataBinding.radioPrioritiesOpt2
                InputIdentifier.Radio.POST_PURCHASE_PRIORITY_GET_PAID_FASTER.trackingValue -> viewModel.controller.dataBinding.radioPrioritiesOpt3
                InputIdentifier.Radio.POST_PURCHASE_PRIORITY_WIN_MORE_BUSINESS.trackingValue -> viewModel.controller.dataBinding.radioPrioritiesOpt4
                else -> null
            }?.isChecked = true
        }
    }
}
