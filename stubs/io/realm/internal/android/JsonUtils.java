// Stand-in for io.realm.internal.android.JsonUtils (Realm, Android only): reads a date from JSON text, given as
// milliseconds, as "/Date(ms)/" or in ISO 8601. Text that is none of these gives null.
package io.realm.internal.android;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonUtils {
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)(?:[+-]\\d+)?\\)/");
    private static final DateTimeFormatter OFFSET_WITHOUT_COLON = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]XX");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");

    public static Date stringToDate(String date) {
        if (date == null || date.isEmpty()) return null;
        Matcher m = JSON_DATE.matcher(date);
        if (m.matches()) return new Date(Long.parseLong(m.group(1)));
        if (NUMBER.matcher(date).matches()) return new Date(Long.parseLong(date));
        try {
            return Date.from(OffsetDateTime.parse(date).toInstant());
        } catch (DateTimeParseException ignored) {
        }
        try {
            return Date.from(OffsetDateTime.parse(date, OFFSET_WITHOUT_COLON).toInstant());
        } catch (DateTimeParseException ignored) {
        }
        try {
            return Date.from(LocalDateTime.parse(date).toInstant(ZoneOffset.UTC));
        } catch (DateTimeParseException ignored) {
        }
        try {
            return Date.from(LocalDate.parse(date).atStartOfDay().toInstant(ZoneOffset.UTC));
        } catch (DateTimeParseException ignored) {
        }
        // Text that fits none of the formats gives null here, whereas Realm's JsonUtils throws a
        // RealmException for unparseable date text.
        return null;
    }
}
