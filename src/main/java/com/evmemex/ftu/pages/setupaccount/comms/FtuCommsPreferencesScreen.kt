/*
 * Shows the first-time-use communications preferences screen: a scrolling list with a title block,
 * toggle rows and an optional error banner, plus a bottom button, all driven by a view model.
 * FtuCommsPreferencesScreen collects the view state and a next-screen flag from the view model. It
 * passes view model methods as callbacks into the stateless FtuCommsPreferencesScreenContent. When
 * the flag turns true, it calls onNext and then notifies the view model. While the state is
 * RequestNotificationPermissions on Android 13 or later, the content adds a permission flow that
 * shows a rationale dialog or launches the system request, and reports the outcome back through
 * callbacks.
 */
package com.evmemex.ftu.pages.setupaccount.comms

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.R
import com.evmemex.ftu.commspreferences.CommsPreferenceItem
import com.evmemex.ftu.commspreferences.FixedOptionData
import com.evmemex.ftu.component.ErrorBanner
import com.evmemex.ftu.component.RowTitleSubtitle
import com.evmemex.ftu.component.ScreenTitleSubtitle

/**
 * Asks for the notification permission, or reports an existing grant, and hands every outcome to
 * onNotificationPermissionMayBeGranted. It is composed only while the screen state asks for
 * permissions.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun RequestNotificationsPermission(
    onNotificationPermissionMayBeGranted: (Boolean) -> Unit,
    state: FtuCommsPreferencesViewModel.ViewState,
    onTrackNotificationPermissionMayBeLaunched: (Int) -> Unit,
) {
    // The callback given here receives the system dialog's result, so the view model hears granted
    // or denied after the launched request returns.
    val notificationsPermissionState =
        rememberPermissionState(
            Manifest.permission.POST_NOTIFICATIONS,
            onNotificationPermissionMayBeGranted,
        )
    // The flag is remembered across recompositions. Once the rationale dialog is dismissed or
    // confirmed, this composable emits nothing more, so neither the dialog nor a request can
    // reappear while it stays in the composition.
    val dismissAlert = remember { mutableStateOf(false) }
    if (dismissAlert.value) {
        return // Prevent second request of permission
    }
    if (!(notificationsPermissionState.status.isGranted)) {
        // shouldShowRationale is true when the user has already denied the permission once, so a
        // dialog explaining the request comes before any new launch.
        if (notificationsPermissionState.status.shouldShowRationale) {
            AlertDialog(
                onDismissRequest = {
                    dismissAlert.value = true
                    onNotificationPermissionMayBeGranted(false)
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            dismissAlert.value = true
                            notificationsPermissionState.launchPermissionRequest()
                        },
                        content = { Text(stringResource(R.string.alert_button_go_to_settings)) },
                    )
                },
                dismissButton = {
                    TextButton(
                        onClick = { onNotificationPermissionMayBeGranted(false) },
                        content = { Text(stringResource(R.string.alert_button_cancel)) },
                    )
                },
                title = { Text(stringResource(R.string.push_notifications_permissions_title)) },
                text = { Text(stringResource(R.string.push_notifications_permissions_message)) },
            )
        } else {
            // The effect is keyed on pushToggleCounter, so it runs once for each counter value
            // rather than on every recomposition. For example, if the counter goes from 1 to 2
            // after another push toggle, the effect tracks the launch with 2 and asks again.
            LaunchedEffect(state.pushToggleCounter) {
                onTrackNotificationPermissionMayBeLaunched(state.pushToggleCounter)
                notificationsPermissionState.launchPermissionRequest()
            }
        }
    } else {
        // When the permission is already granted, true is reported once per counter value and no
        // dialog is shown.
        LaunchedEffect(state.pushToggleCounter) {
            onNotificationPermissionMayBeGranted(notificationsPermissionState.status.isGranted)
        }
    }
}

/**
 * One preference row: text on the left, a switch on the right and a divider below. The whole
 * column is clickable and sends the inverse of checked, so for checked = true a tap anywhere calls
 * onCheckedChange(false), exactly as the switch would.
 */
@Composable
internal fun CommsPreferenceToggleRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = RebarTheme.spacing.default),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all the width the switch does not use, so long text wraps
            // instead of pushing the switch off the row.
            RowTitleSubtitle(
                title = title,
                subtitle = subtitle,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = RebarTheme.spacing.default),
            )
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = RebarTheme.colors.successIconColor,
                    checkedTrackColor = RebarTheme.colors.successIconColor,
                    uncheckedThumbColor = RebarTheme.colors.secondaryBackgroundColor,
                    uncheckedTrackColor = RebarTheme.colors.secondaryActionColor,
                ),
            )
        }
        Divider()
    }
}

/**
 * Stateful entry point that binds the view model to the content composable and handles navigation.
 */
@Composable
fun FtuCommsPreferencesScreen(
    viewModel: FtuCommsPreferencesViewModel = viewModel(),
    onNext: () -> Unit,
) {
    // Tracking is hooked to lifecycle events: trackPresented on start and trackScreenView on each
    // resume, so returning to the screen tracks a view again.
    LifecycleEventsHelper(
        LocalLifecycleOwner.current,
        onStart = viewModel::trackPresented,
        onResume = viewModel::trackScreenView,
    )
    val state = viewModel.viewStateFlow.collectAsState()
    val nextScreenEvent = viewModel.nextScreenEventFlow.collectAsState()
    // Inside LaunchedEffect(Unit), navigation runs once for as long as the flag stays true. The
    // view model is told only after onNext has been called.
    if (nextScreenEvent.value) {
        LaunchedEffect(Unit) {
            onNext()
            viewModel.onNavigateToNextScreen()
        }
    }
    FtuCommsPreferencesScreenContent(
        state = state.value,
        onCheckedChange = viewModel::updateOption,
        onNext = viewModel::submitCommsPreferences,
        onErrorDismissed = viewModel::updateToNormal,
        onNotificationPermissionMayBeGranted = viewModel::updateToggleOnNotificationPermissionMayBeGranted,
        onTrackNotificationPermissionMayBeLaunched = viewModel::trackNotificationPermissionMayBeLaunched,
    )
}

@Composable
internal fun FtuCommsPreferencesScreenContent(
    state: FtuCommsPreferencesViewModel.ViewState,
    onCheckedChange: (CommsPreferenceItem.Option, Boolean) -> Unit,
    onNext: () -> Unit,
    onErrorDismissed: () -> Unit,
    onNotificationPermissionMayBeGranted: (Boolean) -> Unit,
    onTrackNotificationPermissionMayBeLaunched: (Int) -> Unit,
) {
    // The progress dialog is drawn on top; the list and button are still composed beneath it.
    if (state.screenState == FtuCommsPreferencesViewModel.ScreenState.Loading) {
        ProgressDialog()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RebarTheme.colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // The error banner becomes the first list item, and tapping it calls onErrorDismissed.
            if (state.screenState == FtuCommsPreferencesViewModel.ScreenState.Error) {
                item {
                    ErrorBanner(descriptionRes = R.string.generic_error, onClick = onErrorDismissed)
                }
            }
            // LazyColumn keys must be unique. Options are keyed by sectionType and every other
            // item by viewType, so two options sharing a sectionType, or two non-option items
            // sharing a viewType, would fail at runtime.
            items(
                items = state.commsPreferenceItems,
                key = { item ->
                    when (item) {
                        is CommsPreferenceItem.Option -> item.sectionType
                        else -> item.viewType
                    }
                },
            ) { item ->
                when (item) {
                    is CommsPreferenceItem.Option -> CommsPreferenceToggleRow(
                        title = item.title,
                        subtitle = item.subtitle,
                        checked = item.isChecked,
                        onCheckedChange = { onCheckedChange(item, it) },
                    )
                    // The title block is a single object matched by equality. Section headers and
                    // any other item types take their key but draw nothing.
                    CommsPreferenceItem.OnboardingTitleSubtitle -> ScreenTitleSubtitle(
                        title = stringResource(R.string.comms_pref_onboarding_heading),
                        modifier = Modifier.padding(RebarTheme.spacing.default),
                        subtitle = stringResource(R.string.comms_pref_onboarding_description),
                    )
                    is CommsPreferenceItem.SectionHeader -> {}
                    else -> {}
                }
            }
        }
        // The bottom button sits outside the weighted list, so it stays pinned below the scrolling
        // content.
        BottomPrimaryButton(
            text = stringResource(R.string.comms_pref_onboarding_cta),
            onClick = onNext,
            modifier = Modifier.padding(RebarTheme.spacing.default),
        )
    }
    // The permission flow is composed only on API 33 (TIRAMISU) or later, where POST_NOTIFICATIONS
    // is a runtime permission. On older versions this state shows nothing extra here.
    if (state.screenState == FtuCommsPreferencesViewModel.ScreenState.RequestNotificationPermissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RequestNotificationsPermission(
                onNotificationPermissionMayBeGranted,
                state,
                onTrackNotificationPermissionMayBeLaunched,
            )
        }
    }
}

/**
 * Builds sample items with real string resources: the title block, then an unchecked Email option
 * and a checked Push option, three items in all.
 */
internal fun getPreviewItems(context: Context): List<CommsPreferenceItem> {
    // Local extension that turns a FixedOptionData's title and subtitle resource ids into text via
    // the context; isEnabled defaults to true.
    fun FixedOptionData.toItem(
        context: Context,
        checked: Boolean,
        isEnabled: Boolean = true,
    ): CommsPreferenceItem.Option {
        return CommsPreferenceItem.Option(
            title = context.getString(titleId),
            subtitle = context.getString(subtitleId),
            sectionType = sectionType,
            isChecked = checked,
            isEnabled = isEnabled,
            "",
        )
    }
    return listOf(CommsPreferenceItem.OnboardingTitleSubtitle) +
        listOf(
            FixedOptionData.Email.toItem(context, checked = false),
            FixedOptionData.Push.toItem(context, checked = true),
        )
}
