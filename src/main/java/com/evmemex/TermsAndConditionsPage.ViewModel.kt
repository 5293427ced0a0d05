package com.evmemex

import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageTermsAndConditionsBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.widget.isFullyVisible
import com.evmemex.widget.rx.scrollChangeEvents
import io.reactivex.Observable

class ViewModel(private val controller: Controller, private val binding: PageTermsAndConditionsBinding) : View {

    override val commands: Observable<Command> = Observable.mergeArray<Command>(
        // Accepting is enabled once the marker text at the end of the page has been scrolled into view
        binding.nestedScrollView.scrollChangeEvents()
            .filter { binding.hiddenTextView.isFullyVisible }
            .map { Command.EnableAcceptTerms },
        binding.btnCancel.clicks().map { Command.Cancel },
        binding.btnAcceptTerms.clicks().map { Command.AcceptTerms }
    )

    override val renderViewEffect: Consumer<ViewEffect> = RxUi.ui {
        when (it) {
            is ViewEffect.CloseTermsPage -> Bus.Navigation.send(Bus.Navigation.Event.BACK)
        }
    }

    override val renderViewState: Consumer<ViewState> = RxUi.ui { viewState ->
        binding.btnAcceptTerms.onData(StringInfo(R.string.terms_and_conditions_accept), !viewState.canAcceptTerms)
    }
}
