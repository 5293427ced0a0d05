/*
 * An action element whose optional screen name can be set after construction.
 */
package com.evmemex.tracking

interface TrackingElementAction : TrackingElement {
    var screenName: ScreenName?
}
