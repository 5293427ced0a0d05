/*
 * Builds a Compose screen for choosing, describing or deleting a payment method of the given
 * PaymentType, with its state and actions coming from PaymentMethodsViewModel. PaymentMethodScreen
 * collects three flows (the item list, the string resource IDs and the save-enabled flag) and
 * passes the list to PaymentMethodContent. PaymentMethodContent turns each item subtype into a
 * small wrapper composable. Most of these wrappers host a rebar view through AndroidView: the view
 * is built once in factory, and update pushes fresh data and listeners into it. User actions go
 * back to the view model as callbacks, and a local flag decides whether the confirmation dialog is
 * shown.
 */
package com.evmemex.payments.offline.methods

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.payments.offline.common.SectionTitle
import com.evmemex.payments.offline.common.Toolbar
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.cells.ActionIconCellData
import com.evmemex.rebar.ui.components.cells.ActionIconDestructiveCell
import com.evmemex.rebar.ui.components.cells.DefaultStackedCell
import com.evmemex.rebar.ui.components.cells.StackedCellData
import com.evmemex.rebar.ui.components.cells.StaticFooterData
import com.evmemex.rebar.ui.components.cells.StaticSectionFooter
import com.evmemex.rebar.ui.components.radiobutton.RadioButtonData
import com.evmemex.rebar.ui.components.radiobutton.RightRadioButton
import com.evmemex.rebar.ui.components.textfield.InputTextField
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.rebar.ui.components.textfield.onTextChange

@Composable
fun PaymentMethodScreen(
        type: PaymentType?,
        model: PaymentMethodsViewModel = viewModel()
) {
    // collectAsState with no initial value needs a StateFlow, so the first frame already has the
    // flow's current list rather than an empty placeholder.
    val data by model.data(type).collectAsState()
    val stringData by model.getStringData().collectAsState()
    val toolbarEnabled by model.saveEnabled().collectAsState()
    // Because this uses remember and not rememberSaveable, the dialog flag is kept across
    // recompositions but reset to false when the activity is recreated.
    var dialog by remember { mutableStateOf(false) }
    // The close icon does not leave the screen directly. Its handler stores the Boolean returned
    // by shouldShowDialogOrExit, so a false result simply leaves the dialog hidden. The save
    // action runs only while toolbarEnabled is true.
    Scaffold(
            topBar = {
                Toolbar(
                        titleText = stringResource(id = model.titleTextRes(type)),
                        contentDescription = stringResource(id = stringData.toolbarContentDescriptionRes),
                        backImage = Icons.Filled.Close,
                        onBackPressed = { dialog = model.shouldShowDialogOrExit(type) },
                        enabled = toolbarEnabled,
                        actionText = stringResource(id = stringData.toolbarActionMenuRes),
                        onSavePressed = { model.saveAndExit(type) }
                )
            },
            content = { paddingValues ->
                PaymentMethodContent(paddingValues, data, model::onRadioButtonCheck, model::updatePaymentDescription, {dialog = model.deleteShowDialog(type)})
                if (dialog) {
                    // The dialog is drawn over the list only while the flag is true. Its action
                    // passes the dialog's result and the type to closeDialog, then clears the
                    // flag, so the dialog closes whichever button is pressed.
                    I2gAlertDialog(
                        stringResource(id = stringData.dialogTitleRes),
                        null,
                        stringResource(id = stringData.dialogPositiveButtonRes),
                        stringResource(id = stringData.dialogNegativeButtonRes),
                        action = {
                            model.closeDialog(it, type)
                            dialog = false
                        }
                    )
                }
            }
    )
}

@Composable
fun SectionFooter(title: String) {
    // The factory runs once for this node. Update runs again when title changes and sends a new
    // StaticFooterData to the same view. The padding is horizontal only, so the footer sits flush
    // with the rows above and below it.
    AndroidView(
            factory = { StaticSectionFooter(it) },
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                            horizontal = RebarTheme.spacing.half,
                            vertical = 0.dp
                    ),
            update = {
                it.onData(StaticFooterData(description = title))
            }
    )
}

@Composable
fun StaticCell(title: String) {
    // Unlike the other wrappers, this one pads all four sides with the same half spacing. The cell
    // shows only a title and has no click handling.
    AndroidView(
            factory = { DefaultStackedCell(it) },
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(RebarTheme.spacing.half),
            update = {
                it.onData(StackedCellData(title))
            }
    )
}

@Composable
fun PaymentRadioButton(
        method: PaymentMethodsViewModel.PaymentMethodItems.Method,
        onChecked: (PaymentMethodsViewModel.PaymentMethodItems.Method) -> Unit
) {
    // Update sets the click listener again each time it runs, so the callback gets the current
    // method instance. A listener set once in factory would keep reporting the first item and its
    // old checked state.
    AndroidView(
            factory = { RightRadioButton(it) },
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                            horizontal = RebarTheme.spacing.half,
                            vertical = 0.dp
                    ),
            update = {
                it.onData(RadioButtonData(method.name, method.checked, method.enabled))
                it.radioClicks { onChecked(method) }
            }
    )
}

@Composable
fun TextBox(text: String, hint: String, textChanges: (CharSequence) -> Unit) {
    // The field shows item.details as it stands at recomposition. Typed characters reach the
    // caller only through textChanges, which the screen wires to updatePaymentDescription.
    AndroidView(
            factory = { InputTextField(it) },
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                            horizontal = RebarTheme.spacing.half,
                            vertical = 0.dp
                    ),
            update = {
                it.onData(TextFieldData(text = text, hint = hint))
                it.onTextChange(textChanges)
            }
    )
}

/**
 * This composable receives plain callbacks instead of the view model, so it holds no state of its
 * own and its output depends only on its parameters.
 */
@Composable
fun PaymentMethodContent(
        paddingValues: PaddingValues,
        data: List<PaymentMethodsViewModel.PaymentMethodItems>,
        onRadioButtonCheck: (PaymentMethodsViewModel.PaymentMethodItems.Method) -> Unit,
        onTextChanges: (CharSequence) -> Unit,
        onDeleteClick : () -> Unit
) {
    LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = paddingValues
    ) {
        // Rows are identified by their position because no key is given. If an item is inserted at
        // index 0, every later row is recomposed with its neighbour's data.
        items(data) { item ->
            when (item) {
                is PaymentMethodsViewModel.PaymentMethodItems.Method -> {
                    PaymentRadioButton(
                            method = item,
                            onChecked = onRadioButtonCheck
                    )
                }
                is PaymentMethodsViewModel.PaymentMethodItems.Section -> {
                    // Items carry resource IDs, not strings, so their text is resolved in the
                    // current locale at render time.
                    SectionTitle(title = stringResource(id = item.titleRes))
                }
                is PaymentMethodsViewModel.PaymentMethodItems.TextField -> {
                    TextBox(
                            text = item.details,
                            hint = item.hint,
                            onTextChanges
                    )
                }
                is PaymentMethodsViewModel.PaymentMethodItems.Divider -> {
                    Divider(thickness = RebarTheme.dimens.dividerThickness)
                }
                is PaymentMethodsViewModel.PaymentMethodItems.Footer -> {
                    SectionFooter(title = stringResource(id = item.titleRes))
                }
                is PaymentMethodsViewModel.PaymentMethodItems.DeleteMethod -> {
                    // The click goes to onDeleteClick, which the screen sets to store the result
                    // of deleteShowDialog(type) in the dialog flag.
                    DeleteButton(title = stringResource(id = item.titleRes), ImageSource.Resource(item.imageRes), onDeleteClick)
                }
                is PaymentMethodsViewModel.PaymentMethodItems.EditMethod -> {
                   // An existing method is shown only by its name, in a cell that cannot be
                   // changed.
                   StaticCell(item.name)
                }
            }

        }
    }
}

@Composable
fun DeleteButton(title: String, imageSource: ImageSource, onDeleteClick : () -> Unit) {
    // The click listener is placed on the whole cell, not only on its icon, and update replaces it
    // each time it runs.
    AndroidView(
            factory = { ActionIconDestructiveCell(it) },
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                            horizontal = RebarTheme.spacing.half,
                            vertical = 0.dp
                    ),
            update = {
                it.onData(ActionIconCellData(text = title, imageSource))
                it.setOnClickListener {
                    onDeleteClick()
                }
            }
    )
}
