/*
 * Material text view that also carries the RebarElement marker and adds no behaviour of its own;
 * its three constructors pass their arguments unchanged to the superclass, so it can be created in
 * code or inflated from XML.
 */
package com.evmemex.rebar.element

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import com.evmemex.rebar.common.RebarElement

class RebarTextView : MaterialTextView, RebarElement {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
