/*
 * Wraps a task action string; the private constructor means only complete and dismiss can be
 * created.
 */
package com.evmemex.datastore.model

@JvmInline
value class TaskAction private constructor(val value: String) {
    companion object {
        fun complete() = TaskAction("complete")
        fun dismiss() = TaskAction("dismiss")
    }
}
