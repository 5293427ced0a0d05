package com.evmemex

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates travel as ISO 8601 text: with time and offset (TimeZone), or as a plain day for the
 * zone-less dates (TimeZoneLess), e.g. 2024-01-31.
 */
sealed class I2GDateTypeAdapter<T : Date>(
    private val formats: () -> List<SimpleDateFormat>,
    private val create: (Date) -> T
) : TypeAdapter<T?>() {

    class TimeZone : I2GDateTypeAdapter<Date>(
        { listOf(SimpleDateFormat(TIME_ZONE_PATTERN, Locale.US), SimpleDateFormat(TIME_ZONE_PATTERN_NO_MILLIS, Locale.US)) },
        { it }
    )

    class TimeZoneLess : I2GDateTypeAdapter<DateTimeZoneLess>(
        { listOf(timeZoneLessDateFormat) },
        { it.toTimeZoneLess() }
    )

    override fun write(out: JsonWriter, value: T?) {
        if (value == null) out.nullValue() else out.value(formats().first().format(value))
    }

    override fun read(input: JsonReader): T? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }
        val text = input.nextString()
        // The first format that reads the text wins.
        val date = formats().firstNotNullOfOrNull {
            try {
                it.parse(text)
            } catch (e: ParseException) {
                null
            }
        } ?: throw ParseException("Unparseable date: \"$text\"", 0)
        return create(date)
    }

    companion object {
        private const val TIME_ZONE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        private const val TIME_ZONE_PATTERN_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ssXXX"

        /**
         * A new format on each read, since SimpleDateFormat is not thread-safe.
         */
        val timeZoneLessDateFormat: SimpleDateFormat
            get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
