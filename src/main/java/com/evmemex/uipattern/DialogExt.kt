/*
 * Turns platform, AppCompat and Material dialogs into RxJava Observables. Nothing is shown until
 * subscription, and each subscription builds and shows its own dialog. The dialog sends the user's
 * choice through emitter.onNext, and most functions register setCancellable so that disposing the
 * subscription dismisses the dialog. Many functions hand the emitter to createRxAlertDialog or
 * createRxBottomSheetDialog together with a content object from a matching helper. The text-input
 * dialogs replace the positive button's click handler once the dialog is shown, so input that
 * fails validation keeps the dialog open.
 */
package com.evmemex.uipattern

import android.annotation.SuppressLint
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioGroup
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ViewDataBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.evmemex.StringInfo
import com.evmemex.app.databinding.DialogDurationPickerBinding
import com.evmemex.app.databinding.DialogItemEditTextBinding
import com.evmemex.app.databinding.DialogItemTextWithCheckboxBinding
import com.evmemex.app.databinding.DialogNumberPickerBinding
import com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBinding
import com.evmemex.app.databinding.ListItemBottomSheetMenuItemBinding
import com.evmemex.app.databinding.SettingItemKeyValueDialogBinding
import com.evmemex.bindColorFromAttribute
import com.evmemex.dialog.createRxAlertDialog
import com.evmemex.dialog.createRxBottomSheetDialog
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Time
import com.evmemex.calendarInstance
import com.evmemex.getDrawableCompat
import com.evmemex.invoice2goplus.R
import com.evmemex.localToUTCDate
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.setTintCompat
import com.evmemex.validation.EditTextValidator
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Emits the number picked in a number-picker alert dialog. pickedNumber starts at defaultNumber
 * and follows every change of the picker. The content gets the lambda { pickedNumber } rather than
 * the value, so it reads the latest pick instead of the number at creation time.
 */
fun Context.showNumberPickerDialog(
    defaultNumber: Int = 0,
    minNumber: Int = 0,
    maxNumber: Int = Int.MAX_VALUE,
    setupDialog: AlertDialog.Builder.() -> AlertDialog.Builder
) = Observable.create<Int> { emitter ->
    var pickedNumber = defaultNumber

    val inflater = LayoutInflater.from(this)
    // The binding is inflated with no parent and attachToRoot false because the dialog attaches
    // the root view itself.
    val viewBinding = inflater.inflateBinding<DialogNumberPickerBinding>(R.layout.dialog_number_picker, null, false)
    viewBinding.numberPicker.run {
        maxValue = maxNumber
        minValue = minNumber
        // the range has to be set first, otherwise the value is clamped to the empty default range
        value = pickedNumber
        setOnValueChangedListener { _, _, newVal ->
            pickedNumber = newVal
        }

    }
    val dialog = createRxAlertDialog(emitter, content = numberPickerDialogContent(viewBinding, setupDialog, emitter) { pickedNumber })
    dialog.show()
    // The cancellable is registered after show(), so disposing the subscription dismisses a dialog
    // that is already visible.
    emitter.setCancellable { dialog.dismiss() }
}

/**
 * Emits the date picked in a MaterialDatePicker, limited to the optional range minDate..maxDate.
 */
fun Activity.showDateDialog(
    defaultDate: Date = Date(),
    minDate: Date? = null,
    maxDate: Date? = null
): Observable<Date> {
    // require runs when the function is called, outside Observable.create, so a non-AppCompat
    // activity throws at once instead of sending onError.
    require(this is AppCompatActivity) { "should be AppCompatActivity to use date dialog" }

    // Every Date goes through localToUTCDate before it reaches the picker, because the Material
    // date picker keeps its opening month and selection as UTC milliseconds. Passing null for
    // minDate or maxDate leaves that bound null in I2GDateValidator.
    return Observable.create<Date> { emitter ->
        val calendarConstraints = CalendarConstraints.Builder()
                .setValidator(I2GDateValidator(minDate?.localToUTCDate(), maxDate?.localToUTCDate()))
                .setOpenAt(defaultDate.localToUTCDate().time)
                .build()

        val picker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(calendarConstraints)
                .setSelection(defaultDate.localToUTCDate().time).build()
        // dateSelectionHandler(emitter) turns the confirmed millisecond value into an emission on
        // the same emitter.
        val function = dateSelectionHandler(emitter)
        picker.addOnPositiveButtonClickListener { timeInMillis -> function(timeInMillis) }
        // The dismiss listener ends the stream. A confirmed pick therefore gives onNext followed
        // by onComplete, and a cancel gives only onComplete.
        picker.addOnDismissListener {
            emitter.onComplete()
        }
        // The picker is added through the support fragment manager with no tag.
        picker.show((this as AppCompatActivity).supportFragmentManager, null)
        emitter.setCancellable { picker.dismiss() }
    }
}

/**
 * Emits initial with its hour and minute replaced by the user's choice. All other fields come from
 * initial.calendarInstance, so picking 09:15 keeps the same date. The one calendar is changed in
 * place on each confirmation.
 */
fun Activity.showTimeDialog(initial: Date) = Observable.create<Date> { emitter ->
    val calendar = initial.calendarInstance
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)

    val listener = TimePickerDialog.OnTimeSetListener { _, newHour, newMinute ->
        calendar.set(Calendar.HOUR_OF_DAY, newHour)
        calendar.set(Calendar.MINUTE, newMinute)
        emitter.onNext(calendar.time)

    }
    // The 12- or 24-hour layout follows the device's format setting.
    val dialog = TimePickerDialog(this, listener, hour, minute, DateFormat.is24HourFormat(this))
    dialog.show()
    emitter.setCancellable { dialog.dismiss() }
}

/**
 * Emits a duration in seconds picked as hours and minutes. For example, 5430 s opens as 1 h 30
 * min: toHours gives 1, toMinutes gives 90 and 90 % 60 gives 30, so the leftover 30 s are dropped.
 */
fun Activity.showDurationDialog(initialSeconds: Long) = Observable.create<Long> { emitter ->

    val hours = TimeUnit.SECONDS.toHours(initialSeconds).toInt()
    val minutes = (TimeUnit.SECONDS.toMinutes(initialSeconds) % 60).toInt()

    val inflater = LayoutInflater.from(this)
    val viewBinding = inflater.inflateBinding<DialogDurationPickerBinding>(R.layout.dialog_duration_picker, null, false)
    var selectedHours = hours
    var selectedMinutes = minutes

    viewBinding.hour.run {
        // Hours run from 0 to 24. Together with the two listeners below, this keeps the duration
        // at or under 24:00.
        maxValue = 24
        minValue = 0
        value = hours

        setOnValueChangedListener { _, _, newVal ->
            selectedHours = newVal
            // Choosing 24 hours resets the minutes to 0 on screen and in selectedMinutes, so 24 h
            // 30 min becomes 24 h 0 min.
            if (newVal == maxValue) {
                viewBinding.minute.value = viewBinding.minute.minValue
                selectedMinutes = viewBinding.minute.minValue
            }
        }
    }

    viewBinding.minute.run {
        maxValue = 59
        minValue = 0
        value = minutes

        setOnValueChangedListener { _, _, newVal ->
            selectedMinutes = newVal
            // Choosing any minute above 0 while the hour is at 24 pulls the hour back to 23. For
            // example, 24 h then 15 min shows 23:15.
            if ((selectedHours == viewBinding.hour.maxValue) && newVal > 0) {
                viewBinding.hour.value = viewBinding.hour.maxValue-1
                selectedHours = viewBinding.hour.maxValue-1
            }
        }
    }


    // Hours and minutes are passed as getters so the content reads the values at the time the user
    // confirms.
    val dialog = createRxAlertDialog(emitter, content = durationDialogContent(viewBinding, { selectedHours }, { selectedMinutes }, emitter))
    dialog.show()
    emitter.setCancellable { dialog.dismiss() }
}


/**
 * Emits the edited text, but only when the positive button is pressed and validation passes. A
 * null textValue starts as an empty field.
 */
fun Context.showEditTextDialog(
        textValue: CharSequence?,
        hint: CharSequence,
        inputType: Int,
        validator: EditTextValidator? = null,
        validateOnShow: Boolean = false,
        title: CharSequence? = null,
        message: CharSequence? = null
) = Observable.create<String> { emitter ->
    val inflater = LayoutInflater.from(this)
    val viewBinding = inflater.inflateBinding<DialogItemEditTextBinding>(R.layout.dialog_item_edit_text, null, false)


    viewBinding.messageText.run {
        text = message
        // An empty or null message hides the message view, so it takes up no space.
        visibility = if (message.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    val safeText = textValue?.toString() ?: ""

    viewBinding.dialogTextInput.onData(
            TextFieldData(
                    inputText = safeText,
                    labelText = hint,
                    inputType = inputType,
                    validator = editTextValidationCallback(validator)
            )
    )

    // One validation model covers the binding's input. It is used by the positive button and by
    // the text watcher below.
    val model = SimpleValidationViewModel(viewBinding)
    val dialog = createRxAlertDialog(emitter, content = editTextDialogContent(viewBinding, title, emitter))

    // getButton returns the positive button only after the dialog is shown, so the handler is set
    // in the OnShowListener. Replacing the button's click listener turns off AlertDialog's
    // automatic dismiss, so the dialog closes only after onNext on valid input.
    dialog.setOnShowListener {
        val button = (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        button?.setOnClickListener {
            if (model.validateInputs()) {
                emitter.onNext(viewBinding.dialogTextInput.contentData().inputText?.toString() ?: "")
                dialog.dismiss()
            }        }
    }

    dialog.show()

    // Validation runs after show() so that error states appear as soon as the dialog is visible.
    if (validateOnShow) {
        model.validateInputs()
    }

    // The watcher is added after the initial text is set, so filling the field does not trigger
    // it. It gets the starting text to compare against.
    viewBinding.dialogTextInput.addTextChangedListener(
            DialogValidationTextWatcher(dialog, model, safeText)
    )

}

/**
 * Each string resource id is wrapped in StringInfo for display. The content receives both the
 * wrapped list and the original ids, in the same order.
 */
fun Context.showLocalizedItemsListDialog(
    @StringRes
    title: Int? = null,
    data: List<Int>,
    @StringRes
    negative: Int = com.evmemex.jobs.R.string.dialog_button_cancel,
    additionalNegativeAction: (() -> Unit)? = null

): Observable<Int>  {
    return Observable.create<Int> { emitter ->
        val localizedData = data.map {
            StringInfo(it)
        }
        createRxAlertDialog(emitter, content = localizedItemsDialogContent(title, negative, localizedData, additionalNegativeAction, emitter, data)).show()
    }
}


/**
 * nameMapping gives the label for each element. The unmapped data list goes to the content in the
 * same order as the labels.
 */
fun <T> Context.showItemDialog(
    @StringRes
    title: Int?,
    @StringRes
    negative: Int? = com.evmemex.jobs.R.string.dialog_button_cancel,
    data: List<T>,
    nameMapping: (T) -> CharSequence
): Observable<T>  {
    return Observable.create<T> { emitter ->
        val mappedData = data
            .map(nameMapping)

        createRxAlertDialog(
            emitter, content = itemDialogContent(title, negative, mappedData, emitter, data)).show()
    }
}

/**
 * Emits a key-value pair when both fields pass their own validators. Null inputs start as empty
 * fields.
 */
fun Context.showKeyValueEditTextDialog(
        key: CharSequence?,
        value: CharSequence?,
        keyValidator: EditTextValidator?,
        valueValidator: EditTextValidator?
) = Observable.create<Pair<String, String>> { emitter ->
    val inflater = LayoutInflater.from(this)
    val viewBinding = inflater.inflateBinding<SettingItemKeyValueDialogBinding>(R.layout.setting_item_key_value_dialog, null, false)

    val safeKey = key?.toString() ?: ""
    val safeValue = value?.toString() ?: ""

    viewBinding.dialogKeyInput.onData(
            TextFieldData(
                    inputText = safeKey,
                    validator = editTextValidationCallback(keyValidator)
            )
    )
    viewBinding.dialogValueInput.onData(
            TextFieldData(
                    inputText = safeValue,
                    validator = editTextValidationCallback(valueValidator)
            )
    )

    val model = SimpleValidationViewModel(viewBinding)
    val dialog = createRxAlertDialog(emitter, content = keyValueEditTextDialogContent(viewBinding, emitter))

    // As in the single-field dialog, the positive click is replaced after show so that invalid
    // input keeps the dialog open.
    dialog.setOnShowListener {
        val button = (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        button?.setOnClickListener {
            if (model.validateInputs()) {
                emitter.onNext(
                        Pair(
                                viewBinding.dialogKeyInput.contentData().inputText?.toString() ?: "",
                                viewBinding.dialogValueInput.contentData().inputText?.toString() ?: ""
                        )
                )
                dialog.dismiss()
            }
        }
    }

    dialog.show()

    // Each field gets its own watcher, seeded with that field's starting text, and both share the
    // one model.
    viewBinding.dialogKeyInput.addTextChangedListener(
            DialogValidationTextWatcher(dialog, model, safeKey)
    )
    viewBinding.dialogValueInput.addTextChangedListener(
            DialogValidationTextWatcher(dialog, model, safeValue)
    )
}

/**
 * The key list is copied once, when the Observable is built, and every subscription shares it. Its
 * order is the map's iteration order.
 */
fun <T> Context.showChoiceDialog(
    options: Map<T, CharSequence>,
    title: CharSequence? = null
): Observable<T> {

    val dataKeys = options.keys.toList()
    return Observable.create<T> { emitter ->
        val dialog = createRxAlertDialog(emitter, content = choiceDialogContent(title, options, emitter, dataKeys) )
        dialog.show()
        emitter.setCancellable { dialog.dismiss() }
    }
}

/**
 * This top-level overload compiles to a static method whose first parameter is a LayoutInflater,
 * just like the extension below. JvmName gives it a different JVM name so the two signatures do
 * not clash.
 */
@JvmName("addRadioOptionWith")
internal fun addRadioOption(
        layoutInflater: LayoutInflater,
        defaultMargin: Int,
        group: RadioGroup,
        @IdRes
        id: Int,
        label: CharSequence,
        addDividerBefore: Boolean = true
) = layoutInflater.addRadioOption(defaultMargin, group, id, label, addDividerBefore)

internal fun LayoutInflater.addRadioOption(
        defaultMargin: Int,
        group: RadioGroup,
        @IdRes
        id: Int,
        label: CharSequence,
        addDividerBefore: Boolean = true
) {
    // The divider is a plain View styled by the dividerRow attribute. Its height comes from that
    // style's minimum height, and it is indented on the left by defaultMargin.
    if (addDividerBefore) {
        View(group.context, null, com.evmemex.jobs.R.attr.dividerRow).let {
            val dividerParams = RadioGroup.LayoutParams(MATCH_PARENT, it.minimumHeight)
            dividerParams.setMargins(defaultMargin, 0, 0, 0)
            it.layoutParams = dividerParams
            group.addView(it)
        }
    }

    // attachToRoot true adds the radio button straight to the group. Setting root.id is what lets
    // the RadioGroup report this option as its checked id.
    inflateBinding<IncludeComponentSortingGroupingRadioBinding>(R.layout.include_component_sorting_grouping_radio, group, true).run {
        root.id = id
        text = label

        val radioButtonParams = RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // The button gets a right margin only, so it mirrors the divider's left indent.
        radioButtonParams.setMargins(0, 0, defaultMargin, 0)
        root.layoutParams = radioButtonParams
    }

}

/**
 * Emits the expense sorting chosen in a bottom sheet that starts from currentSorting, with years
 * as extra choices. The sort and filter sheets below follow the same pattern: create, show,
 * dismiss on dispose.
 */
fun Activity.showExpenseSortDialog(
        currentSorting: Expense.Sorting,
        years: List<Int>
) = Observable.create<Expense.Sorting> { emitter ->
    val dialog = this.createRxBottomSheetDialog(emitter, content = expenseSortDialogContent(this, years, currentSorting, emitter) )
    dialog.show()
    emitter.setCancellable { dialog.dismiss() }
}

/**
 * Same pattern as above for documents. documentType and includePaidOption shape the options
 * offered.
 */
@SuppressLint("ResourceType")
fun Activity.showDocumentSortDialog(
        currentSorting: DocumentSorting,
        years: List<Int>,
        documentType: DocumentType,
        includePaidOption: Boolean
) = Observable.create<DocumentSorting> { emitter ->
    val dialog = this.createRxBottomSheetDialog(emitter, content = documentSortDialogContent(this, documentType, includePaidOption, years, currentSorting, emitter) )
    dialog.show()
    emitter.setCancellable { dialog.dismiss() }
}

fun Activity.showClientSortDialog(
        currentSorting: Client.Sorting
) = Observable.create<Client.Sorting> { emitter ->
    val dialog = this.createRxBottomSheetDialog(emitter, content = clientSortDialogContent(this, currentSorting, emitter) )
    dialog.show()
    emitter.setCancellable { dialog.dismiss() }
}

/**
 * Same pattern for document filtering, starting from currentFilter.
 */
@SuppressLint("ResourceType")
fun Activity.showDocumentFilterDialog(
        currentFilter: DocumentFiltering
) = Observable.create<DocumentFiltering> { emitter ->
    val dialog = this.createRxBottomSheetDialog(emitter, content = documentFilterDialogContent(this, currentFilter, emitter) )
    dialog.show()
    emitter.setCancellable { dialog.dismiss() }
}

/**
 * Emits the new state of the unpaid-only filter.
 */
fun Activity.showStatementFilterDialog(
        onlyUnpaid: Boolean) = Observable.create<Boolean> { emitter ->

    val dialog = this.createRxBottomSheetDialog(emitter, content = statementFilterDialogContent(this, onlyUnpaid, emitter) )
    dialog.show()
    emitter.setCancellable { dialog.dismiss() }

}

/**
 * Emits the id of each popup item clicked and completes when the popup closes. updateMenuFunc runs
 * after inflation and before show(), so it can hide or change items.
 */
fun Context.createPopupMenu(
        anchor: View,
        @MenuRes menuResId: Int,
        updateMenuFunc: (Menu.() -> Unit)?): Observable<Int> = Observable.create { emitter ->
    val menu = PopupMenu(this, anchor, Gravity.END or Gravity.CENTER_VERTICAL).apply {
        inflate(menuResId)
        updateMenuFunc?.invoke(this.menu)
        show()
    }
    // The popup is dismissed after the click, which fires the dismiss listener and ends the
    // stream. Returning true marks the click as handled.
    menu.setOnMenuItemClickListener {
        emitter.onNext(it.itemId)
        menu.dismiss()
        true
    }
    menu.setOnDismissListener {
        emitter.onComplete()
    }
}

/**
 * Same bottom-sheet sort pattern for tracked time.
 */
fun Activity.showTrackedTimeSortDialog(
        currentSorting: Time.Sorting,
        years: List<Int>
) = Observable.create<Time.Sorting> { emitter ->
    val dialog = this.createRxBottomSheetDialog(emitter, content = trackedTimeSortDialogContent(this, years, currentSorting, emitter))
    dialog.show()
    emitter.setCancellable { dialog.dismiss() }
}

/**
 * Emits a pair of whether the user confirmed and whether the checkbox was ticked. Both the
 * negative button and cancelling emit false as the first value.
 */
fun Activity.showOkDialogWithCheckbox(
    title: CharSequence? = null,
    message: CharSequence? = null,
    checkboxText: CharSequence,
    positiveText: CharSequence,
    negativeText: CharSequence
) = Observable.create<Pair<Boolean, Boolean>>{ emitter ->

    AlertDialog.Builder(this).let { builder ->
        val inflater = LayoutInflater.from(builder.context)
        // Inflating from the builder's context gives the content the dialog's theme.
        val viewBinding = inflater.inflateBinding<DialogItemTextWithCheckboxBinding>(R.layout.dialog_item_text_with_checkbox, null, false)
        viewBinding.run {
            text = message
            this.checkboxText = checkboxText
        }

        builder.setTitle(title)
        builder.setView(viewBinding.root)

        builder.setPositiveButton(positiveText) { _, _ ->
            emitter.onNext(true to viewBinding.checkbox.isChecked)
        }
        builder.setNegativeButton(negativeText) { _, _ ->
            emitter.onNext(false to viewBinding.checkbox.isChecked)
        }
        builder.setOnCancelListener { _ ->
            emitter.onNext(false to viewBinding.checkbox.isChecked)
        }
        // builder.show() returns the created dialog, which the next let uses to register the
        // cancellable.
        builder.show()
    }.let { dialog ->
        emitter.setCancellable { dialog.dismiss() }
    }
}

/**
 * Emits the list item the user taps. For each item, bindingMapping receives the item paired with
 * its freshly bound view.
 */
fun <T, DB: ViewDataBinding> Activity.showBottomSheetListItemDialog(
    items: List<T>,
    @LayoutRes
    itemLayoutId: Int,
    bindingMapping: (Pair<T, DB>) -> Unit,
    title: CharSequence?
) = Observable.create<T> { emitter ->

    val dialog = createRxBottomSheetDialog(emitter, content = bottomSheetListItemDialogContent(this, title, items, itemLayoutId, bindingMapping, emitter))
    dialog.show()
    emitter.setCancellable { dialog.dismiss() }
}


/**
 * Collects the menu's visible items in index order, shows them as a bottom-sheet list and maps the
 * tapped item to its itemId.
 */
fun Activity.showBottomSheetMenu(menu: Menu, title: CharSequence?, lockedIds: Set<Int>) = (0 until menu.size()).map {
    menu.getItem(it)
}.filter {
    it.isVisible
}.let {
    showBottomSheetListItemDialog<MenuItem, ListItemBottomSheetMenuItemBinding>(it, R.layout.list_item_bottom_sheet_menu_item, { (item, viewBinding) ->
        viewBinding.label.text = item.title
        if (item.icon != null) {
            val context = viewBinding.root.context
            // The icon is tinted with the theme's regularIconColor before it is set at the start
            // of the row.
            val color by bindColorFromAttribute(com.evmemex.network.R.attr.regularIconColor, context)
            val drawable = item.icon
            drawable?.setTintCompat(color)
            viewBinding.iconStart.setImageDrawable(drawable)
        }

        // Rows whose itemId is in lockedIds get the alert drawable as an end icon. For example,
        // lockedIds {5} marks only the item with id 5.
        if (lockedIds.isNotEmpty()) {
            val lockIcon = viewBinding.root.context.getDrawableCompat(com.evmemex.jobs.R.drawable.ic_alert)
            lockedIds.forEach {
                if (it == item.itemId) {
                    lockIcon?.let {
                        viewBinding.iconEnd.setImageDrawable(it)
                    }
                }
            }
        }
    }, title)
}.map { it.itemId
}

/**
 * The menu resource is inflated into an unshown MenuBuilder, so it can be read as a Menu by the
 * overload above.
 */
fun Activity.showBottomSheetMenu(@MenuRes menuResId: Int, title: CharSequence?, lockedIds: Set<Int>) = showBottomSheetMenu(
        MenuBuilder(this).apply {
            MenuInflater(this@showBottomSheetMenu).inflate(menuResId, this)
        },
        title,
        lockedIds
)

/**
 * Emits the user's yes or no from a bottom-sheet confirmation. The description and both button
 * labels are required; the icon and title are optional.
 */
fun Activity.showBottomSheetConfirmationDialog(
    @DrawableRes
    iconRes: Int?,
    @StringRes
    titleRes: Int?,
    @StringRes
    descriptionRes: Int,
    @StringRes
    positiveLabelRes: Int,
    @StringRes
    negativeLabelRes: Int
) = Observable.create<Boolean> { emitter ->
    val dialog = createRxBottomSheetDialog(
        emitter,
        bottomSheetConfirmationDialogContent(this, iconRes, titleRes, descriptionRes, positiveLabelRes, negativeLabelRes, emitter))
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    // Cancelling by back press or by touching outside completes the stream without an emission.
    dialog.setOnCancelListener {
        emitter.onComplete()
    }
    dialog.show()
    emitter.setCancellable { dialog.dismiss() }
}
