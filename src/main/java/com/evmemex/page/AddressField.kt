/*
 * Drives an address entry page whose typed text feeds a debounced suggestion search, combined with
 * location permission and connectivity and rendered through a cached view state. The Controller
 * packs the request into its arguments and rebuilds a Presenter from them, and the Presenter binds
 * the view model's text, click and exit streams. Text changes update valueCache and run
 * validation, while the search chain drops stale requests on each new input. A result leaves
 * through setResult, either on a suggestion click or on a confirmed exit, typed as Values.Result
 * or AddressFieldData.Values.Result depending on how the page was created.
 */
package com.evmemex.page

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.address.AddressFieldData
import com.evmemex.app.databinding.PageAddressFieldBinding
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.AddressSuggestionResponse
import com.evmemex.rx.Optional
import com.evmemex.rx.Quint
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.LocationPresenter
import com.evmemex.uipattern.LocationViewModel
import com.evmemex.uipattern.PageResultData
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleLocationViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.distinctTextChangesUi
import com.evmemex.ConfirmExitViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit

/**
 * Address entry with suggestions: typed text is looked up (near the device when location is
 * allowed), and a picked suggestion or the typed text is returned to the caller.
 */
object AddressField {

    /**
     * Request carries the title, starting text and screen name in; Result carries the chosen text
     * out.
     */
    sealed class Values {

        data class Request(
            val title: CharSequence,
            val text: String,
            val screenName: ScreenName?
        ) : Values()

        /**
         * isChanged is true when the address was picked from the suggestions rather than only
         * typed.
         */
        data class Result(
            override val value: String,
            val isChanged: Boolean
        ) : Values(), PageResultData
    }

    data class ViewState(
        val addresses: List<Any> = emptyList(),
        val isLoading: Boolean = false,
        val hasPermission: Boolean = false,
        val isNearby: Boolean = false,
        val isConnected: Boolean = true
    )

    interface ViewModel : com.evmemex.ViewModel, ConfirmExitViewModel, ValidationViewModel, LocationViewModel,
        AdapterViewModel<Any, ViewDataBinding> {
        val addressChanges: Observable<String>
        val addressClicks: Observable<Any>
        val distanceClicks: Observable<Any>
        val render: Consumer<ViewState>
        val updateAddress: Consumer<String>
    }

    /**
     * dataResult picks which result type setResult reports.
     */
    class Presenter(
        private val request: Values.Request,
        private val dataResult: Boolean
    ) : com.evmemex.Presenter<ViewModel>, PresenterResult<Any> by ResultHandler(),
        TrackingPresenter<TrackingObject> by SimpleTrackingPresenter(request.screenName) {

        private val apiManager: ApiManager by LazyInjector.instance()
        private val rxNetwork: RxNetwork by LazyInjector.instance()
        private val locationPresenter = LocationPresenter<ViewModel>()

        /**
         * Each new state is copied from the last one here, so fields a step does not set, such as
         * the shown addresses while loading, carry over.
         */
        val viewStateCache = MutableStateFlow(ViewState())
        /**
         * Starts at the request text and follows every edit; on exit it is both the returned value
         * and, compared with request.text, the changed flag.
         */
        val valueCache = MutableStateFlow(request.text)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            viewModel.bindViewHolders(subs)
            subs += locationPresenter.bind(viewModel)

            // share makes the validation subscription and the search chain below use one
            // subscription to the text stream, so the cache update runs once per change.
            val addressChanges = viewModel.addressChanges
                .doOnNext { valueCache.value = it }
                .share()
            subs += addressChanges.subscribe { AddressFieldPresenterBindValidation(viewModel)(it) }

            // combineLatest waits for each of the three streams to emit once, then emits on any
            // change. startWith searches the starting text without any typing, and debounce passes
            // text only after 300 ms with no newer value, so typing five letters quickly gives one
            // search. The second switchMap reads the fourth element as a searching flag with an
            // optional location and the fifth as an optional country.
            subs += Observables.combineLatest(
                addressChanges.startWith(request.text)
                    .filter { AddressFieldControllerAddressForApi(it) }
                    .debounce(300, TimeUnit.MILLISECONDS),
                locationPresenter.permissionChanges(),
                rxNetwork.connectedChanges()
            ) { address, permission, connected ->
                Quint(address, permission, connected, false, Optional.absent<String>())
            }
                .switchMap { AddressFieldPresenterBind(viewModel)(it) }
                .switchMap { (address, permission, connected, location, country) ->
                    val (searching, latLng) = location
                    // Permission, nearby and connection flags come from the current inputs; the
                    // rest comes from the last state.
                    val state = viewStateCache.value.copy(
                        hasPermission = permission,
                        isNearby = latLng.isPresent,
                        isConnected = connected
                    )
                    // Offline is checked first, so with no connection nothing is fetched even
                    // while searching. Otherwise a request emits a loading state, then the mapped
                    // suggestions, or on error an empty list without loading; switchMap drops a
                    // pending request when newer input arrives.
                    when {
                        !connected -> Observable.just(state.copy(isLoading = false))
                        searching -> Observable.just(state.copy(isLoading = true))
                        else -> apiManager.addressSuggestions(address, latLng.toNullable(), country.toNullable())
                            .toObservable()
                            .map { AddressFieldPresenterBindViewState(permission, state)(it) }
                            .doOnNext {
                                // A search is tracked for every reply that maps to a state, not
                                // for failures.
                                trackAction(
                                    TrackingAction.ButtonTapped(InputIdentifier.Button.SEARCH),
                                    extraDataMapping = AddressFieldPresenterBindExtraData(address, connected, permission)
                                )
                            }
                            .onErrorReturnItem(state.copy(isLoading = false, addresses = emptyList()))
                            .startWith(state.copy(isLoading = true))
                    }
                }
                .doOnNext { viewStateCache.value = it }
                .bind(viewModel.render)

            // The distance arrow copies the suggestion into the field for further editing.
            subs += viewModel.distanceClicks
                .doOnNext {
                    // Tracked before the cast below, which throws if the clicked item is not a
                    // suggestion result.
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.DONE),
                        extraDataMapping = NextTrackSelectionFactory(true, this, false)(it)
                    )
                }
                .map { (it as AddressSuggestionResponse.Suggestions.Result).text }
                .bind(viewModel.updateAddress)

            // A picked suggestion is returned at once.
            subs += viewModel.addressClicks
                .doOnNext {
                    // setResult runs inside map, so the result is stored before continueExiting is
                    // told to leave.
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.DONE),
                        extraDataMapping = NextTrackSelectionFactory(true, this, true)(it)
                    )
                }
                .map { setResult((it as AddressSuggestionResponse.Suggestions.Result).text, true) }
                .bind(viewModel.continueExiting)

            // Leaving the page returns the typed text once it is valid.
            subs += viewModel.pageExitEvents
                .map { SaveExitConfirmation(viewModel)(true) }
                .filterTrue()
                .map { setResult(valueCache.value, valueCache.value != request.text) }
                .doOnNext {
                    // Only exits that SaveExitConfirmation approves reach here; text edited and
                    // then restored to the starting value returns isChanged false.
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE),
                        extraDataMapping = SaveExitTrackingBlock(this)
                    )
                }
                .bind(viewModel.continueExiting)
        }

        /**
         * Both branches carry the same value and flag; only the result type differs.
         */
        private fun setResult(value: String, isChanged: Boolean) = setResult(
            if (dataResult) AddressFieldData.Values.Result(value, isChanged)
            else Values.Result(value, isChanged)
        )
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageAddressFieldBinding>(args) {

        override val layoutId: Int = R.layout.page_address_field
        override val toolbarTitle = args.getCharSequence(ARG_TITLE).toString()
        /**
         * Rebuilt from the arguments, so the presenter matches whichever create overload filled
         * the Bundle.
         */
        override val presenter: Presenter = Presenter(
            Values.Request(
                args.getCharSequence(ARG_TITLE) ?: "",
                args.getString(ARG_TEXT).orEmpty(),
                args.getSerializable(ARG_SCREEN_NAME) as ScreenName?
            ),
            args.getBoolean(ARG_DATA_RESULT)
        )

        /**
         * The layout for each position is chosen from the whole list, cast to List<Any>.
         */
        @Suppress("UNCHECKED_CAST")
        internal val adapter = RxDataAdapter<Any, ViewDataBinding>({ data, position ->
            AddressFieldControllerAdapterLayout(data as List<Any>, position)
        })

        /**
         * Runs after the view exists: fills the field with the starting text, uses the title as
         * hint and attaches the list to the adapter.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            AddressFieldControllerUpdateAddress(this)(args.getString(ARG_TEXT).orEmpty())
            dataBinding.address.setHint(toolbarTitle)
            adapter.attach(this, dataBinding.addresses)
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun viewModel(): ViewModel {
            // Clicks matched by the see-distance filter are reduced to Unit and handed to
            // SimpleLocationViewModel.
            val seeDistanceClicks = adapter.itemEvents(AddressFieldControllerSeeDistanceFilter, AddressFieldControllerSeeDistanceClicks)
                .map { Unit }
            return object : ViewModel,
                ConfirmExitViewModel by SimpleConfirmExitViewModel(),
                ValidationViewModel by SimpleValidationViewModel(dataBinding),
                LocationViewModel by SimpleLocationViewModel(this, seeDistanceClicks),
                AdapterViewModel<Any, ViewDataBinding> by SimpleAdapterViewModel(adapter, AddressFieldControllerBinder) {

                override val addressChanges = dataBinding.address.editText.distinctTextChangesUi()

                override val addressClicks =
                    adapter.itemEvents(AddressFieldControllerAddressClickFilter, AddressFieldControllerAddressClicks)

                override val distanceClicks =
                    adapter.itemEvents(AddressFieldControllerDistanceClickFilter, AddressFieldControllerDistanceClicks)

                /**
                 * Forced to the main thread because states reach it after debounce, which emits on
                 * RxJava's computation scheduler by default.
                 */
                override val render = RxUi.ui<ViewState>(forceMainThread = true) {
                    AddressFieldControllerRender(this@Controller)(it)
                }

                override val updateAddress = RxUi.ui<String> {
                    AddressFieldControllerUpdateAddress(this@Controller)(it)
                }
            }
        }

        companion object {
            fun create(request: Values.Request): Controller = Controller(Bundle().apply {
                putCharSequence(ARG_TITLE, request.title)
                putString(ARG_TEXT, request.text)
                putSerializable(ARG_SCREEN_NAME, request.screenName)
            })

            /**
             * Pages that read AddressFieldData results get one back.
             */
            fun create(request: AddressFieldData.Values.Request): Controller = Controller(Bundle().apply {
                putCharSequence(ARG_TITLE, request.title)
                putString(ARG_TEXT, request.value)
                putSerializable(ARG_SCREEN_NAME, request.trackingScreenName)
                // The other overload leaves this key unset, so getBoolean reads false there and
                // Values.Result is returned.
                putBoolean(ARG_DATA_RESULT, true)
            })

            /**
             * Bundle keys shared by both create overloads and the property reads above.
             */
            private const val ARG_TITLE = "arg_title"
            private const val ARG_TEXT = "arg_text"
            private const val ARG_SCREEN_NAME = "arg_screen_name"
            private const val ARG_DATA_RESULT = "arg_data_result"
        }
    }
}
