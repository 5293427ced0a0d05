/*
 * Action kinds a notification detail can carry: content, delete and three action slots.
 */
package com.evmemex.push

enum class NotificationActionType { CONTENT, DELETE, ACTION_0, ACTION_1, ACTION_2 }
