/*
 * Throwable with no message or cause, told apart only by type.
 */
package com.evmemex.attachment

class FailRetrieveAttachment : Throwable()
