/*
 * Drives the screen for creating or editing a product. The Controller supplies a data-bound view
 * whose field and menu streams the Presenter subscribes to. The Presenter loads the product and
 * settings once, renders a single ViewState, and writes each field edit into an ephemeral product
 * record keyed by productId. On save it commits that record and queues a background save job; on
 * discard it drops the edits. Tracking calls are forwarded to a SimpleTrackingPresenter. The
 * Presenter publishes the view state and connects it only at the end of bind, after every consumer
 * has subscribed.
 */
package com.evmemex.page

import android.os.Bundle
import android.view.View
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
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.providerDelegate
import com.evmemex.growth.BlockupPage
import com.evmemex.growth.QuotaPage
import com.evmemex.items.ItemUnitTypeViewModel
import com.evmemex.items.SimpleItemUnitTypeViewModel
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toPair
import com.evmemex.job.SaveProductJob
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingObject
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
import com.evmemex.invoice2goplus.R
import com.evmemex.saveOrDiscard
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Groups the view contract, the render state, the Presenter and the Controller for the product
 * edit page.
 */
object EditProduct {

    /**
     * Contract the Controller's view fulfils. It exposes streams of field edits and menu clicks,
     * plus a render consumer that receives the ViewState.
     */
    interface ViewModel :
            com.evmemex.ViewModel,
            ValidationViewModel,
            ItemUnitTypeViewModel,
            ConfirmExitViewModel,
            DeleteViewModel,
            ErrorViewModel {
        val productCodeChanges: Observable<String>
        val nameChanges: Observable<String>
        val descriptionChanges: Observable<String>
        /**
         * Cost and rate arrive as Long values from the view's value-change streams and are stored
         * on the product unchanged.
         */
        val costChanges: Observable<Long>
        val rateChanges: Observable<Long>
        val taxableChanges: Observable<Boolean>
        val saveClicks: Observable<Unit>
        val deleteProduct: Observable<Unit>
        val render: Consumer<ViewState>
    }

    /**
     * The one snapshot rendered per bind, built from the first product/settings pair and the
     * feature-blocked flag.
     */
    data class ViewState(
        val product: Product,
        val settings: DocumentPresetSettings,
        val isFeatureBlocked: Boolean,
        val isProductNameEnabled: Boolean
    )

    /**
     * A null passedId means a new product, so a fresh record is created as the Presenter is
     * constructed.
     */
    class Presenter(private val page: BlockupPage, passedId: String?) :
            com.evmemex.Presenter<ViewModel>,
            TrackingPresenter<TrackingObject.Input> {

        private val featureBlockedPresenter = SimpleFeatureBlockedPresenter(page)

        /**
         * Exposed so bind can fold the blocked state into the ViewState and stop saving while the
         * feature is blocked.
         */
        fun isFeatureBlocked(): Single<Boolean> = featureBlockedPresenter.isFeatureBlocked

        override val screenName: ScreenName
            get() = trackingPresenter.screenName

        /**
         * This and the tracking overrides below forward to trackingPresenter. They only run after
         * construction, when that property is already set, even though it is declared further
         * down.
         */
        override fun <T> Observable<T>.onNextTrack(
            trackingAction: TrackingElementAction,
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?
        ): Observable<T> {
            return with(trackingPresenter) {
                this@onNextTrack.onNextTrack(trackingAction, extraTrackingObjectGenerator, extraDataMapping)
            }
        }

        override fun <T> Observable<T>.onNextTrack(
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?,
            trackingActionGenerator: (T) -> TrackingElementAction)
                : Observable<T> {
            return with(trackingPresenter) {
                this@onNextTrack.onNextTrack(extraTrackingObjectGenerator, extraDataMapping, trackingActionGenerator)
            }
        }

        override fun <T> Observable<T>.onNextTrackWithNetworkInfo(
            currentConnection: Single<Boolean>,
            trackingAction: (T) -> TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?
        ): Observable<T> {
            return with(trackingPresenter) {
                this@onNextTrackWithNetworkInfo.onNextTrackWithNetworkInfo(currentConnection, trackingAction, extraTrackingObject, extraDataMapping)
            }
        }

        override fun provideTrackable(element: TrackingObject.Input) {
            trackingPresenter.provideTrackable(element)
        }

        override fun track(
            trackingAction: Single<TrackingElementAction>,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: (MutableMap<String, Any>) -> Unit
        ): Disposable {
            return trackingPresenter.track(trackingAction, extraTrackingObject, extraDataMapping)
        }

        override fun trackAction(
            trackingAction: TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: (MutableMap<String, Any>) -> Unit
        ): Disposable {
            return trackingPresenter.trackAction(trackingAction, extraTrackingObject, extraDataMapping)
        }

        override fun trackScreen() {
            trackingPresenter.trackScreen()
        }
        /**
         * Uses the ITEM_EDIT screen name for both new and existing products.
         */
        private val trackingPresenter = SimpleTrackingPresenter<TrackingObject.Input>(ScreenName.ITEM_EDIT)

        private val productDao: EphemeralProductDao by providerDelegate()
        private val settingsDao: SettingsDao by providerDelegate()
        private val featureDao: FeatureDao by providerDelegate()
        private val jobManager: JobManager by providerDelegate()
        private val deletePresenter = SimpleDeletePresenter()

        // A new product is created up front when no existing id was passed in
        private val productId: String = passedId ?: productDao.create().apply { asyncSubscribe() }.createdId

        /**
         * Wires all streams for one view lifetime. Every subscription goes into subs, so disposing
         * it stops writes to the DAO.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Zip pairs the nth product emission with the nth settings emission. Share lets the
            // tracking subscriber and viewState use one upstream subscription.
            val productSettings = Observable
                    .zip(
                            productDao.get(productId).async().takeResults(),
                            settingsDao.getSettings().async().takeResults(),
                            toPair()
                    )
                    .share()

            val saveItemsFeature = featureDao
                    .getFeatureWithPayload(Feature.Name.SAVE_ITEMS)
                    .async()
                    .takeResults()

            // Because of withLatestFrom, a product/settings pair that arrives before the feature
            // has emitted sets up no trackable or dialog variant.
            subs += productSettings
                    .withLatestFrom(saveItemsFeature)
                    .subscribe { (productAndSettings, feature) ->
                        val (product, _) = productAndSettings
                        // The feature payload variant is used both for tracking and as the delete
                        // confirmation dialog's variant key.
                        val variant = feature.payload.variant
                        provideTrackable(TrackingObject.Input(product._id, product.serverId, InputType.ITEM, variant))
                        deletePresenter.provideConfirmationDialogVariantKey(variant)
                    }

            // Only the first product/settings pair is used, and the Single emits at most once. So
            // the ViewState appears at most once, and nothing emits before connect.
            val viewState: ConnectableObservable<ViewState> = Observables.combineLatest(
                    productSettings.take(1),
                    isFeatureBlocked().toObservable()
            ) { (product, settings), isFeatureBlocked ->
                ViewState(product,
                        settings.content.documentPresetSettings,
                        isFeatureBlocked,
                        settings.content.companySettings.productNameEnabled)
            }
                    .publish()

            // Render must subscribe before connect so it receives the one emitted ViewState.
            subs += viewState.bind(viewModel.render)

            // Each bindDaoMutation applies its block to the record for productId. The block sets
            // one field of content from the emitted value.
            subs += viewModel.productCodeChanges.bindDaoMutation(productDao, productId) {
                content.code = it
            }

            subs += viewModel.nameChanges.bindDaoMutation(productDao, productId) {
                content.name = it
            }

            // Description edits made before the ViewState exists are dropped by withLatestFrom.
            // After that, the name setting picks the target field. For example, with
            // isProductNameEnabled false, typing "Consulting" sets content.name, not details.
            subs += viewModel.descriptionChanges
                    .withLatestFrom(viewState)
                    .bindDaoMutation(productDao, productId) { (description, state) ->
                        if (state.isProductNameEnabled) {
                            content.details = description
                        } else {
                            content.name = description
                        }
                    }

            subs += viewModel.costChanges.bindDaoMutation(productDao, productId) {
                content.cost = it
            }

            subs += viewModel.rateChanges.bindDaoMutation(productDao, productId) {
                content.rate = it
            }

            // The unit type stream comes from the delegated ItemUnitTypeViewModel rather than a
            // field declared here.
            subs += viewModel.unitType.bindDaoMutation(productDao, productId) {
                content.unitType = it
            }

            subs += viewModel.taxableChanges.bindDaoMutation(productDao, productId) {
                content.taxable = it
            }

            // Each exit attempt is paired with the product from the ViewState, and
            // confirmExitIfDirty decides whether to ask. The result is shared because the true
            // values lead to saving and the false values lead to discarding, further down.
            val exitStream = viewModel
                    .pageExitEvents
                    .takeLatestFrom(viewState.map { it.product })
                    .confirmExitIfDirty(
                            viewModel,
                            StringInfo(R.string.confirm_save_discard_message),
                            StringInfo(R.string.confirm_save_discard_positive),
                            StringInfo(R.string.confirm_save_discard_negative)
                    )
                    .share()

            // Shared Exit Stream
            val exitConfirmed: Observable<Boolean> = exitStream.filterTrue()
            // Inputs are validated only when an exit is confirmed for saving. A false result is
            // filtered out next, so an invalid form is neither saved nor exited.
            val exitValidated: Observable<Boolean> = exitConfirmed
                    .map { viewModel.validateInputs() }
            // Converted to Unit so it can merge with the menu save clicks, which the Controller
            // already filters for validity.
            val validated: Observable<Unit> = exitValidated
                    .filterTrue()
                    .map { Unit }

            // Saving or Discarding
            val saveOrDiscardSignal = Observable
                    .merge(
                            viewModel.saveClicks,
                            validated
                    )

            // Only Exit User From Page if Feature Isn't Blocked
            val savedTracked = saveOrDiscardSignal
                    .takeLatestFrom(viewState.map { it.isFeatureBlocked })
                    .filterNotTrue()
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE))

            // Builds a delete request from the product as first loaded in the ViewState, not from
            // any later edits.
            val deleteRequests = viewModel.deleteProduct
                    .takeLatestFrom(viewState)
                    .map { EntitiesToBeDeleted(false, EntityToBeDeleted(it.product)) }

            // The delete presenter's output drives continueExiting, so a finished delete can leave
            // the page.
            subs += deletePresenter
                    .handleDeleteTrigger(deleteRequests, viewModel, this)
                    .bind(viewModel.continueExiting)

            // Saved signals run the first block and discard signals (exit answered false) run the
            // second. Each block yields an Observable<Boolean>.
            subs += viewModel.saveOrDiscard(
                    savedTracked, exitStream.filterNotTrue(),
                    {
                        // The save job is enqueued only after commit completes. Its failures
                        // surface through errorUi, and true is returned without waiting for the
                        // job. The result then moves to the main thread.
                        productDao
                                .commit(productId)
                                .async()
                                .onCompleteEmitUnit()
                                .map {
                                    jobManager
                                            .fancyAddRxJobInBackground(SaveProductJob(productId), true)
                                            .onTerminateEmitUnit(viewModel.errorUi)
                                            .subscribe()
                                    true
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                    },
                    {
                        // Discard runs right away and true is emitted at once.
                        productDao.discard(productId)
                        Observable.just(true)
                    }
            )

            // Connecting last starts the product/settings load only after render, description,
            // exit and delete have all subscribed to viewState.
            subs += viewState.connect()
        }
    }

    /**
     * Hosts the page layout and menus, and builds the Presenter and ViewModel from its Bundle
     * arguments.
     */
    class Controller(bundle: Bundle) :
            BaseDataBindingController<ViewModel, PageEditProductBinding>(bundle),
            QuotaPage,
            BlockupPage {

        companion object {
            /**
             * The Bundle keys written here must match those read by the fields below. A null
             * productId opens the page in create mode.
             */
            fun create(productId: String?, verticalTransition: Boolean = false): Controller {
                return Controller(
                        Bundle().apply {
                            putString("productId", productId)
                            putBoolean("verticalTransition", verticalTransition)
                        }
                )
            }
        }

        //! ===== Vertical Transition ===== //

        private val verticalTransition = args.getBoolean("verticalTransition")

        /**
         * A vertically presented page shows a close control, any other shows back.
         */
        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            if (verticalTransition) {
                enableToolbarClose(toolbar)
            } else {
                enableToolbarBack(toolbar)
            }
        }


        //! ===== Configuration ===== //
        private val productId: String? = args.getString("productId")
        /**
         * Editing mode is inferred only from whether an id was passed.
         */
        private val isEditing = productId != null
        override val layoutId: Int = R.layout.page_edit_product
        /**
         * Only an existing product gets a delete menu entry.
         */
        override val menuResId = if (isEditing) R.menu.generic_save_delete else R.menu.generic_save
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(
                Feature.Name.ITEM_LISTING to Feature.Toggle.WRITE
        )
        /**
         * The products quota applies only when creating, since editing does not add a product.
         */
        override val associatedQuotas: List<Quota.Name> = if (!isEditing) listOf(Quota.Name.PRODUCTS) else listOf()
        override val toolbarTitle: String by bindString(if (isEditing) R.string.toolbar_title_edit_item else R.string.toolbar_title_new_item)
        /**
         * Built during field initialisation. With a null productId, this creates the new product
         * record as soon as the Controller is constructed.
         */
        override val presenter = Presenter(this, productId)

        /**
         * Assembles the ViewModel by delegating validation, unit type, exit confirmation, delete
         * and error handling to stock implementations. Only the page-specific streams are declared
         * here.
         */
        override fun viewModel(): ViewModel = object :
                ViewModel,
                ValidationViewModel by SimpleValidationViewModel(dataBinding, onGlobalValidationChanged = toggleMenuItemVisibility(R.id.menu_save)),
                ItemUnitTypeViewModel by SimpleItemUnitTypeViewModel(dataBinding.inputUnitItemType),
                ConfirmExitViewModel by SimpleConfirmExitViewModel(),
                DeleteViewModel by SimpleDeleteViewModel(this),
                ErrorViewModel by SimpleErrorViewModel.INSTANCE {

            // Text edits pass through onNextValidate so validation, and with it the save menu
            // item's visibility, follows each change.
            override val productCodeChanges = dataBinding
                    .inputProductCode
                    .textChanges()
                    .onNextValidate()

            override val nameChanges = dataBinding
                    .inputItemName
                    .textChanges()
                    .onNextValidate()

            override val descriptionChanges = dataBinding
                    .inputDescription
                    .editText
                    .textChangesDatabinding()
                    .onNextValidate()

            // Cost and rate values skip onNextValidate and flow straight to the DAO.
            override val costChanges = dataBinding
                    .inputCost
                    .editText
                    .valueChangesDatabinding()

            override val rateChanges = dataBinding
                    .inputRate
                    .editText
                    .valueChangesDatabinding()

            override val taxableChanges = dataBinding
                    .inputTaxable
                    .toggle
                    .toggleChanged()

            // Menu save clicks are only passed on while inputs are valid.
            override val saveClicks = menuItemClicks(R.id.menu_save)
                    .filterValid()
                    .map { Unit }

            override val deleteProduct = menuItemClicks(R.id.menu_delete).map { Unit }

            // Pushes the one ViewState into the binding, then sets field visibility and initial
            // text explicitly.
            override val render = RxUi.ui<ViewState> { viewState ->
                dataBinding.setProduct(viewState.product)
                dataBinding.setSettings(viewState.settings)
                dataBinding.setShowNameField(viewState.isProductNameEnabled)

                // The product code field is hidden unless the document preset settings ask to show
                // it, and it is seeded with the stored code.
                dataBinding.inputProductCode.apply {
                    visibility = if (viewState.settings.showProductCode) View.VISIBLE else View.GONE
                    onData(TextFieldData(0, viewState.product.content.code))

                }

                // The name field is shown only when product names are enabled. Otherwise
                // description edits are written to the name instead.
                dataBinding.inputItemName.apply {
                    visibility = if (viewState.isProductNameEnabled) View.VISIBLE else View.GONE
                    onData(TextFieldData(0, viewState.product.content.name))

                }

                // The unit type view receives the product's unit type together with the settings
                // as a one-item stream.
                renderUnitType.apply(Observable.just(viewState.product.content.unitType to viewState.settings))

            }
        }
    }
}
