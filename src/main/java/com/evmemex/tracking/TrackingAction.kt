/*
 * Defines the analytics events as a sealed hierarchy in which every subclass fixes an event name
 * and a data-mapping lambda that, when a caller invokes it with a mutable map, writes that event's
 * properties into the map. Most constructors build the lambda once, at construction, by calling a
 * matching helper such as buttonTappedDataMapping; a few write the map inline or take the lambda
 * from the caller. Subclasses with no extra data fall back to defaultDataMapping(). screenName is
 * the only mutable shared state: it starts null and is set on the instance after construction.
 * Several events reuse a name, such as "swiped", "button_tapped", "presented", "tapped",
 * "completed" and "failed", so a consumer must use the class or the payload, not the name alone,
 * to tell them apart.
 */
package com.evmemex.tracking

import android.content.ComponentName

/**
 * The private constructor means only classes declared inside this body can extend TrackingAction
 * directly; when a subclass passes no lambda, defaultDataMapping() supplies the payload.
 */
sealed class TrackingAction private constructor(
    override val name: String,
    dataMapping: (MutableMap<String, Any>) -> Unit = defaultDataMapping()
) : TrackingElementAction {
    /**
     * Stores the constructor's lambda as the override; ExternalTrackingAction overrides this
     * property again with its own getter.
     */
    override val dataMapping: (MutableMap<String, Any>) -> Unit = dataMapping
    /**
     * Each instance has its own screenName, null until a caller assigns it, so one instance shared
     * between screens keeps whichever value was set last.
     */
    override var screenName: ScreenName? = null

    /**
     * Each constant carries the lowercase string form that is used as its tracking value.
     */
    enum class Type(val typeName: String) {
        CLIENT("client"),
        ATTACHMENT("attachment"),
        ITEM("item"),
        EXPENSE("expense"),
        TRACKED_TIME("tracked_time"),
        APPOINTMENT("appointment")
    }

    /**
     * Both constructors end in the same super call, so passing identifier.trackingValue as a
     * string gives exactly the same payload as passing the identifier itself.
     */
    class ButtonTapped : TrackingAction {
        constructor(identifier: String) : super("button_tapped", buttonTappedDataMapping(identifier))

        constructor(identifier: InputIdentifier.Button) : this(identifier.trackingValue)
    }

    /**
     * The caller's receiver lambda is handed to the helper together with the button identifier, so
     * the extra entries go into the same map as the button data.
     */
    class ButtonTappedWithExtra(
        identifier: InputIdentifier.Button,
        dataMapping: MutableMap<String, Any>.() -> Unit
    ) : TrackingAction("button_tapped", buttonTappedWithExtraDataMapping(identifier, dataMapping))

    class TabTapped(name: String) : TrackingAction("tab_tapped", tabTappedDataMapping(name))

    /**
     * turningOn records the state the toggle is moving to, not the state it had before.
     */
    class ToggleTapped : TrackingAction {
        constructor(identifier: String, turningOn: Boolean) : super("toggle_tapped", toggleTappedDataMapping(identifier, turningOn))

        constructor(identifier: InputIdentifier.Toggle, turningOn: Boolean) : this(identifier.trackingValue, turningOn)
    }

    class TextFieldTapped : TrackingAction {
        constructor(identifier: String) : super("textfield_tapped", textFieldTappedDataMapping(identifier))

        constructor(identifier: InputIdentifier.TextField) : this(identifier.trackingValue)
    }

    class InputAssigned(inputId: String, localId: String, type: String) : TrackingAction("input_assigned", inputAssignedDataMapping(inputId, localId, type))

    class InputAssignedBulk(type: String, count: Int) : TrackingAction("input_assigned_bulk", inputAssignedBulkDataMapping(type, count))
    /**
     * Deleted and Dismissed carry no arguments, so their payload comes only from
     * defaultDataMapping().
     */
    class Deleted : TrackingAction("deleted")
    class Dismissed : TrackingAction("dismissed")

    class Saved(previouslyExisted: Boolean) : TrackingAction("saved", savedDataMapping(previouslyExisted))

    /**
     * Both arguments default to null, and the helper receives them unchanged, so the swipe can be
     * sent with no direction and no key/value pair.
     */
    class Swiped(
        swipeDirection: SwipeDirection? = null,
        payload: Pair<String, String>? = null
    ) : TrackingAction("swiped", swipedDataMapping(swipeDirection, payload)) {
        enum class SwipeDirection(val direction: String) {
            LEFT("left"),
            RIGHT("right")
        }
    }

    class Tapped(target: String? = null) : TrackingAction("tapped", tappedDataMapping(target))
    class ErrorInvoked(errorType: String) : TrackingAction("error_invoked", errorInvokedDataMapping(errorType))

    /**
     * The Plaid events carry only fixed names and the default payload; names such as "exited" and
     * "transition_viewed" do not mention the bank flow themselves.
     */
    class PlaidBankLinked : TrackingAction("bank_linked")

    class PlaidBankUnlinked : TrackingAction("bank_unlinked")

    class PlaidBankLinkedAfterMicroDeposit : TrackingAction("bank_linked_micro_deposit")

    class PlaidMicroDepositAuthed : TrackingAction("same_day_micro_deposits_authorised")

    class PlaidBankLinkExited : TrackingAction("exited")

    class PlaidEventAction : TrackingAction("transition_viewed")

    /**
     * extraDataMapping is an extension lambda that also takes a parameter, and the super lambda
     * calls it with the same map as both receiver and argument, so this and it refer to one map
     * inside it. A custom lambda replaces presentedDefaultDataMapping() entirely, so the default
     * entries are written only if the lambda writes them itself.
     */
    class Presented(
        extraDataMapping: MutableMap<String, Any>.(MutableMap<String, Any>) -> Unit = { presentedDefaultDataMapping()(it) }
    ) : TrackingAction("presented", { extraDataMapping(it, it) }) {
        // The empty companion lets extension functions be declared on Presented.Companion and
        // called as Presented.name(...).
        companion object;
    }

    companion object {
        /**
         * Returns a Presented whose lambda runs only reportPresentedDataMapping, so the default
         * presented entries are not added by this lambda; queryValues may be null and is passed
         * through unchanged.
         */
        fun ReportPresented(type: String, queryValues: Map<String, Any>?): TrackingAction =
            Presented { reportPresentedDataMapping(type, queryValues)(it) }
    }

    /**
     * The event name itself comes from the identifier's trackingValue, and the payload is the
     * default one.
     */
    class CustomAction(action: InputIdentifier.CustomActions) : TrackingAction(action.trackingValue)
    class WebViewOOTAction(action: String, properties: Map<String, Any>?) :
        TrackingAction(action, webViewOOTActionDataMapping(properties))

    /**
     * The helper takes its arguments in a different order from this constructor (load time, URL,
     * create time, reachable, reason), so a change to either parameter list must keep these
     * positions lined up.
     */
    class WebViewOOTRendered(reachable: Boolean, webviewCreateTime: Long, webviewLoadTime: Long, webViewUrl: String, failReason: String? = null) :
        TrackingAction("rendered",
            webViewOOTRenderedDataMapping(webviewLoadTime, webViewUrl, webviewCreateTime, reachable, failReason))

    /**
     * A null inputId becomes an empty string before it reaches the helper, so the mapping always
     * receives a non-null id; InputUnassigned does the same.
     */
    class InputTapped(inputId: String?, localId: String, type: String) : TrackingAction("input_tapped", inputTappedDataMapping(inputId ?: "", localId, type))

    class InputUnassigned(inputId: String?, localId: String, type: String) : TrackingAction("input_unassigned", inputUnassignedDataMapping(inputId ?: "", localId, type))

    /**
     * previouslyExisted is kept as a private property as well as being passed into the mapping,
     * unlike Saved.
     */
    class Opened(private val previouslyExisted: Boolean) : TrackingAction("opened", openedDataMapping(previouslyExisted))
    class InputUploadCompleted(inputId: String, localId: String, type: String) : TrackingAction(
        "input_upload_completed", inputUploadCompletedDataMapping(inputId, localId, type)
    )

    class InputUploadFailed(inputId: String, localId: String, type: String) : TrackingAction(
        "input_upload_failed", inputUploadFailedDataMapping(inputId, localId, type)
    )

    class CheckboxChecked(identifier: String) : TrackingAction("checkbox_checked", checkboxCheckedDataMapping(identifier))

    class CheckboxUnchecked(identifier: String) : TrackingAction("checkbox_unchecked", checkboxUncheckedDataMapping(identifier))

    /**
     * Shares the name "swiped" with Swiped and BankingOnboardingCarouselSwipe; only the identifier
     * and content in the payload tell them apart.
     */
    class CarouselSwipe(identifier: String, content: String) : TrackingAction("swiped", carouselSwipeDataMapping(identifier, content))

    class CarouselButtonTapped(identifier: String, content: String, buttonIdentifier: String) : TrackingAction(
        "button_tapped", carouselButtonTappedDataMapping(identifier, content, buttonIdentifier))

    class BankingOnboardingCarouselSwipe(identifier: String, carouselPosition: Int) : TrackingAction(
        "swiped", bankingOnboardingCarouselSwipeDataMapping(identifier, carouselPosition))

    class IntentRequested : TrackingAction("intent_requested")

    class IntentReceived : TrackingAction("intent_received")

    class IntentFailed : TrackingAction("intent_failed")

    /**
     * These purchase events use generic names such as "submitted" and "completed", which the
     * signup and onboarding events also use.
     */
    class PurchaseSubmitted : TrackingAction("submitted")

    class PurchaseCompleted : TrackingAction("completed")

    /**
     * Takes a raw Int, so callers pass PurchaseAppVersion.V1.trackingValue (1) or V2.trackingValue
     * (2) rather than the enum constant.
     */
    class PurchaseRestored(purchaseAppVersion: Int) : TrackingAction(
        "restored", purchaseRestoredDataMapping(purchaseAppVersion)) {

        enum class PurchaseAppVersion(val trackingValue: Int) {
            V1(1),
            V2(2)
        }
    }

    /**
     * purchaseIntent may be null; responseCode and skuList are always given to the helper.
     */
    class PurchaseCallback(responseCode: Int, skuList: List<String>, purchaseIntent: String?) : TrackingAction(
        "callback", purchaseCallbackDataMapping(responseCode, skuList, purchaseIntent))

    class PurchaseDeferred : TrackingAction("deferred")

    class PurchaseImmediate : TrackingAction("immediate")

    class PurchaseUpdateFailed(existingSku: String, orderId: String) : TrackingAction(
        "update_failed", purchaseUpdateFailedDataMapping(existingSku, orderId))

    class PurchaseFailed(errorCode: String?, errorMessage: String?, reason: String?) : TrackingAction(
        "failed", purchaseFailedDataMapping(errorCode, errorMessage, reason)
    )

    class PurchaseRecording : TrackingAction("recording_purchase")

    class PurchaseRecorded : TrackingAction("recorded")

    class PurchasePendingRecording : TrackingAction("pending_recording")

    class PurchaseTokenConsumed : TrackingAction("token_consumed")

    class PurchaseTokenConsumptionFailed : TrackingAction("token_consumption_failed")

    class Error : TrackingAction("error")

    /**
     * The caller supplies the whole mapping lambda, and no helper wraps it, so the payload is
     * whatever that lambda writes.
     */
    class UserInteractionSideEffect(
        actionName: InputIdentifier.UserInteractionSideEffect,
        trackingDataMapping: (MutableMap<String, Any>) -> Unit
    ) : TrackingAction(actionName.trackingValue, trackingDataMapping)

    class CellTapped(column: Int) : TrackingAction("cell_tapped", cellTappedDataMapping(column))

    class Searched(queryTerm: String, success: Boolean, numResultsReturned: Int) :
        TrackingAction("searched", searchedDataMapping(queryTerm, success, numResultsReturned))

    class GlobalSearchResultTapped(
        resultType: String,
        suggestedDoc: Boolean,
        searchQuery: String,
        listPosition: Int
    ) : TrackingAction(
        "result_tapped",
        globalSearchResultTappedDataMapping(resultType, suggestedDoc, searchQuery, listPosition)
    )

    /**
     * With no arguments this records displayed = true and no failure reason; a caller passes
     * displayed = false together with a FailedReason when the event was not shown.
     */
    class Received(
        displayed: Boolean = true,
        failedReason: FailedReason? = null
    ) : TrackingAction("received", receivedDataMapping(displayed, failedReason)) {
        enum class FailedReason(val trackingValue: String) {
            CHANNEL_DISABLED("channel_disabled"),
            APP_FOREGROUND("app_foreground"),
            ACCOUNT_NOT_ON_DEVICE("account_not_on_device")
        }
    }

    class MetaDataReceived : TrackingAction("meta_data_received")

    class CallRegistered : TrackingAction("call_registered")

    class CallSuccessful : TrackingAction("call_successful")

    class CallFailed(cause: String) : TrackingAction("call_failed", callFailedDataMapping(cause))

    /**
     * Uses the same name "tapped" as Tapped, and identifier may be null.
     */
    class TaskItemTapped(identifier: String?, state: String) :
        TrackingAction("tapped", taskItemTappedDataMapping(identifier, state))

    class TaskItemDeleted(identifier: String?, state: String) :
        TrackingAction("deleted", taskItemDeletedDataMapping(identifier, state))

    /**
     * Named "presented" like Presented, but its payload comes only from
     * taskListPresentedDataMapping, without Presented's default mapping.
     */
    class TaskListPresented(identifierOptions: List<String>?) :
        TrackingAction("presented", taskListPresentedDataMapping(identifierOptions))

    class SendSuccess(numOfRetry: Int) : TrackingAction("send_success", sendSuccessDataMapping(numOfRetry))

    class SendFailed : TrackingAction("send_failed")

    class RadioTapped(identifier: String) : TrackingAction("radio_tapped", radioTappedDataMapping(identifier))

    class RestoreState : TrackingAction("restore_state")

    class ActivityStopped(activity: String) : TrackingAction("activity_stopped", activityStoppedDataMapping(activity))
    class ActivityStarted(activity: String) : TrackingAction("activity_started", activityStartedDataMapping(activity))

    class ButtonLongPressed(identifier : InputIdentifier.Button) : TrackingAction("long_pressed", buttonLongPressedDataMapping(identifier))

    /**
     * The payload is built by TrackingActionButton from the button identifier, so this class
     * supplies only the name.
     */
    class ChartTapped(identifier : InputIdentifier.Button) : TrackingActionButton("chart_tapped", identifier)

    class Scrolled(identifier : InputIdentifier.ScrollDirection) : TrackingAction("scrolled", scrolledDataMapping(identifier))

    /**
     * "started" and "completed" here are the same strings used by FtuOnboardingStarted,
     * FtuOnBoardingCompleted and PurchaseCompleted.
     */
    class GuidedTourStarted : TrackingAction("started")
    class GuidedTourCompleted : TrackingAction("completed")
    class ChallengeSuccess : TrackingAction("challenge_success")
    class ChallengeFailed : TrackingAction("challenge_failed")

    class FtuOnboardingStarted : TrackingAction("started")

    /**
     * industry and estimatedRevenue must be passed even when they are null, while the two lists
     * default to null.
     */
    class FtuOnBoardingCompleted(
        industry: String?,
        estimatedRevenue: String?,
        helpAreas: List<String>? = null,
        paymentOptions: List<String>? = null
    ) : TrackingAction(
        "completed",
        ftuOnBoardingCompletedDataMapping(
            industry,
            estimatedRevenue,
            helpAreas,
            paymentOptions
        )
    )

    /**
     * Abstract, so it is never created directly; subclasses pass a name, and every one of them
     * gets the same identifier-based payload.
     */
    abstract class TrackingActionButton(name: String, identifier: InputIdentifier.Button) :
        TrackingAction(name, trackingActionButtonDataMapping(identifier))

    /**
     * The variant may be null here, but IntroScreenButtonTappedV2 and IntroScreenCarouselSwipedV2
     * require a non-null variant.
     */
    class IntroScreenLandingPagePresentedV2(landingPageTestVariant: String?) : TrackingAction(
        "new_landing_page_presented",
        introScreenLandingPagePresentedV2DataMapping(landingPageTestVariant)
    )

    class IntroScreenButtonTappedV2(
        identifier: InputIdentifier.Button,
        landingPageTestVariant: String,
        carouselPosition: Int
    ) : TrackingAction(
        "button_tapped",
        introScreenButtonTappedV2DataMapping(identifier, landingPageTestVariant, carouselPosition)
    )

    class IntroScreenCarouselSwipedV2(
        carouselPosition: Int,
        landingPageTestVariant: String
    ) : TrackingAction(
        "carousel_swipes",
        introScreenCarouselSwipedV2DataMapping(carouselPosition, landingPageTestVariant)
    )

    class SocialSignupTapped(
        private val type: String
    ) : TrackingAction(
        "tapped",
        socialSignupTappedDataMapping(type)
    )

    class SignupFormSubmitted(
        private val preferredName: String,
        private val emailAddress: String
    ) : TrackingAction(
        "submitted",
        signupFormSubmittedDataMapping(preferredName, emailAddress)
    )

    class SignupSucceeded(
        private val accountId: String,
        private val i2gUserId: String,
        private val type: String?
    ) : TrackingAction(
        "succeeded",
        signupSucceededDataMapping(accountId, i2gUserId, type)
    )

    class SignupFormErrorPresented(
        private val preferredName: String,
        private val emailAddress: String,
        private val errorMessage: List<CharSequence>
    ) : TrackingAction(
        "error_presented",
        signupFormErrorPresentedDataMapping(preferredName, emailAddress, errorMessage)
    )

    /**
     * Every field may be null; the secondary constructor covers the common case of non-null name,
     * email and message with type set to null.
     */
    class SignupFailed(
        private val preferredName: String?,
        private val emailAddress: String?,
        private val errorMessage: String?,
        private val type: String?
    ) : TrackingAction(
        "failed",
        signupFailedDataMapping(preferredName, emailAddress, errorMessage, type)
    ) {
        constructor(preferredName: String, emailAddress: String, errorMessage: String) :
            this(preferredName, emailAddress, errorMessage, null)
    }

    class SentSuccess : TrackingAction("sent_success")

    /**
     * Writes screenPresentedDefaultDataMapping() unless the caller passes its own lambda, which
     * then replaces it completely.
     */
    class ScreenPresented(
        trackingDataMapping: ((MutableMap<String, Any>) -> Unit) = screenPresentedDefaultDataMapping(),
    ) : TrackingAction("screen_presented", trackingDataMapping)

    class CommsPreferencesToggleTapped(
        toggleIdentifier: String,
        toggleValue: Boolean
    ) : TrackingAction(
        "toggle_tapped",
        commsPreferencesToggleTappedDataMapping(toggleIdentifier, toggleValue)
    )

    class CommsPreferencesCtaTapped(identifier: InputIdentifier.Button) : TrackingAction(
        "button_tapped",
        commsPreferencesCtaTappedDataMapping(identifier)
    )

    /**
     * pushToggleCount is recorded as given; zero is passed to the helper like any other value.
     */
    class CommsPreferencesNotificationPermissionMayBeLaunched(
        pushToggleCount: Int
    ) : TrackingAction(
        "notifications_permission_may_be_launched",
        commsPreferencesNotificationPermissionMayBeLaunchedDataMapping(pushToggleCount)
    )

    class Tax1099KDownloaded(yearDownloadable: String) : TrackingAction(
        "downloaded",
        tax1099KDownloadedDataMapping(yearDownloadable)
    )

    class BackTapped : TrackingAction("back_tapped")

    /**
     * Writes only the position, under the key InputIdentifier.List.POSITION_IN_LIST.trackingValue;
     * for example, position 3 puts 3 under that key.
     */
    class ListItemTapped(position: Int) : TrackingAction("list_item_tapped", {
        it[InputIdentifier.List.POSITION_IN_LIST.trackingValue] = position
    })

    /**
     * Only the package name from the ComponentName in app.second reaches the map, under
     * "share_app"; the Int in app.first is not written.
     */
    class ShareAppSelected(app: Pair<Int, ComponentName>) : TrackingAction("share_app_selected", {
        it["share_app"] = app.second.packageName
    })

    /**
     * Reuses the tab-tapped payload but sends it under the name "tab_selected".
     */
    class TabSelected(identifier: String) : TrackingAction("tab_selected", tabTappedDataMapping(identifier))

    /**
     * Sealed rules restrict only direct subclasses, so this abstract class can be extended outside
     * this file, which lets events be defined elsewhere.
     */
    abstract class ExternalTrackingAction(
        name: String,
        dataMapping: ((MutableMap<String, Any>) -> Unit)
    ) : TrackingAction(name, dataMapping) {

        // Keeps its own copy of the mapping, which the overridden getter returns
        private var externalDataMapping: (MutableMap<String, Any>) -> Unit = dataMapping

        // The getter reads externalDataMapping every time it is called, so dataMapping returns
        // this class's field rather than the value the base constructor stored.
        override val dataMapping: (MutableMap<String, Any>) -> Unit
            get() = externalDataMapping
    }
}
