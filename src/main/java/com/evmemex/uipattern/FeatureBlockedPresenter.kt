/*
 * Declares an interface with no members, usable only as a type.
 */
package com.evmemex.uipattern

interface FeatureBlockedPresenter {

}
