/*
 * Contract that a settings screen's view offers its presenter. It combines many capability
 * interfaces: adapter, banner, loading, error, email, navigation, exit confirmation, page result,
 * clipboard and account switching. It adds the render streams and a set of dialog methods, each
 * returning an Observable that delivers the user's response. SettingsPresenter subscribes to
 * items, renders through render and renderCta, and chains these dialogs into its reactive flows.
 */
package com.evmemex.settings

import androidx.databinding.ViewDataBinding
import com.evmemex.AdapterViewModel
import com.evmemex.ClipboardViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.ViewModel
import com.evmemex.dialog.DialogButton
import com.evmemex.renderable.EmailViewModel
import com.evmemex.settings.types.FooterCta
import com.evmemex.settings.types.Setting
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.validation.EditTextValidator
import io.reactivex.Emitter
import io.reactivex.Observable

interface SettingsViewModel :
        com.evmemex.ViewModel,
        AdapterViewModel<Setting, ViewDataBinding>,
        BannerViewModel,
        LoadingViewModel,
        ErrorViewModel,
        EmailViewModel,
        SettingsNavigatorViewModel,
        ConfirmExitViewModel,
        PageResultViewModel<Any>,
        ClipboardViewModel,
        AccountSwitcherViewModel {

    /**
     * Emits render actions as functions; SettingsPresenter.bind invokes each one as it arrives.
     */
    val items: Observable<() -> Unit>

    /**
     * Receives the full list of settings rows to show.
     */
    val render: Consumer<List<Setting>>

    /**
     * Receives the footer call to action to display.
     */
    val renderCta: Consumer<FooterCta>

    /**
     * Emits the Setting whose row the user swiped.
     */
    val itemSwipes: Observable<Setting>

    /**
     * Title and message may be null, while both button labels are required.
     */
    fun showChoiceDialog(
            title: CharSequence? = null,
            message: CharSequence? = null,
            positiveMessage: CharSequence,
            negativeMessage: CharSequence): Observable<Boolean>

    /**
     * The validator is optional; validateOnShow, false by default, asks for validation when the
     * dialog appears, and the result is the entered text.
     */
    fun showEditTextDialog(
            textValue: CharSequence,
            hint: CharSequence,
            inputType: Int,
            validator: EditTextValidator? = null,
            validateOnShow: Boolean = false,
            title: CharSequence? = null,
            message: CharSequence? = null): Observable<String>

    fun showConfirmationDialogWithNeutral(
            title: CharSequence,
            message: CharSequence,
            positive: CharSequence,
            neutral: CharSequence,
            negative: CharSequence
    ): Observable<DialogButton>

    fun showAlertDialog(
            title: CharSequence? = null,
            message: CharSequence,
            confirm: CharSequence): Observable<Unit>

    /**
     * Generic in T so it can stand in a chain expecting any element type, such as after a declined
     * swipe.
     */
    fun <T> restoreSwipe(item: Setting): Observable<T>

    /**
     * The caller's action receives the Emitter, so it decides what, if anything, the returned
     * Observable emits on confirm.
     */
    fun <T> showConfirmationDialog(
            title: CharSequence,
            message: CharSequence,
            confirm: CharSequence,
            action: (Emitter<T>) -> Unit):  Observable<T>

}
