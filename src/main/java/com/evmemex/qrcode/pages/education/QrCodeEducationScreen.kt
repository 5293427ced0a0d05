/*
 * Builds the QR code education screen in Compose. A view model created with an id supplies state
 * as a flow; the entry composable collects it and passes it, with callbacks that forward to the
 * view model, into a content composable that holds no view model. That content draws a scaffold
 * with a close action and a FAQ button on top, a continue action at the bottom, and a scrollable
 * canvas with an image, a title, a subtitle and three numbered items. Nothing is drawn unless the
 * state marks a first run.
 */
package com.evmemex.qrcode.pages.education

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.education.EducationCanvasContent
import com.evmemex.compose.common.education.EducationCanvasStyle
import com.evmemex.compose.common.education.EducationItemData
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.scaffoldModifier
import com.evmemex.qrcode.R
import com.evmemex.qrcode.common.TopAppBarComponent
import com.evmemex.qrcode.pages.showqr.ui.QrCodeActions

/**
 * The default model comes from viewModel, which returns the instance already stored for the owner
 * if there is one, so the factory and its id are only used when no instance exists yet.
 */
@Composable
fun QrCodeEducationScreen(
    id: String,
    model: QrCodeEducationViewModel = viewModel(factory = QrCodeEducationViewModelFactory(id))
) {
    // collectAsState recomposes the screen on every new state the view model emits, because
    // state.value is read below.
    val state = model.state.collectAsState()
    // The context is read during composition, where composition locals are available, and the FAQ
    // lambda captures it for use later in the click handler.
    val context = LocalContext.current
    QRCodeEducationScreenContent(
        closeClicked = { model.closeClicked() },
        continueClicked = { model.continueClicked() },
        faqClicked = { model.faqClicked() },
        faqIntent = { model.faqIntent(context) },
        state = state.value
    )
}

@Composable
private fun EducationMenu(
    faqClicked: () -> Unit,
    faqIntent: () -> Unit
) {
    // On click, faqIntent runs first and faqClicked second, so the intent is requested before the
    // click is reported.
    SecondaryButton(
        text = stringResource(R.string.faqs),
        onClick = {
            faqIntent.invoke()
            faqClicked.invoke()
        },
        modifier = Modifier.padding(horizontal = RebarTheme.spacing.default)
    )
}

@Composable
internal fun QRCodeEducationScreenContent(
    closeClicked: () -> Unit,
    continueClicked: () -> Unit,
    faqClicked: () -> Unit,
    faqIntent: () -> Unit,
    state: QrCodeEducationViewModel.QrCodeEducationState
) {
    // The check compares with true, so a null isFirstRun counts as false and the screen renders
    // nothing.
    if (state.isFirstRun == true) {
        Scaffold(
            modifier = Modifier
                .scaffoldModifier
                .fillMaxWidth(),
            topBar = {
                TopAppBarComponent(
                    modifier = Modifier.fillMaxWidth(),
                    title = R.string.qr_education_title,
                    onCloseClicked = { closeClicked() },
                    actions = { EducationMenu(faqClicked, faqIntent) }
                )
            },
            bottomBar = {
                QrCodeActions(
                    modifier = Modifier.fillMaxWidth(),
                    ctaText = R.string.education_continue,
                    onDoneClicked = { continueClicked() }
                )
            },
            content = { innerPadding ->
                QRCodeEducationCanvasContent(Modifier.padding(innerPadding).fillMaxHeight())
            }
        )
    }
}

@Composable
internal fun QRCodeEducationCanvasContent(
    modifier: Modifier = Modifier
) {
    // rememberScrollState keeps the scroll position across recompositions.
    val scrollState = rememberScrollState()
    // The caller's modifier comes before verticalScroll, so the paddings added after it lie inside
    // the scrolling area and scroll with the content.
    EducationCanvasContent(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(
                top = RebarTheme.spacing.double
            )
            .padding(horizontal = RebarTheme.spacing.plusHalf),
        educationCanvasStyle = EducationCanvasStyle.QR_CODE,
        imageId = R.drawable.ic_qr_code_education,
        titleId = R.string.qr_education_message,
        subtitleId = R.string.qr_education_sub_message,
        items = listOf(
            EducationItemData(
                icon = R.drawable.ic_bullet_number_one,
                title = R.string.qr_education_info_1
            ),
            EducationItemData(
                icon = R.drawable.ic_bullet_number_two,
                title = R.string.qr_education_info_2
            ),
            EducationItemData(
                icon = R.drawable.ic_bullet_number_three,
                title = R.string.qr_education_info_3
            )
        )
    )
}
