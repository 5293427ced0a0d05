/*
 * Turns the survey page's data binding into the streams the survey view model exposes: spinner
 * touches, radio group checked changes and button clicks, all built once in init. The picker
 * methods open bottom sheet dialogs on the controller's activity and return the user's choice as
 * an Observable. Rendering goes to a SurveyRenderer, and exit confirmation is forwarded to a
 * delegate made from the same controller.
 */
package com.evmemex.surveys

import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageSurveyPostPurchaseBinding
import com.evmemex.datastore.model.Industry
import com.evmemex.datastore.model.IndustryList
import com.evmemex.datastore.model.SubIndustryList
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.None
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.rx.mapNotNull
import com.evmemex.uipattern.showBottomSheetListItemDialog
import com.evmemex.uipattern.showSubIndustryPicker
import com.evmemex.widget.rx.checkedChanges
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.touches
import io.reactivex.Observable

class PostPurchaseSurveyControllerViewModel(val controller: PostPurchaseSurvey.Controller)
    : PostPurchaseSurvey.ViewModel, ConfirmExitViewModel {

    /**
     * This is created from the controller's inner class. Because it is declared before init, it
     * exists before any of the forwarding members below can be read.
     */
    private val delegate = controller.SimpleConfirmExitViewModel()

    override val bindingNotification: Observable<Unit>
    override val industry: Observable<Unit>
    override val subIndustries: Observable<Unit>
    override val yearsInBusiness: Observable<String>
    override val employeeCount: Observable<Optional<String>>
    override val priority: Observable<String>
    override val completeSurvey: Observable<Unit>
    override val continueLater: Observable<Unit>
    override val render: Consumer<PostPurchaseSurvey.ViewState>

    init {
        val dataBinding: PageSurveyPostPurchaseBinding = controller.dataBinding

        bindingNotification = controller.bindingNotification.asObservable()

        // Only touches accepted by IndustryTouchFilter become events, and IndustryTouchHandler
        // turns each one into Unit. The sub-industry spinner below follows the same pattern.
        industry = dataBinding.industrySpinner.spinner.touches()
                .filter(IndustryTouchFilter)
                .map(IndustryTouchHandler)
        subIndustries = dataBinding.subindustrySpinner.spinner.touches()
                .filter(SubIndustryTouchFilter)
                .map(SubIndustryTouchHandler)
        // mapNotNull discards the checked changes for which YearsInBusinessOption yields null, so
        // only String values reach subscribers.
        yearsInBusiness = dataBinding.radioGroupYears.checkedChanges()
                .skipUntilDataBinding()
                .mapNotNull(YearsInBusinessOption)
        // When a newer checked change arrives, switchMap disposes the inner stream that
        // EmployeeCountMapping made for the earlier change. This means only the latest change can
        // produce a value.
        employeeCount = dataBinding.radioGroupNumOfEmployee.checkedChanges()
                .skipUntilDataBinding()
                .switchMap(EmployeeCountMapping(this))
        priority = dataBinding.radioGroupPriorities.checkedChanges()
                .skipUntilDataBinding()
                .mapNotNull(PriorityOptionLabel)
        completeSurvey = dataBinding.buttonPrimary.clicks()
        continueLater = dataBinding.buttonSecondary.clicks()

        val renderViewState = SurveyRenderer(this)
        render = RxUi.ui { viewState: PostPurchaseSurvey.ViewState -> renderViewState(viewState) }
    }

    /**
     * Offers every key of numberOfEmployeeOptions except the first; for example, five keys show
     * the last four. It emits None if the dialog completes without a choice, and it needs
     * controller.activity to be non-null because the !! throws otherwise.
     */
    fun numOfEmployeeDialog(): Observable<Optional<String>> {
        return controller.activity!!
                .showBottomSheetListItemDialog(
                        PostPurchaseSurvey.numberOfEmployeeOptions.keys.toList()
                                .subList(1, PostPurchaseSurvey.numberOfEmployeeOptions.keys.size),
                        R.layout.list_item_bottom_sheet_menu_item,
                        EmployeeCountLabeler,
                        StringInfo(R.string.post_purchase_num_of_employee_title)
                )
                .map(EmployeeCountOption)
                .defaultIfEmpty(None)
    }

    override fun industryPicker(industryList: IndustryList): Observable<Industry> =
            controller.activity!!
                    .showBottomSheetListItemDialog(
                            industryList.industries,
                            R.layout.list_item_bottom_sheet_menu_item,
                            IndustryPickerLabeler,
                            StringInfo(R.string.post_purchase_industry_picker)
                    )
                    .map(IndustrySelector)

    override fun subIndustryPicker(pickedSubIndustries: List<Industry>, subIndustryList: SubIndustryList?): Observable<List<Industry>> {
        // A null sub-industry list returns an empty Observable that completes at once, so no
        // dialog is shown and callers receive no selection.
        return if (subIndustryList == null) Observable.empty() else controller.activity!!
                .showSubIndustryPicker(
                        pickedSubIndustries,
                        subIndustryList
                )
    }

    override val continueExiting: Consumer<Unit> get() = delegate.continueExiting
    override val pageExitEvents: Observable<Unit> get() = delegate.pageExitEvents

    override fun showConfirmation(
            title: CharSequence?,
            message: CharSequence,
            positiveButton: CharSequence,
            negativeButton: CharSequence?): Observable<Boolean> =
            delegate.showConfirmation(title, message, positiveButton, negativeButton)
}
