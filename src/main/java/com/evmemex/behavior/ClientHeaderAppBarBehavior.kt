/*
 * Gives the client header app bar a base elevation read from the appbar_no_elevation dimension,
 * and leaves everything else to ElevationAppBarBehavior.
 */
package com.evmemex.behavior

import android.content.Context
import android.util.AttributeSet
import com.evmemex.bindDimenPixelSize
import com.evmemex.jobs.R

class ClientHeaderAppBarBehavior(context: Context, attributeSet: AttributeSet?) :
    ElevationAppBarBehavior(context, attributeSet) {

    override val appBarBaseElevation: Int by bindDimenPixelSize(R.dimen.appbar_no_elevation)
}
