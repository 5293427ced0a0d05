/*
 * Drives a screen that creates or edits one product. The Controller stores the optional product id
 * in a Bundle, supplies a ViewModel of input streams over the data-bound views, and owns a
 * Presenter. The Presenter works on a draft in an ephemeral product DAO. It writes every field
 * edit to the draft by id, then on save commits the draft and queues a background save job, or on
 * discard throws the draft away. Product, settings and the feature-blocked flag are joined into a
 * published ViewState stream that is connected only after every subscriber is attached.
 */
package com.evmemex.page

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.birbit.android.jobqueue.JobManager
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageEditProductBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.bindDaoMutation
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.EphemeralProductDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.growth.BlockupPage
import com.evmemex.growth.QuotaPage
import com.evmemex.invoice2goplus.R
import com.evmemex.items.ItemUnitTypeViewModel
import com.evmemex.items.SimpleItemUnitTypeViewModel
import com.evmemex.job.SaveProductJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toPair
import com.evmemex.saveOrDiscard
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted
import com.evmemex.uipattern.SimpleDeletePresenter
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleFeatureBlockedPresenter
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.confirmExitIfDirty
import com.evmemex.widget.textChangesDatabinding
import com.evmemex.widget.toggleChanged
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

object EditProduct2 {
    //region Presenter
    interface ViewModel : ErrorViewModel, com.evmemex.ViewModel, ItemUnitTypeViewModel, ConfirmExitViewModel, ValidationViewModel, DeleteViewModel {
        /**
         * Each value from these input streams is written straight into the draft product under
         * productId, not held in the ViewState.
         */
        val productCodeChanges: Observable<String>
        val nameChanges: Observable<String>
        val descriptionChanges: Observable<String>
        /**
         * Cost and rate arrive as Long values from valueChangesDatabinding and are stored
         * unchanged in the product content.
         */
        val costChanges: Observable<Long>
        val rateChanges: Observable<Long>
        val taxableChanges: Observable<Boolean>
        val saveClicks: Observable<Unit>
        val deleteProduct: Observable<Unit>
        /**
         * Receives every ViewState emitted after the Presenter connects the published stream at
         * the end of bind.
         */
        val render: Consumer<ViewState>
    }

    /**
     * Product and settings come from the first load only; a later emission differs only when the
     * feature-blocked flag changes.
     */
    data class ViewState(val product: Product,
                         val settings: DocumentPresetSettings,
                         val isFeatureBlocked: Boolean,
                         val isProductNameEnabled: Boolean)

    /**
     * A null passedId means a new product is being created rather than an existing one edited.
     */
    class Presenter(private val page: BlockupPage, private val passedId: String?) : com.evmemex.Presenter<ViewModel>,
            TrackingPresenter<Product> by SimpleTrackingPresenter<Product>(ScreenName.ITEM_EDIT) {
        private val featureBlockedDelegate = SimpleFeatureBlockedPresenter(page)
        private val productDao: EphemeralProductDao by LazyInjector.instance()
        private val settingsDao: SettingsDao by LazyInjector.instance()
        private val jobManager: JobManager by LazyInjector.instance()
        private val deletePresenter = SimpleDeletePresenter()

        /**
         * Evaluated when the Presenter is constructed, so a Controller opened without an id
         * creates a fresh draft at once and edits the draft's createdId from then on.
         */
        val productId = passedId ?: productDao.create().apply { asyncSubscribe() }.createdId

        override fun bind(model: ViewModel, subs: CompositeDisposable) {
            // Zip pairs the product and settings results one to one; share lets tracking and the
            // ViewState stream use a single subscription to both DAO queries.
            val pairs = Observable.zip(
                    productDao.get(productId).async().takeResults(),
                    settingsDao.getSettings().async().takeResults(),
                    toPair()).share()
            // Every product emitted by the DAO is handed to tracking, not only the first one.
            subs += pairs.subscribe { provideTrackable(it.first) }

            // Because of take(1), the product and settings stay those of the first load while
            // isFeatureBlocked can still produce new states. publish holds back emissions until
            // connect is called.
            val viewStates = Observables.combineLatest(
                    pairs.take(1),
                    isFeatureBlocked().toObservable()) { (product, settings), blocked ->
                        ViewState(product,
                                settings.content.documentPresetSettings,
                                blocked,
                                settings.content.companySettings.productNameEnabled)
                    }.publish()

            subs += viewStates.bind(model.render)

            // bindDaoMutation applies the block to the draft with this id, so later edits
            // overwrite earlier ones field by field.
            subs += model.productCodeChanges.bindDaoMutation(productDao, productId) {
                content.code = it
            }

            subs += model.nameChanges.bindDaoMutation(productDao, productId) {
                content.name = it
            }

            // With the name field shown the description goes to the details, otherwise it is the name
            subs += model.descriptionChanges.withLatestFrom(viewStates)
                    .bindDaoMutation(productDao, productId) { (it, viewState) ->
                        if (viewState.isProductNameEnabled) {
                            // Example: with productNameEnabled true, typing in the description
                            // field sets details; the separate name field then feeds content.name.
                            content.details = it
                        } else {
                            // With the name field hidden, the description text becomes the product
                            // name and details is left untouched.
                            content.name = it
                        }
                    }

            subs += model.costChanges.bindDaoMutation(productDao, productId) {
                content.cost = it
            }

            subs += model.rateChanges.bindDaoMutation(productDao, productId) {
                content.rate = it
            }

            subs += model.unitType.bindDaoMutation(productDao, productId) {
                content.unitType = it
            }

            subs += model.taxableChanges.bindDaoMutation(productDao, productId) {
                content.taxable = it
            }

            // Each exit event is paired with the latest loaded product and passed through
            // confirmExitIfDirty, which emits a Boolean. share lets the save branch and the
            // discard branch both use one confirmation result.
            val exitIfNoChanges = model.pageExitEvents.takeLatestFrom(viewStates.map { it.product })
                    .confirmExitIfDirty(
                            on = model,
                            confirmationMessage = StringInfo(R.string.confirm_save_discard_message),
                            positiveButton = StringInfo(R.string.confirm_save_discard_positive),
                            negativeButton = StringInfo(R.string.confirm_save_discard_negative))
                    .share()

            // Menu saves are already filtered by validation in the Controller. Exit-driven saves
            // pass only when the exit result is true and validateInputs also returns true.
            val shouldSave = Observable.merge(
                    model.saveClicks,
                    exitIfNoChanges.filterTrue()
                            .map { model.validateInputs() }
                            .filterTrue()
                            .map { Unit }
            )

            // A save request is dropped whenever the latest ViewState reports the feature as
            // blocked.
            val validProduct = shouldSave.takeLatestFrom(viewStates.map { it.isFeatureBlocked }).filterNotTrue()

            subs += model.saveOrDiscard(
                    validProduct,
                    exitIfNoChanges.filterNotTrue(),
                    onSave = {
                        productDao.commit(productId).async().onCompleteEmitUnit()
                                .map {
                                    // The job is subscribed in a fire-and-forget way. Its errors
                                    // go to errorUi, and true is emitted as soon as the commit
                                    // completes, whatever the job's outcome.
                                    jobManager.addRxJobInBackground(SaveProductJob(productId))
                                            .onTerminateEmitUnit(model.errorUi)
                                            .subscribe()
                                    true
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                    },
                    onDiscard = {
                        productDao.discard(productId)
                        Observable.just(true)
                    }
            )

            /*
             * Delete Products
             */

            val entitiesToBeDeleted = model.deleteProduct.takeLatestFrom(viewStates).map { state ->
                EntitiesToBeDeleted(
                        canRestore = false,
                        entities = EntityToBeDeleted(state.product))
            }

            // The product from the latest ViewState is offered for deletion without restore, and
            // the delete flow's result is forwarded to continueExiting.
            subs += deletePresenter.handleDeleteTrigger(entitiesToBeDeleted, model, this)
                    .bind(model.continueExiting)

            // Connecting last ensures render, withLatestFrom and takeLatestFrom are all subscribed
            // before the first ViewState, so none miss it. Adding the connection to subs lets
            // disposal stop it.
            subs += viewStates.connect()
        }

        /**
         * Delegates to the blocked-feature presenter built with this page.
         */
        fun isFeatureBlocked() = featureBlockedDelegate.isFeatureBlocked()
    }
    //endregion

    //region Controller
    class Controller(bundle: Bundle) : BaseDataBindingController<ViewModel, PageEditProductBinding>(bundle), BlockupPage, QuotaPage {
        companion object {
            /**
             * A null productId opens the page for a new product; verticalTransition picks a close
             * button instead of a back arrow.
             */
            fun create(productId: String?, verticalTransition: Boolean = false): Controller {
                val bundle = Bundle()
                bundle.putString("productId", productId)
                bundle.putBoolean("verticalTransition", verticalTransition)
                return Controller(bundle)
            }
        }

        override val themeId: Int? get() = R.style.Theme_Rebar
        override val layoutId: Int get() = R.layout.page_edit_product
        /**
         * These keys must match the ones written in create.
         */
        private val verticalTransition = args.getBoolean("verticalTransition")
        private val productId = args.getString("productId")
        private val isEditing = productId != null
        /**
         * The delete menu item exists only when an existing product is edited.
         */
        override val menuResId: Int? get() = if (isEditing) R.menu.generic_save_delete else R.menu.generic_save
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(Feature.Name.ITEM_LISTING to Feature.Toggle.WRITE)
        /**
         * Only new products count against the products quota.
         */
        override val associatedQuotas: List<Quota.Name> = if (isEditing) emptyList() else listOf(Quota.Name.PRODUCTS)
        override val toolbarTitle by bindString(if (isEditing) R.string.toolbar_title_edit_item else R.string.toolbar_title_new_item)
        /**
         * The Controller is passed as the BlockupPage. Building this Presenter also creates the
         * draft when productId is null.
         */
        override val presenter = Presenter(this, productId)

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            if (verticalTransition) {
                enableToolbarClose(toolbar)
            } else {
                enableToolbarBack(toolbar)
            }
        }

        override fun viewModel() = object : ViewModel,
                ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                ItemUnitTypeViewModel by SimpleItemUnitTypeViewModel(dataBinding.inputUnitItemType),
                ConfirmExitViewModel by SimpleConfirmExitViewModel(),
                ValidationViewModel by SimpleValidationViewModel(dataBinding, onValidationChanged = toggleMenuItemVisibility(R.id.menu_save)),
                DeleteViewModel by SimpleDeleteViewModel(this@Controller) {

            // Text edits pass through onNextValidate, so validation state is refreshed on every
            // change.
            override val productCodeChanges = dataBinding.inputProductCode.editText.textChangesDatabinding().onNextValidate()
            override val nameChanges = dataBinding.inputItemName.editText.textChangesDatabinding().onNextValidate()
            override val descriptionChanges = dataBinding.inputDescription.editText.textChangesDatabinding().onNextValidate()
            override val costChanges = dataBinding.inputCost.editText.valueChangesDatabinding()
            override val rateChanges = dataBinding.inputRate.editText.valueChangesDatabinding()
            override val taxableChanges = dataBinding.inputTaxable.toggle.toggleChanged()
            // Only clicks that pass validation reach the Presenter, which in turn hides the save
            // item while inputs are invalid.
            override val saveClicks =   menuItemClicks(R.id.menu_save).filterValid().map { Unit }
            override val deleteProduct = menuItemClicks(R.id.menu_delete).map { Unit }

            override val render = RxUi.ui<ViewState> {
                dataBinding.product = it.product
                dataBinding.settings = it.settings
                dataBinding.showNameField = it.isProductNameEnabled
                // The unit type input is redrawn from the product's unit type together with the
                // current settings on every render.
                renderUnitType.apply(Observable.just(it.product.content.unitType to it.settings))
            }
        }
    }
    //endregion
}
