package com.evmemex

import java.util.Date

/**
 * Marks this [Date] object as time zone-less
 */
class DateTimeZoneLess : Date()
