/*
 * Builds the key–value mapping that each tracked action writes into its event's map. Every factory
 * below makes a new mapping object per call and returns it as a TrackingEventMapping, so callers
 * never see the concrete class. Some mapping classes take a map with nullable values. Those are
 * passed through asTrackingEventMapping, which hands them the same map object after an unchecked
 * cast. The cast succeeds at runtime because generic type arguments are erased. The mappings below
 * only add or overwrite keys and never remove any, so each result depends on what the map already
 * holds.
 */
package com.evmemex.tracking

/**
 * The map an event's mapping writes into.
 */
typealias TrackingData = MutableMap<String, Any>

/**
 * Writes an action's keys into the event's map.
 */
typealias TrackingEventMapping = (TrackingData) -> Unit

/**
 * An action mapping whose values may be null.
 */
typealias Properties = (MutableMap<String, Any?>) -> Unit

/**
 * Runs a mapping that takes null values on the event's map.
 */
@Suppress("UNCHECKED_CAST")
internal fun ((MutableMap<String, Any?>) -> Unit).asTrackingEventMapping(): TrackingEventMapping =
    { this(it as MutableMap<String, Any?>) }

/**
 * Factories whose return type is written out build a class that already takes the event's map, so
 * no wrapping is needed.
 */
internal fun defaultDataMapping(): TrackingEventMapping = EmptyTrackingMapping
internal fun buttonTappedDataMapping(identifier: String): TrackingEventMapping = ButtonTappedMapping(identifier)
internal fun buttonTappedWithExtraDataMapping(identifier: InputIdentifier.Button, dataMapping: TrackingEventMapping): TrackingEventMapping =
    ButtonTappedWithExtraMapping(identifier, dataMapping)
/**
 * Like the other Properties-based factories, this one gets its TrackingEventMapping type by
 * inference from asTrackingEventMapping, so it is interchangeable with the factories that declare
 * the type.
 */
internal fun tabTappedDataMapping(name: String) = TabTappedProperties(name).asTrackingEventMapping()
/**
 * Writes toggle_identifier and a string toggle_value. For example, ("wifi", true) gives
 * toggle_value "true", not the Boolean true.
 */
internal fun toggleTappedDataMapping(identifier: String, turningOn: Boolean): TrackingEventMapping = TrackingActionToggleTappedMapping(identifier, turningOn)
internal fun textFieldTappedDataMapping(identifier: String): TrackingEventMapping = TrackingActionTextFieldTappedMapping(identifier)
internal fun inputAssignedDataMapping(inputId: String, localId: String, type: String): TrackingEventMapping = InputAssignedMapping(inputId, localId, type)
internal fun inputAssignedBulkDataMapping(type: String, count: Int): TrackingEventMapping = InputAssignedBulkMapping(type, count)
internal fun savedDataMapping(previouslyExisted: Boolean) = SavedProperties(previouslyExisted).asTrackingEventMapping()
internal fun swipedDataMapping(swipeDirection: TrackingAction.Swiped.SwipeDirection?, payload: Pair<String, String>?) =
    SwipedProperties(swipeDirection, payload).asTrackingEventMapping()
/**
 * With a null target nothing is written, so tappedDataMapping(null) leaves the map exactly as it
 * was.
 */
internal fun tappedDataMapping(target: String?): TrackingEventMapping = TrackingActionTappedMapping(target)
internal fun errorInvokedDataMapping(errorType: String): TrackingEventMapping = ErrorInvokedMapping(errorType)
/**
 * PresentedProperties is used as a value rather than constructed, so every call wraps the same
 * instance in a new lambda.
 */
internal fun presentedDefaultDataMapping() = PresentedProperties.asTrackingEventMapping()
internal fun reportPresentedDataMapping(type: String, queryValues: Map<String, Any>?): TrackingEventMapping = ReportPresentedMapping(type, queryValues)
/**
 * Every entry of properties is put into the map and replaces any key already there with the same
 * name. A null map adds nothing.
 */
internal fun webViewOOTActionDataMapping(properties: Map<String, Any>?): TrackingEventMapping = TrackingActionWebViewOOTActionMapping(properties)
/**
 * Times stay Long and reachable stays Boolean in the map. With failReason null only the four other
 * keys are written, for example webview_load_time, webview_url, webview_create_time and reachable.
 */
internal fun webViewOOTRenderedDataMapping(webviewLoadTime: Long, webViewUrl: String, webviewCreateTime: Long, reachable: Boolean, failReason: String?): TrackingEventMapping =
    TrackingActionWebViewOOTRenderedMapping(webviewLoadTime, webViewUrl, webviewCreateTime, reachable, failReason)
internal fun inputTappedDataMapping(inputId: String, localId: String, type: String): TrackingEventMapping = InputTappedMapping(inputId, localId, type)
internal fun inputUnassignedDataMapping(inputId: String, localId: String, type: String): TrackingEventMapping = InputUnassignedMapping(inputId, localId, type)
internal fun openedDataMapping(previouslyExisted: Boolean) = OpenedProperties(previouslyExisted).asTrackingEventMapping()
internal fun inputUploadCompletedDataMapping(inputId: String, localId: String, type: String): TrackingEventMapping = InputUploadCompletedMapping(inputId, localId, type)
internal fun inputUploadFailedDataMapping(inputId: String, localId: String, type: String) = InputUploadFailedProperties(inputId, localId, type).asTrackingEventMapping()
internal fun checkboxCheckedDataMapping(identifier: String): TrackingEventMapping = CheckboxCheckedMapping(identifier)
internal fun checkboxUncheckedDataMapping(identifier: String): TrackingEventMapping = CheckboxUncheckedMapping(identifier)
internal fun carouselSwipeDataMapping(identifier: String, content: String): TrackingEventMapping = CarouselSwipeMapping(identifier, content)
internal fun carouselButtonTappedDataMapping(identifier: String, content: String, buttonIdentifier: String): TrackingEventMapping =
    CarouselButtonTappedMapping(identifier, content, buttonIdentifier)
internal fun bankingOnboardingCarouselSwipeDataMapping(identifier: String, carouselPosition: Int): TrackingEventMapping =
    BankingOnboardingCarouselSwipeMapping(identifier, carouselPosition)
internal fun purchaseRestoredDataMapping(purchaseAppVersion: Int) = PurchaseRestoredProperties(purchaseAppVersion).asTrackingEventMapping()
internal fun purchaseCallbackDataMapping(responseCode: Int, skuList: List<String>, purchaseIntent: String?) =
    PurchaseCallbackProperties(responseCode, skuList, purchaseIntent).asTrackingEventMapping()
internal fun purchaseUpdateFailedDataMapping(existingSku: String, orderId: String) = PurchaseUpdateFailedProperties(existingSku, orderId).asTrackingEventMapping()
internal fun purchaseFailedDataMapping(errorCode: String?, errorMessage: String?, reason: String?) =
    PurchaseFailedProperties(errorCode, errorMessage, reason).asTrackingEventMapping()
internal fun cellTappedDataMapping(column: Int): TrackingEventMapping = CellTappedMapping(column)
internal fun searchedDataMapping(queryTerm: String, success: Boolean, numResultsReturned: Int) =
    SearchedProperties(queryTerm, success, numResultsReturned).asTrackingEventMapping()
internal fun globalSearchResultTappedDataMapping(resultType: String, suggestedDoc: Boolean, searchQuery: String, listPosition: Int): TrackingEventMapping =
    GlobalSearchResultTappedMapping(resultType, suggestedDoc, searchQuery, listPosition)
internal fun receivedDataMapping(displayed: Boolean, failedReason: TrackingAction.Received.FailedReason?) =
    ReceivedProperties(displayed, failedReason).asTrackingEventMapping()
internal fun callFailedDataMapping(cause: String): TrackingEventMapping = CallFailedMapping(cause)
/**
 * Tapped and deleted write the same two keys. A null identifier still leaves list_state set, so
 * (null, "open") gives only list_state = "open".
 */
internal fun taskItemTappedDataMapping(identifier: String?, state: String): TrackingEventMapping = TrackingActionTaskItemTappedMapping(identifier, state)
internal fun taskItemDeletedDataMapping(identifier: String?, state: String): TrackingEventMapping = TrackingActionTaskItemDeletedMapping(identifier, state)
/**
 * The list is stored whole under list_identifier_options, not one key per element.
 */
internal fun taskListPresentedDataMapping(identifierOptions: List<String>?): TrackingEventMapping = TrackingActionTaskListPresentedMapping(identifierOptions)
internal fun sendSuccessDataMapping(numOfRetry: Int) = SendSuccessProperties(numOfRetry).asTrackingEventMapping()
internal fun radioTappedDataMapping(identifier: String) = RadioTappedProperties(identifier).asTrackingEventMapping()
internal fun activityStoppedDataMapping(activity: String): TrackingEventMapping = ActivityStoppedMapping(activity)
internal fun activityStartedDataMapping(activity: String): TrackingEventMapping = ActivityStartedMapping(activity)
internal fun buttonLongPressedDataMapping(identifier: InputIdentifier.Button): TrackingEventMapping = ButtonLongPressedMapping(identifier)
internal fun scrolledDataMapping(identifier: InputIdentifier.ScrollDirection) = ScrolledProperties(identifier).asTrackingEventMapping()
/**
 * Nulls are turned into "" or an empty list before construction, so the mapping always gets
 * non-null values. For example, industry = null and helpAreas = null arrive as "" and emptyList().
 */
internal fun ftuOnBoardingCompletedDataMapping(industry: String?, estimatedRevenue: String?, helpAreas: List<String>?, paymentOptions: List<String>?): TrackingEventMapping =
    FtuOnBoardingCompletedMapping(industry.orEmpty(), estimatedRevenue.orEmpty(), helpAreas.orEmpty(), paymentOptions.orEmpty())
/**
 * The map receives the button's trackingValue under button_identifier, not the enum constant.
 */
internal fun trackingActionButtonDataMapping(identifier: InputIdentifier.Button): TrackingEventMapping = TrackingActionTrackingActionButtonMapping(identifier)
internal fun introScreenLandingPagePresentedV2DataMapping(landingPageTestVariant: String?) =
    IntroScreenLandingPagePresentedV2Properties(landingPageTestVariant).asTrackingEventMapping()
internal fun introScreenButtonTappedV2DataMapping(identifier: InputIdentifier.Button, landingPageTestVariant: String, carouselPosition: Int) =
    IntroScreenButtonTappedV2Properties(identifier, landingPageTestVariant, carouselPosition).asTrackingEventMapping()
internal fun introScreenCarouselSwipedV2DataMapping(carouselPosition: Int, landingPageTestVariant: String) =
    IntroScreenCarouselSwipedV2Properties(carouselPosition, landingPageTestVariant).asTrackingEventMapping()
internal fun socialSignupTappedDataMapping(type: String) = SocialSignupTappedProperties(type).asTrackingEventMapping()
internal fun signupFormSubmittedDataMapping(preferredName: String, emailAddress: String) =
    SignupFormSubmittedProperties(preferredName, emailAddress).asTrackingEventMapping()
internal fun signupSucceededDataMapping(accountId: String, i2gUserId: String, type: String?) =
    SignupSucceededProperties(accountId, i2gUserId, type).asTrackingEventMapping()
internal fun signupFormErrorPresentedDataMapping(preferredName: String, emailAddress: String, errorMessage: List<CharSequence>) =
    SignupFormErrorPresentedProperties(preferredName, emailAddress, errorMessage).asTrackingEventMapping()
internal fun signupFailedDataMapping(preferredName: String?, emailAddress: String?, errorMessage: String?, type: String?) =
    SignupFailedProperties(preferredName, emailAddress, errorMessage, type).asTrackingEventMapping()
/**
 * Like presentedDefaultDataMapping, this wraps the same ScreenPresentedProperties value on every
 * call.
 */
internal fun screenPresentedDefaultDataMapping() = ScreenPresentedProperties.asTrackingEventMapping()
internal fun commsPreferencesToggleTappedDataMapping(toggleIdentifier: String, toggleValue: Boolean): TrackingEventMapping =
    CommsPreferencesToggleTappedMapping(toggleIdentifier, toggleValue)
internal fun commsPreferencesCtaTappedDataMapping(identifier: InputIdentifier.Button): TrackingEventMapping = CommsPreferencesCtaTappedMapping(identifier)
internal fun commsPreferencesNotificationPermissionMayBeLaunchedDataMapping(pushToggleCount: Int): TrackingEventMapping =
    CommsPreferencesNotificationPermissionMayBeLaunchedMapping(pushToggleCount)
/**
 * The year string is stored unchanged under year_downloaded.
 */
internal fun tax1099KDownloadedDataMapping(yearDownloadable: String): TrackingEventMapping = TrackingActionTax1099KDownloadedMapping(yearDownloadable)
