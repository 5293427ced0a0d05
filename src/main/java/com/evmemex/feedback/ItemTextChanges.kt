package com.evmemex.feedback

import com.evmemex.app.databinding.ListItemLeftRadioButtonBinding
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.textChangesDatabinding
import io.reactivex.Observable

// Emits the text changes of the comment field of a radio button row.
class ItemTextChanges : (AdapterItem2<*>) -> Observable<String> by {
    (it.viewDelegate as ViewDelegate.ViewBinding).binding
        .let { it as ListItemLeftRadioButtonBinding }
        .let { binding -> it.item to binding }
        .second
        .comment
        .textChangesDatabinding(false)
}
