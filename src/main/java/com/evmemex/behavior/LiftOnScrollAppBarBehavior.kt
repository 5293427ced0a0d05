/*
 * Sets the inherited base elevation to 0, through a property that only this class can reassign.
 */
package com.evmemex.behavior

import android.content.Context
import android.util.AttributeSet

class LiftOnScrollAppBarBehavior(context: Context, attributeSet: AttributeSet?) :
    ElevationAppBarBehavior(context, attributeSet) {

    override var appBarBaseElevation: Int = 0
        private set
}
