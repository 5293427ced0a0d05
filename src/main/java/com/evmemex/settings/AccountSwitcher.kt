/*
 * Builds the account add/switch settings screen: a heading, one radio row per account and an
 * add-account action row. The presenter renders that list from AccountManagerHelper.accounts().
 * The add-account row pushes into a relay, which opens the add-company dialog. The dialog's chosen
 * string id is shared and split in two: any choice other than create drives sign-in, while create
 * drives sign-up, paired with whether the ADD_COMPANY feature is writable and, when it is not, a
 * deep link.
 */
package com.evmemex.settings

import android.accounts.Account
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.accountId
import com.evmemex.auth.accountName
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.bindString
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.allowed
import com.evmemex.di.providerDelegate
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR
import com.evmemex.rx.bind
import com.evmemex.settings.types.ActionSetting
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.RadioSetting
import com.evmemex.settings.types.Setting
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.trackDialogActions
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object AccountSwitcher {

    class Controller : SettingsController(true, null) {

        override val toolbarTitle by bindString(R.string.toolbar_title_account_switcher)

        override val presenter: SettingsPresenter = Presenter()
    }

    class Presenter : SettingsPresenter(),
        TrackingPresenter<TrackingObject.Settings> by SimpleTrackingPresenter(ScreenName.ACCOUNT_ADD_SWITCH) {
        private val featureDao: FeatureDao by providerDelegate()
        private val canvasDao: CanvasDao by providerDelegate()

        /**
         * Tracks dialog button taps as Account objects under the same screen name as the settings
         * tracking.
         */
        internal val dialogTracker = SimpleTrackingPresenter<TrackingObject.Account>(screenName)

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.Settings())
            // Turns the add-account row's plain click callback into a stream; buildSettings
            // receives a lambda that pushes Unit here.
            val bus = PublishRelay.create<Unit>()
            subs += bind(
                AccountManagerHelper.accounts()
                    .map { buildSettings(it) { bus.accept(Unit) } }, viewModel.render
            )

            // ACTION //

            val dialogRemote = bus.switchMap {
                // The current account is read on each relay emission, so dialog tracking carries
                // whichever account is active at that tap; switchMap drops an earlier dialog
                // stream when a new tap arrives.
                with(Session.currentAccount) {
                    viewModel.showAddCompanyDialog()
                        .trackDialogActions(
                            dialogTracker,
                            TrackingObject.Account(userName, accountId, userId),
                            TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_ADD_CANCEL)
                        ) {
                            TrackingAction.ButtonTapped(
                                when (it) {
                                    // Only the create string maps to the create-new button; any
                                    // other returned id is tracked as signing into an existing
                                    // account.
                                    R.string.drawer_account_create -> InputIdentifier.Button.ACCOUNT_CREATE_NEW_ACCOUNT
                                    else -> InputIdentifier.Button.ACCOUNT_SIGN_INTO_EXISTING
                                }
                            )
                        }
                }
            }.share()

            // Because dialogRemote is shared, this stream and signUp below use one dialog
            // subscription rather than each opening its own dialog.
            val signIn = dialogRemote.filter { it != R.string.drawer_account_create }.map { Unit }
            subs += bind(signIn, viewModel.signIn)

            // Whether adding a company is allowed, and otherwise the deep link that unlocks it
            val addCompany = featureDao.getByFeatureName(Feature.Name.ADD_COMPANY)
                .async()
                .take(1)
                .map {
                    // take(1) above means each subscription reads the feature once; signUp
                    // re-subscribes on every create choice, so the value is fresh per tap.
                    val feature = it.result
                    // With no feature row the result is false to null, so sign-up gets neither
                    // permission nor a deep link.
                    if (feature != null) {
                        val unlocked = feature.allowed(Feature.Toggle.WRITE)
                        // The deep link is looked up only when writing is not allowed, e.g. a
                        // locked feature yields false paired with canvasDao's link.
                        unlocked to (if (unlocked) null else canvasDao.getDeepLinkFor(feature))
                    } else false to null
                }

            val signUp = dialogRemote.filter { it == R.string.drawer_account_create }
                .switchMap {
                    addCompany
                        .switchMap {
                            // The second value is itself a stream, so each deep link it emits
                            // yields a pair with the same allowed flag; without one, a single pair
                            // with null is sent.
                            with(it.second) {
                                if (this != null) {
                                    map { deepLink -> it.first to deepLink }
                                } else Observable.just(it.first to null)
                            }
                        }
                }
            subs += bind(signUp, viewModel.signUp)
        }

        /**
         * A blank or null account name falls back to the generic account-details title. The
         * checked state is null when there is only one account, so the radio mark only shows when
         * there is a choice to make.
         */
        fun buildSettings(
            accounts: List<Account>,
            addAccountClicks: () -> Unit
        ): List<Setting> = mutableListOf<Setting>()
            .plus(Heading(R.string.account_switcher_heading))
            .plus(accounts.map { a ->
                RadioSetting(
                    a.accountName.takeUnless { it.isNullOrBlank() }
                        ?: StringInfo(R.string.toolbar_title_account_details), a.userName,
                    if (accounts.size > 1) a == Session.currentAccount else null
                ) {
                    // Records the tapped account's email and user id before switching to it.
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_EXISTING_ACCOUNT),
                        extraDataMapping = {
                            this[InputIdentifier.ExtraData.EMAIL.trackingValue] = a.userName
                            this[InputIdentifier.ExtraData.I2G_USER_ID.trackingValue] = a.userId
                        }
                    )
                    // Switching is done through Session alone; the list itself is rebuilt only
                    // when accounts() emits again.
                    Session.setActiveAccount(a)
                }
            })
            .plus(
                ActionSetting(
                    StringInfo(R.string.drawer_item_add_account),
                    iconRes = JobsR.drawable.ic_add_circle_outline_black_24dp,
                    startLaunch = true,
                    onClick = {
                        trackAction(
                            TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_AN_ACCOUNT)
                        )
                    },
                    action = addAccountClicks
                )
            )
    }
}
