/*
 * Returns true for any non-empty string, including one made only of spaces.
 */
package com.evmemex.document.email

private object NonEmptyStringCheck : (String) -> Boolean {

    override fun invoke(subject: String) = subject.isNotEmpty()
}
