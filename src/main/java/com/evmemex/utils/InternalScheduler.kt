/*
 * Names the three execution targets: IO, main thread and Realm.
 */
package com.evmemex.utils

enum class InternalScheduler {
    IO,
    MainThread,
    Realm
}
