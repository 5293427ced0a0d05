package com.evmemex.di

object DIContextScope {

    private val localScope: ThreadLocal<InjectorContextScopeProvider> = ThreadLocal()

    val scope: InjectorContextScopeProvider?
        get() = localScope.get()

    /**
     * The scope is visible only on the calling thread while block runs. It is removed both when
     * block returns and when it throws.
     */
    fun <T> withScopeFrom(scopeProvider: InjectorContextScopeProvider, block: () -> T): T {
        return try {
            localScope.set(scopeProvider)
            block()
        } catch (error: Throwable) {
            localScope.remove()
            throw error
        }.also {
            localScope.remove()
        }
    }

}
