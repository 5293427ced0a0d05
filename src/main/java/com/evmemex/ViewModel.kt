package com.evmemex

// View model is what is presented to the consumer by the presenter(through the device view)
interface ViewModel
