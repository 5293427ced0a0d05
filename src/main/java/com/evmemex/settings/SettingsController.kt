/*
 * Abstract base for a settings page that shows a list of Setting rows in a RecyclerView through an
 * RxDataAdapter, with swipe-to-delete and optional footer call-to-action button. Items bind
 * themselves and expose their own action streams, which the composite view model merges with CTA
 * clicks into one items stream. Rendering flows the other way: render replaces the adapter data
 * and then reapplies saved scroll state, which ListStateManager captured during view-state
 * restore. Most view-model behaviour is delegated to simple shared implementations, and dialogs
 * and the loading indicator are implemented inline.
 */
package com.evmemex.settings

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.AdapterViewModel
import com.evmemex.ClipboardViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.bindDimenPixelSize
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.dialog.DialogButton
import com.evmemex.dialog.createRxAlertDialog
import com.evmemex.dialog.showConfirmationDialogWithNeutral
import com.evmemex.gemini.interop.HighEmphasisActionButtonXML
import com.evmemex.invoice2goplus.R
import com.evmemex.number.BitMask
import com.evmemex.page.enableToolbarBack
import com.evmemex.renderable.EmailViewModel
import com.evmemex.renderable.SimpleEmailViewModel
import com.evmemex.rx.RxUi
import com.evmemex.rx.mapNotNull
import com.evmemex.settings.types.FooterCta
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.NoDecoration
import com.evmemex.settings.types.Setting
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleClipboardViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.showEditTextDialog
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.DeleteItemTouchHelperCallback
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Emitter
import io.reactivex.Observable

/**
 * Subclasses supply showBackButton, and any extra arguments travel in the same bundle passed to
 * the base controller.
 */
abstract class SettingsController(
    showBackButton: Boolean,
    args: Bundle? = null
) : BaseDataBindingController<SettingsViewModel, ViewDataBinding>((args ?: Bundle()).apply {
    /**
     * The flag is written into the bundle handed to super, so it survives recreation and is read
     * back from args into showBackButton. A caller-supplied bundle gets this key added or
     * overwritten.
     */
    putBoolean(ARG_SHOW_BACK_BUTTON, showBackButton)
}), ListStateManager by ListStateManagerDelegate() {

    // region Views

    protected lateinit var recyclerView: RecyclerView
        // Subclasses can read the list but only onPostCreateView assigns it, so touching it before
        // view creation throws.
        private set
    // Null when the inflated layout has no button_cta view, and renderCta then does nothing.
    protected var ctaButton:HighEmphasisActionButtonXML? = null
        private set

    override fun setupToolbar(toolbar: Toolbar?) {
        // With the toolbar hidden, super.setupToolbar is skipped entirely, so neither the title
        // nor the back arrow is set up.
        if (showToolbar) {
            super.setupToolbar(toolbar)
            if (showBackButton) {
                enableToolbarBack(toolbar)
            }

        } else {
            toolbar?.visibility = View.GONE
        }
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Only captures the saved list state here; it is applied in render after the adapter has
        // data, so the scroll position has rows to land on.
        captureListState(savedViewState)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        // Assumes the list uses a LinearLayoutManager; any other manager makes this cast throw.
        saveListState(recyclerView.layoutManager as LinearLayoutManager, outState)
    }

    override val layoutId = R.layout.page_settings

    override val toolbarTitle: String by bindString(R.string.toolbar_title_settings)

    // Each row's layout comes from its Setting's layoutId, and a null entry at that position
    // throws.
    val adapter = RxDataAdapter<Setting, ViewDataBinding>(
        onGetItemViewLayout = { data, i -> data[i]!!.layoutId }
    )

    protected open val showToolbar = true

    // Reads back the value the constructor stored in args, not the constructor parameter itself.
    private val showBackButton: Boolean = this.args.getBoolean(ARG_SHOW_BACK_BUTTON)

    // endregion

    // region Lifecycle

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)

        // Fails fast if the layout lacks settings_list, since every later step needs the list.
        recyclerView = view.findViewById<RecyclerView>(R.id.settings_list)!!
        ctaButton = view.findViewById(R.id.button_cta)

        // Swipe is offered only for rows held by a SimpleViewHolder whose Setting is deletable;
        // any other holder is treated as not swipeable.
        val deleteTouchCallback = DeleteItemTouchHelperCallback(filter = { _, viewHolder ->
            (viewHolder as? SimpleViewHolder<*,*>)?.let { holder ->
                (holder.item as Setting).isDeletable
            } ?: false
        })
        adapter.attach(
            this,
            recyclerView,
            touchHelperCallback = deleteTouchCallback,
            itemDecorations = *arrayOf(
                DividerDecoration(view.context, childDrawMode = { child, parent, i ->
                    val lastIndex = parent.childCount - 1
                    val nextIsNotLast = i < lastIndex
                    val current = (parent.getChildViewHolder(child) as SimpleViewHolder<*,*>)
                    val nextIsHeading = nextIsNotLast &&
                            (parent.getChildViewHolder(parent.getChildAt(i + 1))
                                    as SimpleViewHolder<*, *>).let { it.item is Heading }
                    val hideLinesForNoDecoration = (current.item as? NoDecoration)?.skipDecorationAfter ?: false
                    if (nextIsNotLast
                        && nextIsHeading
                        && !hideLinesForNoDecoration
                    ) {
                        DividerDecoration.DrawMode.BOTTOM.toBitMask()
                    } else {
                        // No divider for rows not directly followed by a heading.
                        BitMask.None
                    }
                })
            )
        )
    }

    // endregion

    // region Binding

    override fun viewModel(): SettingsViewModel = object : SettingsViewModel,
        EmailViewModel by SimpleEmailViewModel(this),
        AdapterViewModel<Setting, ViewDataBinding> by SimpleAdapterViewModel(adapter, {
            // Each row binds its own data into its binding.
            it.item.bindUi(it)
        }),
        BannerViewModel by AutoBannerViewModel(dataBinding),
        ErrorViewModel by SimpleErrorViewModel.INSTANCE,
        SettingsNavigatorViewModel by SimpleSettingsNavigatorViewModel(this@SettingsController),
        ConfirmExitViewModel by SimpleConfirmExitViewModel(),
        PageResultViewModel<Any> by SimplePageResultViewModel(),
        ClipboardViewModel by SimpleClipboardViewModel(this@SettingsController.activity!!),
        AccountSwitcherViewModel by SimpleAccountSwitcherViewModel(this@SettingsController) {

        // Kept so hideLoading can dismiss the dialog that showLoading opened.
        private var loadingDialog: Dialog? = null

        // Each rendered CTA pushes its click stream here; switchMap below keeps only the latest,
        // so clicks from an older CTA state stop flowing.
        private val ctaItems: Relay<Observable<Function0<Unit>>> = PublishRelay.create()

        // For every bound row, flatMap subscribes to that row's action stream built from its
        // binding, and merges in the current CTA actions.
        override val items: Observable<Function0<Unit>> = adapter.asObservable()
            .flatMap {
                it.item.asObservable(it.dataBinding)
            }.mergeWith(ctaItems.switchMap { it })

        // Swipes whose holder has no item are dropped.
        override val itemSwipes: Observable<Setting> = adapter.itemSwipes()
            .mapNotNull { (holder, _) -> holder.item }

        // Deferred so the row is redrawn only when subscribed, which puts a swiped-away row back.
        // The result completes without emitting.
        override fun <T> restoreSwipe(setting: Setting): Observable<T> =
            Observable.defer {
                adapter.notifyItemChanged(setting)
                Observable.empty<T>()
            }

        // The positive button lets the caller emit values through the emitter before the stream
        // completes. Disposing the subscription dismisses the dialog.
        override fun <T> showConfirmationDialog(
            title: CharSequence,
            message: CharSequence,
            confirm: CharSequence,
            action: (Emitter<T>) -> Unit
        ): Observable<T> = Observable.create<T> { emitter ->
            val dialog = activity!!.createRxAlertDialog(emitter) {
                setTitle(title)
                setMessage(message)
                setPositiveButton(confirm) { _, _ ->
                    action(emitter)
                    emitter.onComplete()
                }
            }
            dialog.show()
            emitter.setCancellable {
                dialog.dismiss()
                emitter.onComplete()
            }
        }

        // Emits true for the positive button and false for the negative one, each followed by
        // completion. Disposal dismisses the dialog.
        override fun showChoiceDialog(
            title: CharSequence?,
            message: CharSequence?,
            positiveMessage: CharSequence,
            negativeMessage: CharSequence
        ): Observable<Boolean> = Observable.create<Boolean> { emitter ->
            val dialog = activity!!.createRxAlertDialog(emitter, negativeMessage.isNotEmpty()) {
                setTitle(title)
                setMessage(message)
                setPositiveButton(positiveMessage) { _, _ ->
                    emitter.onNext(true)
                    emitter.onComplete()
                }
                setNegativeButton(negativeMessage) { _, _ ->
                    emitter.onNext(false)
                    emitter.onComplete()
                }
            }
            dialog.show()
            emitter.setCancellable {
                dialog.dismiss()
                emitter.onNext(false)
                emitter.onComplete()
            }
        }

        // The positive button has no handler of its own. Any dismissal emits Unit through the
        // dismiss listener unless the subscriber has already disposed, and completion happens only
        // in the cancel path.
        override fun showAlertDialog(
            title: CharSequence?,
            message: CharSequence,
            confirm: CharSequence
        ): Observable<Unit> = Observable.create<Unit> { emitter ->
            val dialog = activity!!.createRxAlertDialog(emitter, false) {
                setTitle(title)
                setMessage(message)
                setPositiveButton(confirm) { _, _ -> }
                setOnDismissListener {
                    if (!emitter.isDisposed) {
                        emitter.onNext(Unit)
                    }
                }
            }
            dialog.show()
            emitter.setCancellable {
                dialog.dismiss()
                emitter.onComplete()
            }
        }

        override fun showEditTextDialog(
            textValue: CharSequence,
            hint: CharSequence,
            inputType: Int,
            validator: EditTextValidator?,
            validateOnShow: Boolean,
            title: CharSequence?,
            message: CharSequence?
        ): Observable<String> =
            activity!!.showEditTextDialog(textValue, hint, inputType, validator, validateOnShow, title, message)

        override fun showConfirmationDialogWithNeutral(
            title: CharSequence,
            message: CharSequence,
            positive: CharSequence,
            neutral: CharSequence,
            negative: CharSequence
        ): Observable<DialogButton> =
            activity!!.showConfirmationDialogWithNeutral(title, message, positive, neutral, negative)

        // Indeterminate and not cancelable, so it stays until hideLoading is called.
        override fun showLoading(message: CharSequence) {
            val dialog = ProgressDialog(activity)
            dialog.setMessage(message)
            dialog.isIndeterminate = true
            dialog.setCancelable(false)
            dialog.show()
            loadingDialog = dialog
        }

        override fun hideLoading() {
            // Does nothing when no dialog is showing; clearing the field avoids dismissing the
            // same dialog twice.
            loadingDialog?.dismiss()
            loadingDialog = null
        }

        // Data is replaced first so the restored scroll position refers to the new rows.
        override val render: Consumer<List<Setting>> = RxUi.ui(true) { data: List<Setting> ->
            adapter.updateData(data)
            restoreListStateOnRender(recyclerView.layoutManager as LinearLayoutManager)
        }

        // Skipped completely when the layout has no CTA button.
        override val renderCta: Consumer<FooterCta> = RxUi.ui { cta: FooterCta ->
            if (ctaButton != null) {
                // Also used as the list's bottom padding while the button is visible, so the final
                // rows can scroll clear of it.
                val defaultPadding by bindDimenPixelSize(com.evmemex.jobs.R.dimen.default_row_input_height)
                ctaButton!!.visibility = if (cta.isVisible) View.VISIBLE else View.GONE
                ctaButton!!.onData(cta.title)
                //Update recyclerView bottom padding if cta is available
                recyclerView.setPadding(
                    recyclerView.paddingLeft, recyclerView.paddingTop,
                    recyclerView.paddingRight, if (cta.isVisible) defaultPadding else 0
                )
                // An enabled CTA maps each button click to its action. A disabled one pushes an
                // empty stream, which through switchMap cancels the earlier click stream.
                if (cta.isEnabled) {
                    ctaItems.accept(ctaButton!!.clicks()
                        .map { cta.action })
                } else {
                    ctaItems.accept(Observable.empty())
                }
            }
        }

    }

    // endregion

    companion object {

        /**
         * Bundle key under which the constructor stores the back-button flag.
         */
        private const val ARG_SHOW_BACK_BUTTON = "arg_show_back_button"
    }
}
