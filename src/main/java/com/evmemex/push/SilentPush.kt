/*
 * Payload for notification_type "silent"; adds nothing beyond the base fields.
 */
package com.evmemex.push

class SilentPush : PushPayload()
