/*
 * Shows a URL in an in-app WebView page. The Presenter wraps its URL in a one-item stream, marks
 * its result true on bind, and pushes the URL to the view model's render consumer. The Controller
 * turns on JavaScript and forwards load progress to the binding. It can add a toolbar back button,
 * and it saves and restores WebView state so a recreated view keeps its page. create packs the URL
 * and back flag into the Bundle the Controller reads.
 */
package com.evmemex.settings

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.app.databinding.PageWebviewBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object InternalWebView {
	interface ViewModel : com.evmemex.ViewModel {
		val render: Consumer<String>
	}

	class Presenter (
		url: String
	) : com.evmemex.Presenter<ViewModel>, PresenterResult<Boolean> by ResultHandler() {
		private val urlStream: Observable<String> = Observable.just(url)

		override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
			// The result is set to true as soon as the presenter binds, before any page has
			// loaded.
			setResult(true)

			subs += urlStream bind viewModel.render
		}
	}

	class Controller (
		args: Bundle
	) : BaseDataBindingController<ViewModel, PageWebviewBinding>(args) {
		override val layoutId = R.layout.page_webview
		/**
		 * A missing URL argument makes the non-null assertion throw; create always supplies one.
		 */
		override val presenter = Presenter(args.getString(ARG_URL)!!)

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
			if (args.getBoolean(ARG_ENABLE_BACK)) {
				enableToolbarBack(toolbar)
			}
        }

		/**
		 * Set once saved view state is restored; render reads it to skip the initial load.
		 */
		var restoring = false

		override fun onPostCreateView(view: View) {
			super.onPostCreateView(view)

			dataBinding.web.settings.run {
				javaScriptEnabled = true
			}

			// Setting a plain WebViewClient keeps link navigation inside this WebView instead of
			// handing it to another app.
			dataBinding.web.webViewClient = WebViewClient()
			dataBinding.web.webChromeClient = object : WebChromeClient() {
				override fun onProgressChanged(view: WebView, newProgress: Int) {
					// Progress arrives as 0 to 100 and is pushed into the binding.
					dataBinding.setProgress(newProgress)
				}
			}
		}

		override fun onRestoreViewState(view: View, savedViewState: Bundle) {
			super.onRestoreViewState(view, savedViewState)
			restoring = true
			// Restores the WebView state that onSaveViewState stored in the same Bundle.
			dataBinding.web.restoreState(savedViewState)
		}

		override fun onSaveViewState(view: View, outState: Bundle) {
			super.onSaveViewState(view, outState)
			dataBinding.web.saveState(outState)
		}

		override fun viewModel() = object : InternalWebView.ViewModel {
			override val render: Consumer<String> = RxUi.ui {
				// A restored web view keeps its own page, so only load on a fresh start
				if (!restoring) {
					// Passing true clears disk-cached files as well, so a fresh start fetches the
					// page anew.
					dataBinding.web.clearCache(true)
					dataBinding.web.loadUrl(it)
				}
			}
		}

		companion object {
			private const val ARG_URL = "args_url"
			private const val ARG_ENABLE_BACK = "enable_back"

			fun create(
				url: String,
				enableBack: Boolean
			): Controller {
				val bundle = Bundle()
				bundle.putString(ARG_URL, url)
				bundle.putBoolean(ARG_ENABLE_BACK, enableBack)
				return Controller(bundle)
			}
		}
	}
}
