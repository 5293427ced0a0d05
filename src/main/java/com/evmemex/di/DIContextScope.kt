package com.evmemex.di

object DIContextScope {

    private val localScope: ThreadLocal<InjectorContextScopeProvider> = ThreadLocal()

    val scope: InjectorContextScopeProvider?
        get() = localScope.get()

    /**
     * The scope is visible only on the calling thread while block runs. The thread's previous scope
     * is put back both when block returns and when it throws.
     */
    fun <T> withScopeFrom(scopeProvider: InjectorContextScopeProvider, block: () -> T): T {
        val previous = localScope.get()
        return try {
            localScope.set(scopeProvider)
            block()
        } catch (error: Throwable) {
            if (previous == null) localScope.remove() else localScope.set(previous)
            throw error
        }.also {
            if (previous == null) localScope.remove() else localScope.set(previous)
        }
    }

}
