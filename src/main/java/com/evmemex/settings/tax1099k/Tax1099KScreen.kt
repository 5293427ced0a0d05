/*
 * Renders a settings screen of tax form years backed by Tax1099KViewModel, and picks one
 * full-screen layout from the model's current view state. Tax1099KScreen collects the state and
 * passes the model's callbacks down, and Tax1099KScreenContent dispatches on the state's type.
 * Each layout goes through Tax1099KScaffold, which either overlays the back bar on full-size
 * content or reserves space for it above. In the content state, a nested PDF event state starts
 * one-shot effects: opening a PDF through FileProvider or showing an error dialog. Each effect
 * ends by calling onGoneToPdf. openTaxFormPdf builds a view intent for the file, and falls back to
 * logging and a toast when no app can handle it.
 */
package com.evmemex.settings.tax1099k

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.StringInfo
import com.evmemex.compose.common.appbars.BackNavigationIcon
import com.evmemex.compose.common.appbars.TopAppBar
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.cells.StaticSectionLabel
import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import java.io.File
import java.util.Locale
import timber.log.Timber

@Composable
fun Tax1099KScreen(
    model: Tax1099KViewModel = viewModel()
) {
    // trackScreenView is handed to the helper as its onResume handler for the current lifecycle
    // owner.
    LifecycleEventsHelper(LocalLifecycleOwner.current, onResume = model::trackScreenView)

    // collectAsState().value reads the latest emission, so each new view state recomposes this
    // call and re-runs the dispatch below.
    Tax1099KScreenContent(
        viewState = model.viewStateFlow.collectAsState().value,
        onYearSelected = model::onYearSelected,
        onLearnMoreClicked = model::onLearnMoreClicked,
        onGoneToPdf = model::onGoneToPdf,
        onBackPressed = model::onBackPressed
    )
}

@Composable
private fun Tax1099KScreenContent(
    viewState: Tax1099KViewModel.ViewState,
    onYearSelected: (String) -> Unit,
    onLearnMoreClicked: () -> Unit,
    onGoneToPdf: () -> Unit,
    onBackPressed: () -> Unit
) {
    // The when is exhaustive over ViewState. Loading, Offline and Empty are matched by equality as
    // single instances, while Error and Content are matched with is because they are types.
    when (viewState) {
        // Loading, Offline and Error all pass overlappingTopBar = true, so the back bar floats
        // over content that fills the whole screen instead of pushing it down.
        Tax1099KViewModel.ViewState.Loading -> Tax1099KLoading(onBackPressed)
        Tax1099KViewModel.ViewState.Offline -> Tax1099KOffline(onBackPressed)
        is Tax1099KViewModel.ViewState.Error -> Tax1099KError(onBackPressed)
        // Empty keeps the description and the Learn More button, so they stay reachable even when
        // there are no form years.
        Tax1099KViewModel.ViewState.Empty -> Tax1099KEmpty(onLearnMoreClicked, onBackPressed)
        is Tax1099KViewModel.ViewState.Content ->
            Tax1099KForms(
                viewState.taxFormYears,
                viewState.pdfEventState,
                onYearSelected,
                onLearnMoreClicked,
                onGoneToPdf,
                onBackPressed
            )
    }
}

@Composable
private fun Tax1099KLoading(onBackPressed: () -> Unit) =
    Tax1099KScaffold(
        overlappingTopBar = true,
        onBackPressed,
        content = {
            LoadingContent(Modifier.fillMaxSize())
        }
    )

@Composable
private fun Tax1099KOffline(onBackPressed: () -> Unit) =
    Tax1099KScaffold(
        overlappingTopBar = true,
        onBackPressed,
        content = {
            OfflineContent(Modifier.fillMaxSize())
        }
    )

@Composable
private fun Tax1099KError(onBackPressed: () -> Unit) =
    Tax1099KScaffold(
        overlappingTopBar = true,
        onBackPressed,
        content = {
            ErrorContent(Modifier.fillMaxSize())
        }
    )

@Composable
private fun Tax1099KEmpty(onLearnMoreClicked: () -> Unit, onBackPressed: () -> Unit) =
    Tax1099KScaffold(
        overlappingTopBar = false,
        onBackPressed,
        content = { padding ->
            Column(
                Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .background(RebarTheme.colors.secondaryBackgroundColor)
                    .verticalScroll(rememberScrollState())
            ) {
                TaxFormDescription(
                    onLearnMoreClicked
                )
                Spacer(Modifier.weight(1f))
                // The empty message is centred and padded on both sides with the triple spacing,
                // and uses the secondary text colour.
                Text(
                    text = stringResource(R.string.tax_1099k_empty_description),
                    modifier = Modifier.padding(
                        horizontal = RebarTheme.spacing.triple
                    ),
                    textAlign = TextAlign.Center,
                    color = RebarTheme.colors.secondaryTextColor,
                    style = RebarTheme.typography.body1
                )
                Spacer(Modifier.weight(4f))
            }
        }
    )


@Composable
private fun Tax1099KForms(
    taxFormYears: List<String>,
    pdfEventState: Tax1099KViewModel.ViewState.Content.PdfEventState,
    onYearSelected: (String) -> Unit,
    onLearnMoreClicked: () -> Unit,
    onGoneToPdf: () -> Unit,
    onBackPressed: () -> Unit
) =
    Tax1099KScaffold(
        overlappingTopBar = false,
        onBackPressed,
        content =
        { padding ->
            Column(
                Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .background(RebarTheme.colors.secondaryBackgroundColor)
                    .verticalScroll(rememberScrollState())
            ) {
                // The description sits above the year list inside the same scrolling column, so
                // long lists scroll together with the description.
                TaxFormDescription(onLearnMoreClicked)
                TaxFormYearsColumn(taxFormYears, onYearSelected)
            }
            val context = LocalContext.current
            when (pdfEventState) {
                // An offline PDF event shows nothing. It only reports back at once through
                // onGoneToPdf. LaunchedEffect keyed on Unit runs once while this branch stays
                // composed, and runs again if the branch leaves and is re-entered.
                Tax1099KViewModel.ViewState.Content.PdfEventState.Offline -> {
                    LaunchedEffect(key1 = Unit, block = { onGoneToPdf() })
                }
                is Tax1099KViewModel.ViewState.Content.PdfEventState.Error ->
                    ShowPdfGenericError(
                        pdfEventState.errorDescriptionRes,
                        { onGoneToPdf() }
                    )
                is Tax1099KViewModel.ViewState.Content.PdfEventState.GoToPdf -> {
                    // The context is read above, outside the effect, because LocalContext.current
                    // can only be read in composable scope. The file is opened first, then
                    // onGoneToPdf is called, so the report follows the launch attempt.
                    LaunchedEffect(key1 = Unit, block = {
                        openTaxFormPdf(pdfEventState.pdfData, context)
                        onGoneToPdf()
                    })
                }
                // While a PDF loads, a progress dialog covers the still-visible year list.
                Tax1099KViewModel.ViewState.Content.PdfEventState.LoadPdf -> {
                    ProgressDialog()
                }
                // Idle adds nothing on top of the year list.
                Tax1099KViewModel.ViewState.Content.PdfEventState.Idle -> {
                }
            }
        }
    )

@Composable
private fun Tax1099KScaffold(
    overlappingTopBar: Boolean,
    onBackPressed: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) =
    Scaffold(
        modifier = Modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .statusBarsPadding(),
        topBar = {
            if (!overlappingTopBar) {
                // Without overlap, the bar takes the Scaffold's topBar slot, and innerPadding then
                // carries its height into the content.
                Tax1099KTopBar(onBackPressed)
            }
        }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The content is drawn first so that a bar added after it in the same Box is drawn on
            // top.
            content(innerPadding)
            // With overlap, the topBar slot stays empty and innerPadding adds no top inset, so the
            // content starts under the floating bar.
            if (overlappingTopBar) {
                Tax1099KTopBar(onBackPressed)
            }
        }
    }

@Composable
private fun Tax1099KTopBar(onBackPressed: () -> Unit) =
    TopAppBar(
        title = {},
        navigationIcon = {
            BackNavigationIcon(onClick = onBackPressed)
        }
    )

/**
 * Single-button dialog. Its title is fixed and its message comes from the error state's resource
 * id. Tapping the button runs closeAction, which in this screen is onGoneToPdf.
 */
@Composable
private fun ShowPdfGenericError(errorDescriptionRes: Int, closeAction: () -> Unit) {
    // The button label is upper-cased with Locale.ROOT, so the result does not depend on the
    // device's language rules.
    I2gAlertDialog(
        title = stringResource(R.string.tax_1099k_form_unavailable_title),
        message = stringResource(errorDescriptionRes),
        positiveButton = stringResource(id = R.string.ftu_payment_error_close).uppercase(Locale.ROOT),
        negativeButton = null,
        action = { closeAction() }
    )
}

@Composable
private fun TaxFormYearsColumn(
    taxFormYears: List<String>,
    onYearSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier.fillMaxSize(),
) {
    // Dividers frame the section label. With an empty list, only the label and its two dividers
    // appear.
    Divider()
    StaticSectionLabel(
        text = stringResource(R.string.tax_1099k_forms_label),
        backgroundColor = RebarTheme.colors.secondaryBackgroundColor
    )
    Divider()
    // One row per entry in list order. Duplicate strings give duplicate rows, and each row reports
    // its own string when tapped.
    for (taxFormYear in taxFormYears) {
        TaxFormYearRow(taxFormYear, onYearSelected)
    }
}

@Composable
private fun TaxFormYearRow(
    year: String,
    onYearSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole full-width row is clickable and passes back the exact year string it shows.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = RebarTheme.colors.primaryBackgroundColor)
            .clickable { onYearSelected(year) }
    ) {
        Text(
            text = year,
            modifier = Modifier.padding(
                horizontal = RebarTheme.spacing.default,
                vertical = RebarTheme.spacing.threeQuarter
            ),
            style = RebarTheme.typography.body1
        )
        // Every row ends with a divider, so the last row is closed off too.
        Divider()
    }
}

@Composable
private fun TaxFormDescription(
    onLearnMoreClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding is applied after the background, so the primary background also fills the padded
    // area.
    Column(
        modifier = modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .padding(RebarTheme.spacing.default)
    ) {
        Text(
            text = stringResource(R.string.tax_1099k_description),
            modifier = Modifier.padding(
                top = RebarTheme.spacing.default
            ),
            color = RebarTheme.colors.primaryTextColor,
            style = RebarTheme.typography.body1
        )
        // The button only forwards to onLearnMoreClicked.
        SecondaryButton(
            text = stringResource(R.string.tax_1099k_learn_more),
            onClick = onLearnMoreClicked
        )
    }
}

/**
 * The file must sit under a path set up for the FileProvider authority read from the string
 * resource. Otherwise getUriForFile throws IllegalArgumentException, and that exception is not
 * caught here.
 */
internal fun openTaxFormPdf(file: File, context: Context) {

    val pdfUri = FileProvider.getUriForFile(
        context,
        StringInfo(com.evmemex.network.R.string.authorities).toString(),
        file
    )

    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving viewer read the content URI without
    // broader file access.
    val openIntent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(pdfUri, "application/pdf")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    // resolveActivity returns null when no installed app handles application/pdf. Checking first
    // avoids the ActivityNotFoundException that startActivity would throw.
    if (openIntent.resolveActivity(context.packageManager) != null) {
        context.startActivity(openIntent)
    } else {
        // The failure is logged with the full intent, and the user gets a generic error toast
        // through the notification bus.
        Timber.e(IllegalArgumentException("Unable to resolve Activity for Intent: $openIntent"))
        Bus.Notification.send(Bus.Notification.Event.Toast(text = StringInfo(com.evmemex.datastore.R.string.generic_error)))
    }
}

/**
 * Shows a progress indicator centred in whatever space the caller gives it.
 */
@Composable
private fun LoadingContent(modifier: Modifier = Modifier) =
    Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }

/**
 * The offline message is padded and centred in the space it gets.
 */
@Composable
private fun OfflineContent(modifier: Modifier = Modifier) =
    Box(modifier.padding(RebarTheme.spacing.default), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.offline_state_snackbar_generic_message), textAlign = TextAlign.Center, style = RebarTheme.typography.body1)
    }

/**
 * Same layout as the offline content, with the generic error text instead.
 */
@Composable
private fun ErrorContent(modifier: Modifier = Modifier) =
    Box(modifier.padding(RebarTheme.spacing.default), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.generic_error), textAlign = TextAlign.Center, style = RebarTheme.typography.body1)
    }
