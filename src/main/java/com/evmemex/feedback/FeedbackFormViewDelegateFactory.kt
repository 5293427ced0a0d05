package com.evmemex.feedback

import android.view.ViewGroup
import com.evmemex.app.databinding.ListItemLeftRadioButtonBinding
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.layoutInflater

// Every view type is rendered as a left radio button row.
internal val FeedbackFormViewDelegateFactory: (viewType: Int, parent: ViewGroup) -> ViewDelegate = { _, parent ->
    parent.layoutInflater
        .let { layoutInflater -> ListItemLeftRadioButtonBinding.inflate(layoutInflater, parent, false) }
        .let { ViewDelegate.ViewBinding(it) }
}
