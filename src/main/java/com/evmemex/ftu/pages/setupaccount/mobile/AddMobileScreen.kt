/*
 * Renders the onboarding step where the user picks a country and enters a mobile number.
 * AddMobileScreen collects two flows from the view model: the view state and a nullable MFA data
 * value. It passes every user action back to the view model as a method reference, and forwards
 * the MFA data to onNext once that data is non-null. AddMobileScreenContent draws from the state
 * alone, except for its own focus bookkeeping. The number field keeps only non-separator
 * characters in the value it reports, and formatting for the selected country is applied visually,
 * not stored.
 */
package com.evmemex.ftu.pages.setupaccount.mobile

import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSpacing
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.R
import com.evmemex.ftu.component.ErrorBanner
import com.evmemex.ftu.component.FtuOnboardingTextField
import com.evmemex.ftu.component.PhoneNumberVisualTransformation
import com.evmemex.ftu.component.ScreenTitleSubtitle
import com.evmemex.ftu.data.MobileNumberMfaData
import com.evmemex.mfa.TwilioCountry

@Composable
fun AddMobileScreen(
  model: AddMobileViewModel = viewModel(),
  onNext: (MobileNumberMfaData) -> Unit
) {
  // Recomposes the screen on every view-state emission; the content below reads all of its data
  // from this object.
  val state by model.viewStateFlow.collectAsState()
  val mobileNumberMfaData by model.mobileNumberMfaDataFlow.collectAsState()

  LifecycleEventsHelper(
    lifecycleOwner = LocalLifecycleOwner.current,
    onCreate = model::trackPresented,
    onResume = model::trackScreenView
  )

  // The effect is keyed on Unit, so it fires once when the data first appears in composition.
  // Later recompositions with the same non-null value do not re-send it. onNavigateToNextScreen is
  // called only after onNext has received the data.
  mobileNumberMfaData?.let {
    LaunchedEffect(Unit) {
      onNext(it)
      model.onNavigateToNextScreen()
    }
  }

  AddMobileScreenContent(
    state = state,
    onMobileNumberUpdated = model::updateMobileNumber,
    onCountrySelectionDialogStateChanged = model::updateCountrySelectionShown,
    onCountrySelected = model::updateSelectedCountry,
    onErrorDismissed = model::onErrorDismissed,
    onNext = model::onSendSmsCode
  )
}

@Composable
private fun AddMobileScreenContent(
  state: AddMobileViewModel.ViewState,
  onMobileNumberUpdated: (TextFieldValue) -> Unit,
  onCountrySelectionDialogStateChanged: (Boolean) -> Unit,
  onCountrySelected: (TwilioCountry) -> Unit,
  onErrorDismissed: () -> Unit,
  onNext: () -> Unit
) {
  // Records whether the number field has ever gained focus. Only onFocused sets it to true, and
  // nothing here sets it back to false, so it means "touched at least once".
  var mobileNumberFieldSelected by remember { mutableStateOf(false) }
  val focusRequester = remember { FocusRequester() }
  val focusManager = LocalFocusManager.current
  val isWindowFocused = LocalWindowInfo.current.isWindowFocused

  // Handle focus if there's an error in the mobile number
  LaunchedEffect(state.mobileNumberFieldError) {
    // When an error first appears on a field the user never focused, focus is moved onto that
    // field. If the user already focused it, their current focus is left alone.
    if (state.mobileNumberFieldError != null && !mobileNumberFieldSelected) {
      focusRequester.requestFocus()
    }
  }

  // Handle focus if window regains focus
  LaunchedEffect(key1 = isWindowFocused) {
    // The country dialog opens in its own window, so the screen's window loses focus while it is
    // shown. For example, the user focuses the number, taps the country field (which clears
    // focus), then picks a country. The window regains focus and the number field is focused
    // again.
    if (isWindowFocused && mobileNumberFieldSelected) {
      focusRequester.requestFocus()
    }
  }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(RebarTheme.colors.primaryBackgroundColor),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Country selection
    if (state.showCountrySelection) {
      CountrySelectionDialog(
        countries = state.countries,
        onCountrySelected = onCountrySelected,
        onDismissRequest = { onCountrySelectionDialogStateChanged(false) }
      )
    }

    // Loading overlays a progress dialog and Error shows a dismissible banner. Any other screen
    // state adds nothing, and the form below is drawn in every case.
    when (val screenState = state.screenState) {
      AddMobileViewModel.ScreenState.Loading -> {
        ProgressDialog()
      }

      is AddMobileViewModel.ScreenState.Error -> {
        // Falls back to the generic error string when the error carries no message.
        val errorMessage = screenState.message?.toString() ?: stringResource(R.string.generic_error)

        ErrorBanner(errorMessage, onErrorDismissed)
      }

      else -> {
        // Nothing to do
      }
    }

    // The weight makes this column fill the height left after the banner, so the weighted Spacer
    // below can push the button to the bottom.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .padding(RebarTheme.spacing.default)
    ) {
      ScreenTitleSubtitle(
        title = stringResource(id = R.string.onboarding_add_mobile_title),
        subtitle = stringResource(id = R.string.onboarding_add_mobile_subtitle)
      )

      MobileCountryField(
        modifier = Modifier
          .padding(top = RebarTheme.spacing.double),
        country = state.selectedCountry,
        onFieldClicked = {
          onCountrySelectionDialogStateChanged(true) // Show country dialog

          if (mobileNumberFieldSelected) {
            // Dropping focus before the dialog opens takes it off the number field while the
            // dialog is shown.
            focusManager.clearFocus()
          }
        }
      )

      // With no selected country, countryA2 is null and the number is shown without formatting.
      MobileEntryField(
        modifier = Modifier.padding(top = RebarTheme.spacing.default),
        value = state.mobileNumber,
        countryA2 = state.selectedCountry?.a2,
        errorMessageRes = state.mobileNumberFieldError,
        requester = focusRequester,
        onMobileNumberUpdated = onMobileNumberUpdated,
        onNext = onNext,
        onFocused = { mobileNumberFieldSelected = true }
      )

      // Empty space to push content up
      Spacer(modifier = Modifier.weight(1f))

      // Submits through the same callback as the keyboard's Next action, so both paths reach the
      // view model's onSendSmsCode.
      BottomPrimaryButton(
        text = stringResource(id = R.string.onboarding_add_mobile_primary),
        onClick = onNext
      )
    }
  }
}

@Composable
private fun CountrySelectionDialog(
  countries: List<TwilioCountry>,
  onCountrySelected: (TwilioCountry) -> Unit,
  onDismissRequest: () -> Unit
) {
  Dialog(
    onDismissRequest = onDismissRequest
  ) {
    // The dialog is capped at 90% of the available height so long country lists do not fill the
    // screen.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(0.9f)
        .background(
          color = RebarTheme.colors.primaryBackgroundColor,
          shape = RoundedCornerShape(RebarTheme.dimens.cardRadius)
        )
    ) {
      // Weighting the list lets it scroll inside the remaining space, so the divider and cancel
      // button below stay visible.
      LazyColumn(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f)
      ) {
        items(countries) { country ->
          Text(
            text = country.toString(),
            modifier = Modifier
              .fillMaxWidth()
              .clickable {
                // Selection is reported first, then the dialog closes through the same dismiss
                // path as cancel and outside taps.
                onCountrySelected(country)
                onDismissRequest()
              }
              .padding(RebarTheme.spacing.default),
            style = RebarTheme.typography.body2.copy(color = RebarTheme.colors.secondaryTextColor)
          )
        }
      }

      Divider()

      SecondaryButton(
        modifier = Modifier
          .align(Alignment.End)
          .padding(end = RebarTheme.spacing.default),
        text = stringResource(id = R.string.onboarding_add_mobile_country_selection_cancel),
        onClick = onDismissRequest
      )
    }
  }
}

@Composable
private fun MobileCountryField(
  onFieldClicked: () -> Unit,
  country: TwilioCountry?,
  modifier: Modifier = Modifier
) {
  // The field is disabled so it never takes focus or opens a keyboard. Taps reach onFieldClicked
  // through the clickable modifier. The disabled colours are overridden with the normal text and
  // border colours so the field does not look greyed out.
  OutlinedTextField(
    value = country?.toString().orEmpty(),
    onValueChange = {},
    enabled = false,
    singleLine = true,
    label = { Text(text = stringResource(id = R.string.onboarding_add_mobile_country_label)) },
    trailingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
    modifier = modifier
      .fillMaxWidth()
      .clickable(
        onClick = { onFieldClicked() }
      ),
    colors = TextFieldDefaults.outlinedTextFieldColors(
      disabledTextColor = RebarTheme.colors.primaryTextColor,
      unfocusedBorderColor = RebarTheme.colors.normalStateColor,
      disabledBorderColor = RebarTheme.colors.normalStateColor,
      disabledLabelColor = RebarTheme.colors.secondaryTextColor
    )
  )
}

@Composable
private fun MobileEntryField(
  value: TextFieldValue,
  countryA2: String?,
  errorMessageRes: Int?,
  requester: FocusRequester,
  onMobileNumberUpdated: (TextFieldValue) -> Unit,
  onNext: () -> Unit,
  onFocused: () -> Unit,
  modifier: Modifier = Modifier
) {
  Column {
    val labelText = stringResource(id = R.string.onboarding_add_mobile_mobile_label)

    val keyboardOptions = KeyboardOptions(
      keyboardType = KeyboardType.Phone,
      imeAction = ImeAction.Next
    )

    // Pressing the keyboard's Next key submits the form, exactly like the bottom button.
    val keyboardActions = KeyboardActions(
      onNext = { onNext() }
    )

    // The country code only changes how the digits are displayed; the stored value stays
    // unformatted.
    val visualTransformation = countryA2
      ?.let { PhoneNumberVisualTransformation(it) }
      ?: VisualTransformation.None

    // Every edit is filtered with PhoneNumberUtils.isNonSeparator before it is reported. For
    // example, typing or pasting "(555) 123-4567" sends "5551234567" to the view model. The copy
    // keeps the rest of the TextFieldValue, such as its selection, unchanged.
    FtuOnboardingTextField(
      modifier = modifier
        .fillMaxWidth()
        .focusRequester(requester)
        .onFocusChanged {
          // Only focus gained is reported; losing focus leaves the selected flag as it is.
          if (it.hasFocus) {
            onFocused()
          }
        },
      fieldValue = value,
      onValueChange = {
        onMobileNumberUpdated(it.copy(text = it.text.filter { char -> PhoneNumberUtils.isNonSeparator(char) }))
      },
      labelText = labelText,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      showTrailingIcon = value.text.isNotEmpty(),
      isError = errorMessageRes != null,
      visualTransformation = visualTransformation,
    )

    // The error is shown as text under the field only when a string resource id is present. The
    // same non-null check also drives the field's isError outline.
    errorMessageRes?.let {
      Text(
        modifier = Modifier.padding(
          start = rebarSpacing.default,
          top = rebarSpacing.quarter
        ),
        text = stringResource(id = it),
        style = RebarTheme.typography.body2.copy(color = RebarTheme.colors.alertSupportColor)
      )
    }
  }
}
