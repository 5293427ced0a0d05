/*
 * Shows a blocking loading state in a Material bottom sheet and can switch that same sheet to a
 * success icon that hides itself after a delay. showLoading replaces any open sheet, showSuccess
 * reuses the open sheet or builds one, and hideLoading dismisses it. All three share the
 * loadingDialog and dataBinding fields and do their view work inside Ui.execute. showSuccess
 * returns an Observable that emits once and completes when the sheet is hidden after the delay, or
 * when a sheet it built itself is dismissed.
 */
package com.evmemex.uipattern

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evmemex.Ui
import com.evmemex.app.databinding.PageSheetLoadingBinding
import com.evmemex.invoice2goplus.R

import io.reactivex.Observable

import timber.log.Timber

class BottomSheetLoadingViewModel(private val context: Context) : ContextualLoadingViewModel {

    companion object {
        private const val LOG_TAG = "BottomSheetLoading"
    }


    /**
     * Null whenever no sheet is held; hideLoading clears both fields together so the binding never
     * outlives its sheet.
     */
    private var loadingDialog: Dialog? = null
    private var dataBinding: PageSheetLoadingBinding? = null

    /**
     * One animation instance is shared by every showSuccess call, so each call replaces the
     * listener set by the previous one.
     */
    private val animation = AnimationUtils.loadAnimation(context, R.anim.popping_fade_in)

    override fun showLoading(params: ContextualLoadingViewModel.Params) {
        Ui.execute {
            Timber.tag(LOG_TAG).d("SHOW LOADING")

            // Dismisses any earlier sheet first so loadingDialog holds at most one sheet.
            hideLoading()

            val dialog = BottomSheetDialog(context)

            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(dialog.context), R.layout.page_sheet_loading, null, false)
            dataBinding?.apply {
                dialog.setContentView(root)

                animationContent.isInvisible = false
                imgJobDone.isInvisible = true
                progressBar.isInvisible = false
                setParams(params)
            }

            // With dismissible false, neither back press nor a touch outside closes the sheet;
            // only hideLoading does.
            dialog.setCancelable(params.dismissible)
            dialog.setCanceledOnTouchOutside(params.dismissible)

            dialog.show()

            loadingDialog = dialog
        }
    }

    override fun showSuccess(params: ContextualLoadingViewModel.Params, durationMs: Long): Observable<Unit> {
        return Observable.create { emitter ->
            Ui.execute {
                val loadingDialog = loadingDialog
                // Success without a prior showLoading still needs a sheet, so one is built here
                // with the same setup as showLoading.
                if (loadingDialog == null) {

                    val dialog = BottomSheetDialog(context)

                    dataBinding = DataBindingUtil.inflate(LayoutInflater.from(dialog.context), R.layout.page_sheet_loading, null, false)
                    dataBinding?.apply {
                        dialog.setContentView(root)
                        animationContent.isInvisible = false
                        imgJobDone.isInvisible = true
                        progressBar.isInvisible = false

                        setParams(params)
                    }

                    dialog.setCancelable(params.dismissible)
                    dialog.setCanceledOnTouchOutside(params.dismissible)
                    // Only a sheet built here gets this listener, so a user dismissing it ends the
                    // stream; a sheet from showLoading has none.
                    dialog.setOnDismissListener {
                        emitter.onNext(Unit)
                        emitter.onComplete()
                    }

                    dialog.show()

                    this.loadingDialog = dialog
                }

                // Swaps the spinner for the done icon; params.icon, when set, replaces its image.
                dataBinding?.imgJobDone?.isInvisible = false
                dataBinding?.progressBar?.isInvisible = true

                params.icon?.let { dataBinding?.imgJobDone?.setImageResource(it) }
                dataBinding?.setParams(params)

                if (params.showAnimation) {
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            dataBinding?.imgJobDone?.isInvisible = false
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            Timber.tag(LOG_TAG).d("HIDE LOADING")

                            // A negative durationMs keeps the sheet open: -1 schedules nothing,
                            // while the default 1000 hides the sheet one second after the
                            // animation ends.
                            if (durationMs >= 0L) {
                                Ui.post(durationMs) {
                                    hideLoading()
                                    emitter.onNext(Unit)
                                    emitter.onComplete()
                                }
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }
                    })

                    dataBinding?.imgJobDone?.startAnimation(animation)
                } else if (durationMs >= 0L) {
                    Ui.post(durationMs) {
                        hideLoading()

                        emitter.onNext(Unit)
                        emitter.onComplete()
                    }
                }
            }

            // Disposal detaches the shared animation listener, so a later animation end no longer
            // schedules a hide for this stream.
            emitter.setCancellable {
                animation.setAnimationListener(null)
            }
        }
    }

    override fun hideLoading() {
        Ui.execute {
            // An IllegalArgumentException from dismiss is logged and swallowed, and the fields are
            // cleared either way.
            try {
                loadingDialog?.dismiss()
                loadingDialog?.hide()
            } catch (e: IllegalArgumentException)
            {
                Timber.e(e, "Trying to dismiss a loading dialog without a correct windows token - probably the app has been put in the background")
            }

            loadingDialog = null
            dataBinding = null
        }
    }
}
