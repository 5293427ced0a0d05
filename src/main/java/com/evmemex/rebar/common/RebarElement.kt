/*
 * Empty marker interface; implementing it, as RebarTextView does, only tags a type.
 */
package com.evmemex.rebar.common

interface RebarElement
