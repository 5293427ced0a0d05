/*
 * Runs the page that edits one expense. The user's edits are written to a working copy in
 * EphemeralExpenseDao, and on save that copy is committed and sent to the API; on discard it is
 * thrown away. The Controller reads an optional expense id from its arguments and builds the
 * Presenter and a data-binding ViewModel. The ViewModel exposes input streams, which
 * Presenter.bind turns into DAO mutations and navigation. It also exposes render consumers, which
 * the Presenter feeds from one published expense stream. Every subscriber is attached before the
 * expense and feature-blocked streams are connected, so none of them misses the first emission.
 */
package com.evmemex.expenses

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageEditExpenseBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.bindDaoMutation
import com.evmemex.datastore.model.EphemeralExpenseDao
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.expenses.category.AddCategory
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.page.AttachmentImport
import com.evmemex.page.ImagePreview
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.Bus.Navigation.Event.GoTo
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.skipInitialValue
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toPair
import com.evmemex.saveOrDiscard
import com.evmemex.toTimeZoneLess
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.BindingAwareViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted
import com.evmemex.uipattern.SimpleDeletePresenter
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleFeatureBlockedPresenter
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.waitForDataBinding
import com.evmemex.uipattern.showDateDialog
import com.evmemex.uipattern.confirmExitIfDirty
import com.evmemex.widget.distinctTextChangesUi
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.Date

/**
 * Groups the view model contract, the presenter and the controller for the edit-expense page. The
 * object itself holds no state.
 */
object EditExpense {
    /**
     * The Observables are user inputs that the presenter reads, and the Consumers are render
     * callbacks that the presenter pushes to.
     */
    interface ViewModel :
            ConfirmExitViewModel,
            ErrorViewModel,
            PageResultViewModel<Set<String>>,
            BindingAwareViewModel,
            DeleteViewModel,
            ValidationViewModel {
        /**
         * The money fields are written to the DAO as soon as they change, without the data-binding
         * gate that merchant and description go through in bind.
         */
        val total: Observable<Long>
        val tax: Observable<Long>
        val tip: Observable<Long>
        val merchant: Observable<String>
        val expenseDate: Observable<Date>
        val previewImage: Observable<Unit>
        val description: Observable<String>
        val addPhotoBtn: Observable<Unit>
        val addCategoryClicks: Observable<Unit>
        val saveExpense: Observable<Unit>
        val deleteExpense: Observable<Unit>

        /**
         * Receives only the first expense, paired with the feature-blocked flag, so the binding is
         * set up once.
         */
        val renderExpense: Consumer<Pair<Expense, Boolean>>
        /**
         * Receives every expense emission, including the first, to refresh the date, category and
         * file shown on the page.
         */
        val renderExpenseUpdates: Consumer<Expense>
        val renderMerchantList: Consumer<List<String>>
    }

    /**
     * The page is used for feature-block checks. A null expId means a new ephemeral expense is
     * created when the presenter is constructed.
     */
    class Presenter(
            page: BlockupPage,
            expId: String?
    ): com.evmemex.Presenter<ViewModel>, TrackingPresenter<Expense> {
        /**
         * The tracking and feature-block behaviour comes from these delegates; the override
         * methods below only forward to them.
         */
        private val featureBlockedDelegate = SimpleFeatureBlockedPresenter(page)
        private val trackingDelegate = SimpleTrackingPresenter<Expense>(ScreenName.EXPENSE_EDIT)
        /**
         * Every edit, commit and discard goes through the ephemeral DAO. The persistent DAO is
         * used here only to list existing merchants.
         */
        private val expenseDao by LazyInjector.instance<EphemeralExpenseDao>()
        private val persistentExpenseDao by LazyInjector.instance<ExpenseDao>()
        private val apiManager by LazyInjector.instance<ApiManager>()

        /**
         * Turns delete triggers into a confirmation flow whose result is bound to continueExiting.
         */
        private val deletePresenter = SimpleDeletePresenter()
        // Without an id a new ephemeral expense is created to edit
        val expenseId = expId ?: expenseDao.create().let { call ->
            call.asyncSubscribe()
            // The id is read from the create call itself, so expenseId is set while the presenter
            // is being constructed. Reading it also resolves the lazy expenseDao at that moment.
            call.createdId
        }

        override fun onCreate() {
            super.onCreate()
        }

        override fun onDestroy() {
            super.onDestroy()
        }

        override fun onRestoreInstanceState(inState: Bundle) {
            super.onRestoreInstanceState(inState)
        }

        override fun onSaveInstanceState(out: Bundle) {
            super.onSaveInstanceState(out)
        }

        /**
         * Builds every stream for one binding, but nothing flows from the expense or the feature
         * flag until the two connect calls at the end.
         */
        override fun bind(model: ViewModel, subs: CompositeDisposable) {
            // Existing merchants feed the autocomplete adapter on the merchant field.
            val existingMerchants = persistentExpenseDao.getAllMerchants().async()
                    .takeResults()
            // The Single is published so that bindingVm and saveDismiss share one check. Because
            // withLatestFrom keeps the last value, later save events still see the flag after the
            // Single completes.
            val featureBlocked = isFeatureBlocked().toObservable().publish()
            // Published so that tracking, rendering, exit, delete and preview all share one DAO
            // query.
            val expense = expenseDao.get(expenseId).async().takeResults().publish()
            // Takes only the first expense, which is used for the initial render through
            // bindingVm.
            val initExpense = expense.firstOrError().toObservable()

            // `zipWith` pairs the initial expense with the blocked flag in whichever order they
            // arrive. `share()` lets the text gates and `renderExpense` use one subscription.
            val bindingVm = initExpense.zipWith(featureBlocked, toPair()).share()

            // Each expense emission is handed to the tracking delegate as the current trackable.
            subs += expense.subscribe { provideTrackable(it) }

            // Merchant and description edits pass through waitForDataBinding with bindingVm before
            // they are written, unlike the money and date fields.
            subs += model.merchant.waitForDataBinding(model, bindingVm)
                    .bindDaoMutation(expenseDao, expenseId) { value ->
                        content.merchant = value
                    }
            subs += model.description.waitForDataBinding(model, bindingVm)
                    .bindDaoMutation(expenseDao, expenseId) { value ->
                        content.description = value
                    }
            // Each new tax value is written straight into the ephemeral expense content.
            subs += model.tax.bindDaoMutation(expenseDao, expenseId) { value ->
                content.tax = value
            }
            subs += model.tip.bindDaoMutation(expenseDao, expenseId) { value ->
                content.tip = value
            }
            subs += model.total.bindDaoMutation(expenseDao, expenseId) { value ->
                content.total = value
            }

            // 2311: request code of the attachment import page
            subs += model.addPhotoBtn.subscribe {
                Bus.Navigation.send(
                        GoTo(
                                AttachmentImport.Controller.create(selectOneForResult = false),
                                2311
                        )
                )
            }
            // Only the first returned URL is stored as the expense file.
            subs += model.pageResults
                    .filterSuccess<List<String>>(2311)
                    .filterSome()
                    .subscribe { attachedUrls ->
                        expenseDao.putFile(expenseId, attachedUrls.first()).asyncSubscribe()
                    }
            // The picked date is stored without its time zone.
            subs += model.expenseDate.bindDaoMutation(expenseDao, expenseId) { value ->
                content.date = value.toTimeZoneLess()
            }
            // Passes the current expenseId, which may be the id of the newly created ephemeral
            // expense, so the category page works on the same copy.
            subs += model.addCategoryClicks.subscribe {
                Bus.Navigation.send(GoTo(AddCategory.Controller.create(expenseId)))
            }

            // Renders the expense and the flag exactly once, when both have arrived.
            subs += bindingVm.bind(model.renderExpense)

            subs += expense.bind(model.renderExpenseUpdates)

            // Every merchant list emission replaces the autocomplete adapter.
            subs += existingMerchants.bind(model.renderMerchantList)

            // Each exit event takes the latest expense and goes through the dirty-check dialog. A
            // true result leads to the save path and a false one to discard. share() lets both
            // branches use one dialog subscription.
            val exitWithoutSaving = model.pageExitEvents.withLatestFrom(expense, takeSecond())
                    .confirmExitIfDirty(
                            model,
                            StringInfo(R.string.confirm_save_discard_message),
                            StringInfo(R.string.confirm_save_discard_positive),
                            StringInfo(R.string.confirm_save_discard_negative)
                    ).share()
            // A confirmed save goes ahead only if validateInputs returns true; otherwise the event
            // is dropped and nothing is saved.
            val savePressed = exitWithoutSaving.filterTrue()
                    .map{
                        model.validateInputs()
                    }.filterTrue()
                    .map { Unit }

            // Both the menu save and the confirmed save are blocked by the feature flag. For
            // example, if featureBlocked emitted true, filterNotTrue drops every save event.
            val saveDismiss = Observable.merge(
                    model.saveExpense, savePressed
            ).withLatestFrom(featureBlocked, takeSecond())
                    .filterNotTrue()

            // Delete uses the latest expense, and the presenter's result decides whether the page
            // continues exiting.
            subs += deletePresenter.handleDeleteTrigger(
                    model.deleteExpense.takeLatestFrom(expense)
                            .map { EntitiesToBeDeleted(false, EntityToBeDeleted(it)) },
                    model, this)
                    .bind(model.continueExiting)

            // Routes save events and confirmed-discard events into the page's save or discard
            // flow.
            subs += model.saveOrDiscard(
                    saveDismiss,
                    exitWithoutSaving.filterNotTrue(),
                    {
                        // The working copy is committed on the main thread, and its completion is
                        // turned into a single Unit emission for the following map.
                        expenseDao.commit(expenseId).async(AndroidSchedulers.mainThread())
                                .onCompleteEmitUnit()
                                .map {
                                    // The API save runs in its own subscription that is not added
                                    // to subs, so disposing this binding does not cancel it. Its
                                    // errors go to errorUi, and true is emitted without waiting
                                    // for the API.
                                    apiManager.saveExpense(expenseId)
                                            .onTerminateEmitUnit(model.errorUi)
                                            .subscribe()
                                    true
                                }
                    },
                    {
                        // Discard calls expenseDao.discard and emits true at once.
                        expenseDao.discard(expenseId)
                        Observable.just(true)
                    }
            )

            // 2312: request code of the image preview page, its result tells whether the file was deleted
            subs += model.previewImage.withLatestFrom(expense, takeSecond())
                    .map { it.content.file ?: throw NullPointerException("File object is null :: $it") }
                    .subscribe { file ->
                        Bus.Navigation.send(
                                GoTo(
                                        ImagePreview.Controller.create(file._id, deletable = true),
                                        2312
                                )
                        )
                    }
            // Only a true preview result clears the stored file; false results leave it in place.
            subs += model.pageResults.filterSuccess<Boolean>(2312)
                    .filterSome()
                    .filterTrue()
                    .bindDaoMutation(expenseDao, expenseId) { _ ->
                        content.file = null
                    }

            // Connecting only after every subscriber above is attached means none of them misses
            // the first emission. `bindingVm` waits for both `expense` and `featureBlocked`, so
            // the order of these two connections does not matter for the initial render.
            subs += expense.connect()
            subs += featureBlocked.connect()

            // Called after the two pageResults subscriptions above have been attached.
            subs += model.connectResults()
        }

        override val screenName: ScreenName
            get() = trackingDelegate.screenName

        /**
         * Comes from the delegate that was built with the page passed to the constructor.
         */
        fun isFeatureBlocked(): Single<Boolean> {
            return featureBlockedDelegate.isFeatureBlocked
        }

        /**
         * Each tracking override runs inside trackingDelegate.run, so the delegate's member
         * extension function resolves with the delegate as its dispatch receiver.
         */
        override fun <T> Observable<T>.onNextTrack(
            trackingAction: TrackingElementAction,
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> ((MutableMap<String, Any>) -> Unit))?
        ): Observable<T> {
            return trackingDelegate.run { onNextTrack(trackingAction, extraTrackingObjectGenerator, extraDataMapping) }
        }

        override fun <T> Observable<T>.onNextTrack(
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> ((MutableMap<String, Any>) -> Unit))?,
            trackingActionGenerator: (T) -> TrackingElementAction
        ): Observable<T> {
            return trackingDelegate.run { onNextTrack(extraTrackingObjectGenerator, extraDataMapping, trackingActionGenerator) }
        }

        override fun <T> Observable<T>.onNextTrackWithNetworkInfo(
            currentConnection: Single<Boolean>,
            trackingAction: (T) -> TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: ((T) -> ((MutableMap<String, Any>) -> Unit))?
        ): Observable<T> {
            return trackingDelegate.run { onNextTrackWithNetworkInfo(currentConnection, trackingAction, extraTrackingObject, extraDataMapping) }
        }

        /**
         * Stores the expense for later tracking calls; bind calls this on every expense emission.
         */
        override fun provideTrackable(element: Expense) {
            trackingDelegate.provideTrackable(element)
        }

        override fun trackScreen() {
            trackingDelegate.trackScreen()
        }

        override fun track(
            trackingAction: Single<TrackingElementAction>,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: (MutableMap<String, Any>) -> Unit
        ): Disposable {
            return trackingDelegate.run { track(trackingAction, extraTrackingObject, extraDataMapping) }
        }

        override fun trackAction(
            trackingAction: TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: (MutableMap<String, Any>) -> Unit
        ): Disposable {
            return trackingDelegate.run { trackAction(trackingAction, extraTrackingObject, extraDataMapping) }
        }
    }

    /**
     * A page for one expense. The presence of an id in its arguments selects edit mode or add
     * mode.
     */
    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageEditExpenseBinding>(args), BlockupPage {
        companion object {
            /**
             * Bundle key for the expense id. A missing or null value leads to add mode.
             */
            private var ARG_EXPENSE_ID: String = "expenseID"

            /**
             * Passing null creates a page that makes a new ephemeral expense.
             */
            fun create(expenseId: String?): Controller {
                val bundle = Bundle()
                bundle.putString(ARG_EXPENSE_ID, expenseId)
                return Controller(bundle)
            }
        }

        private val expenseId = args.getString(ARG_EXPENSE_ID)
        /**
         * For example, create(null) gives isEditing false, which selects the add title and the
         * save-only menu without delete.
         */
        private val isEditing = expenseId != null

        /**
         * The page declares that it needs write access to the expenses feature.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(
                Feature.Name.EXPENSES to Feature.Toggle.WRITE
        )
        /**
         * The presenter gets this page for feature-block checks and the nullable id.
         */
        override val presenter = Presenter(this, expenseId)

        override val layoutId: Int = R.layout.page_edit_expense

        override val toolbarTitle: String by bindString(if (isEditing) R.string.toolbar_title_edit_expense else R.string.expenses_add_expenses_title)

        override val menuResId: Int? = if (isEditing) R.menu.generic_save_delete else R.menu.generic_save

        /**
         * Keeps the base toolbar setup and adds back navigation.
         */
        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Builds the view model from the data binding, with the shared behaviours delegated to
         * simple implementations. Validation changes toggle whether the save menu item is visible.
         */
        override fun viewModel(): ViewModel = object :
                ViewModel,
                ConfirmExitViewModel by SimpleConfirmExitViewModel(),
                ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                PageResultViewModel<Set<String>> by SimplePageResultViewModel(),
                DeleteViewModel by SimpleDeleteViewModel(this@Controller),
                ValidationViewModel by SimpleValidationViewModel(dataBinding,
                                                                 onGlobalValidationChanged = toggleMenuItemVisibility(R.id.menu_save)
                ){

            // The money amounts are parsed from their edit texts as Long values.
            override val tax: Observable<Long> = dataBinding.tax.inputMoney.editText.valueChangesDatabinding()
            override val tip: Observable<Long> = dataBinding.tip.inputMoney.editText.valueChangesDatabinding()
            override val total: Observable<Long> = dataBinding.total.inputMoney.editText.valueChangesDatabinding()

            // Each click opens a date dialog preset with the bound expense's date. switchMap drops
            // the previous dialog's stream when a new click arrives.
            override val expenseDate: Observable<Date> = dataBinding.date.fakeSpinnerWrapper.fakeSpinner.clicks()
                    .switchMap { activity!!.showDateDialog(dataBinding.expense!!.content.date) }

            // The text is validated on every change. The initial value is skipped, so showing the
            // existing merchant does not write it back to the DAO.
            override val merchant: Observable<String> = dataBinding.merchant.editText.distinctTextChangesUi()
                    .onNextValidate()
                    .skipInitialValue()

            override val description: Observable<String> = dataBinding.description.editText.distinctTextChangesUi()
                    .onNextValidate()
                    .skipInitialValue()

            override val addCategoryClicks: Observable<Unit> = dataBinding.addCategoryBtn.fakeSpinner.clicks()

            override val addPhotoBtn: Observable<Unit> = dataBinding.pickPhotoBtn.clicks()

            override val previewImage: Observable<Unit> = dataBinding.photo.root.clicks()

            // Exposes the controller's binding notifications as an Observable.
            override val bindingNotification: Observable<Unit> = this@Controller.bindingNotification.asObservable()

            // Sets the bound expense and the blocked flag, which the layout reads through data
            // binding.
            override val renderExpense: Consumer<Pair<Expense, Boolean>> = RxUi.ui { (expense, isFeatureBlocked) ->
                dataBinding.expense = expense
                dataBinding.isFeatureBlocked = isFeatureBlocked
            }
            // Refreshes only the derived fields, leaving the bound expense object as it was first
            // set.
            override val renderExpenseUpdates: Consumer<Expense> = RxUi.ui { expense ->
                dataBinding.expenseDate = expense.formatDate()
                dataBinding.category = expense.content.category
                dataBinding.file = expense.content.file
            }
            // A new adapter is created for each emitted merchant list.
            override val renderMerchantList: Consumer<List<String>> = RxUi.ui { merchants ->
                val adapter = ArrayAdapter<String>(activity!!, android.R.layout.simple_dropdown_item_1line, merchants)
                dataBinding.merchant.editText.setAdapter(adapter)
            }

            // Menu save clicks pass only when filterValid lets them through.
            override val saveExpense: Observable<Unit> = menuItemClicks(R.id.menu_save)
                    .filterValid()
                    .map { Unit }

            // Delete clicks are gated by filterValid in the same way as save clicks.
            override val deleteExpense: Observable<Unit> = menuItemClicks(R.id.menu_delete)
                    .filterValid()
                    .map { Unit }
        }
    }
}
