package com.evmemex.client

object EmailTrimmer : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence = it.trim()
}
