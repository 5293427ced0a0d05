package com.evmemex

//  * Dumb bag of data, should not contain any logic
// * It's a single source of truth for the View(all the data that corresponds to the View's state)
// * View transitions between different ViewState instances. If ViewState is set in View then render it
interface ViewState
