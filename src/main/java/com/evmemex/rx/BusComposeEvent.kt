package com.evmemex.rx

/**
 * Extends BusEvent, so implementations can be sent on any Bus typed for plain BusEvent.
 */
interface `Bus$Compose$Event` : Bus.BusEvent {
    val start: String
    val destinations: List<String>
}
