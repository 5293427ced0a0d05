package com.evmemex

//  * View effects are one time state changes(one shot state changes) that don't get repeated upon View recreation.
interface ViewEffect
