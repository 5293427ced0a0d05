package com.evmemex.document.markaspaid

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.StringInfo
import com.evmemex.bindDimenPixelSize
import com.evmemex.heightWrapContent
import com.evmemex.app.databinding.HeaderMarkAsPaidBinding
import com.evmemex.app.databinding.PageMarkAsPaidBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.buttons.ButtonData
import com.evmemex.rebar.ui.components.cells.ActionDefaultLeftCell
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import com.evmemex.rebar.ui.components.radiobutton.LeftRadioButton
import com.evmemex.rebar.ui.components.radiobutton.RadioButtonData
import com.evmemex.rebar.ui.components.textfield.InputTextField
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.rebar.ui.components.toggle.SingleLineToggle
import com.evmemex.rebar.ui.components.toggle.SingleLineToggleData
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.utils.ExceptionUtil
import com.evmemex.utils.toPx
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.layoutInflater

class MarkAsPaid {

    class Controller(
            bundle: Bundle) : BaseViewBindingController<ViewModel, PageMarkAsPaidBinding>(bundle),
            ListStateManager  by ListStateManagerDelegate() {

        /**
         * Falls back to an empty id when the argument is missing; create() always sets this key.
         */
        private val documentId = args.getString("arg_document_id", "")
        private val appBarElevation by bindDimenPixelSize(com.evmemex.jobs.R.dimen.appbar_scrolled_elevation)

        /**
         * Set once the header has animated, so the animation plays only once per controller even
         * when the header is rebound or recreated.
         */
        private var isAnimated = false

        override val presenter: com.evmemex.Presenter<ViewModel> = Presenter(documentId)
        override val menuResId: Int? = R.menu.mark_as_paid
        override val toolbarTitle: String = ""

        init {
            overrideChangeHandler(I2GVerticalChangeHandler())
        }

        override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
                PageMarkAsPaidBinding.inflate(inflater, container, false)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            adapter.attach(this, viewBinding.list)
        }

        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)

            // Passes the saved bundle to ListStateManager so it can restore the list state.
            captureListState(savedViewState)
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)

            // Assumes the list uses a LinearLayoutManager; any other layout manager makes this
            // cast throw.
            saveListState(viewBinding.list.layoutManager as LinearLayoutManager, outState)
        }

        /**
         * Binds each item to the view built for its view type. A view of the wrong kind is
         * reported through ExceptionUtil.throwIfDebug instead of being bound.
         */
        private val updateBindingFunc: (ViewDelegate, AdapterItem2<MarkAsPaidItem>) -> Unit = { viewDelegate, adapterItem ->
            val item = adapterItem.item
            when (item) {
                is MarkAsPaidItem.Section -> {
                    val view = (viewDelegate as? ViewDelegate.ComponentView)?.view
                    if (view is StaticSectionLabel) {
                        view.onData(StaticSectionLabelData(StringInfo(item.title)))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
                    }
                }

                is MarkAsPaidItem.PaymentOption -> {
                    val view = (viewDelegate as? ViewDelegate.ComponentView)?.view
                    if (view is LeftRadioButton) {
                        view.onData(RadioButtonData(
                                item.method,
                                item.checked))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ComponentView of ${LeftRadioButton::class.simpleName}"))
                    }
                }

                is MarkAsPaidItem.Header -> {
                    // The header is the only item backed by a view binding; every other item uses
                    // a component view.
                    val headerBinding = (viewDelegate as? ViewDelegate.ViewBinding)?.binding
                    if (headerBinding is HeaderMarkAsPaidBinding) {
                        headerBinding.title.setText(item.title)
                        // This runs on every header bind, but animateHeader returns early after
                        // the first run.
                        animateHeader(headerBinding)
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ViewBinding of ${HeaderMarkAsPaidBinding::class.simpleName}"))
                    }
                }

                is MarkAsPaidItem.SendReceiptOption -> {
                    val view = (viewDelegate as? ViewDelegate.ComponentView)?.view
                    if (view is SingleLineToggle) {
                        view.onData(SingleLineToggleData(
                                StringInfo(R.string.mark_as_paid_send_receipt_client),
                                item.checked))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ComponentView of ${SingleLineToggle::class.simpleName}"))
                    }
                }

                is MarkAsPaidItem.PreviewEmailAction -> {
                    val view = (viewDelegate as? ViewDelegate.ComponentView)?.view
                    if (view is ActionDefaultLeftCell) {
                        view.onData(ButtonData(StringInfo(R.string.mark_as_paid_send_receipt_preview)))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ComponentView of ${ActionDefaultLeftCell::class.simpleName}"))
                    }
                }

                is MarkAsPaidItem.NoteInputText -> {
                    val view = (viewDelegate as? ViewDelegate.ComponentView)?.view
                    if (view is InputTextField) {
                        view.onData(TextFieldData(hint = StringInfo(R.string.mark_as_paid_add_note)))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ComponentView of ${InputTextField::class.simpleName}"))
                    }
                }
            }
        }

        private fun animateHeader(headerMarkAsPaidBinding: HeaderMarkAsPaidBinding) {
            // Later binds skip the animation, so scrolling the header off and back does not replay
            // it.
            if (isAnimated) return
            headerMarkAsPaidBinding.animationView.apply {
                playAnimation()
                // Stop the animation once the header leaves the window
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) = Unit

                    override fun onViewDetachedFromWindow(v: View) {
                        cancelAnimation()
                    }
                })
            }

            AnimatorSet().apply {
                headerMarkAsPaidBinding.title.also { play(contentAnimator(it)) }
                start()
            }
            // Set after starting, so headers inflated later jump straight to the last frame.
            isAnimated = true
        }

        /**
         * The returned set is not started here; animateHeader plays it inside its own AnimatorSet
         * and starts that.
         */
        @SuppressLint("Recycle")
        private fun contentAnimator(
                view: View): AnimatorSet {
            return AnimatorSet().apply {
                // The title slides down from 30 (converted by toPx) above its resting place to 0
                // over 1500 ms. It fades in over 1000 ms, so it is fully opaque before the slide
                // ends.
                playTogether(ObjectAnimator.ofFloat(
                        view,
                        View.TRANSLATION_Y,
                        -30f.toPx(),
                        0f).apply {
                    duration = 1500
                    interpolator = MarkAsPaidInterpolator()
                },
                        ObjectAnimator.ofFloat(
                                view,
                                View.ALPHA,
                                0f,
                                1f).apply {
                            duration = 1000
                            interpolator = AccelerateInterpolator()
                        }
                )
            }
        }


        override fun viewModel(): ViewModel = ControllerViewModel(this)

        /**
         * canScrollVertically(-1) is true only when the list is scrolled away from the top. The
         * app bar is raised only then and flat at the top.
         */
        private fun updateAppBarElevation() {
            if (viewBinding.list.canScrollVertically(-1)) {
                ViewCompat.setElevation(viewBinding.appbar, appBarElevation.toFloat())
            } else {
                ViewCompat.setElevation(viewBinding.appbar, 0f)
            }
        }

        internal val adapter: RxDataAdapter2<MarkAsPaidItem> = RxDataAdapter2(
                MarkAsPaidControllerAdapterItems,
                {
                    viewType,
                    parent,
                    ->
                    when (MarkAsPaidViewType.getByValue(viewType)) {
                        MarkAsPaidViewType.HEADER -> {
                            val binding = HeaderMarkAsPaidBinding.inflate(
                                    parent.layoutInflater,
                                    parent,
                                    false)
                            // A header recreated after the animation has run shows its final frame
                            // instead of restarting.
                            if (isAnimated) {
                                binding.animationView.progress = 1f
                            }
                            ViewDelegate.ViewBinding(binding)
                        }

                        MarkAsPaidViewType.SECTION -> ViewDelegate.ComponentView(StaticSectionLabel(parent.context)
                                .heightWrapContent())

                        MarkAsPaidViewType.PAYMENT_OPTION -> ViewDelegate.ComponentView(LeftRadioButton(parent.context)
                                .heightWrapContent())

                        MarkAsPaidViewType.SEND_RECEIPT_OPTION -> ViewDelegate.ComponentView(SingleLineToggle(parent.context)
                                .heightWrapContent())

                        MarkAsPaidViewType.NOTE_INPUT_TEXT -> ViewDelegate.ComponentView(InputTextField(parent.context)
                                .heightWrapContent())

                        MarkAsPaidViewType.PREVIEW_EMAIL_ACTION -> ViewDelegate.ComponentView(ActionDefaultLeftCell(parent.context)
                                .heightWrapContent())

                        else -> throw IllegalStateException("Unexpected viewType: $viewType")
                    }
                },
                MarkAsPaidControllerAdapterIds)

        companion object {
            // Stores the id under the same key that documentId reads.
            fun create(invoiceID: String) = Controller(
                    Bundle().apply {
                        putString("arg_document_id", invoiceID)
                    })
        }
    }
}
