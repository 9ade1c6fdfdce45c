package app.state;

import android.text.Editable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.melvirio.android.ascn.onlinecare.R;

public final class DateFormatUtils {
    public static final DateFormatUtils INSTANCE = new DateFormatUtils();
    public static final SimpleDateFormat dateTimeLongFormat;
    public static final SimpleDateFormat dateTimeShortFormat;
    public static final SimpleDateFormat dayFormat;
    public static final SimpleDateFormat mediumDateFormat;
    public static final SimpleDateFormat monthDayFormat;
    public static final SimpleDateFormat monthOnlyFormat;
    public static final SimpleDateFormat normalDateFormat;
    public static final SimpleDateFormat sdkDateFormat;
    public static final SimpleDateFormat timeDateFormat;
    public static final SimpleDateFormat timeFormat;

    static {
        Locale locale = Locale.US;
        normalDateFormat = new SimpleDateFormat("MM/dd/yyyy", locale);
        sdkDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        timeFormat = new SimpleDateFormat("h:mm a", locale);
        monthDayFormat = new SimpleDateFormat("MMM. d", locale);
        monthOnlyFormat = new SimpleDateFormat("MMM", locale);
        dayFormat = new SimpleDateFormat("d", locale);
        dateTimeLongFormat = new SimpleDateFormat("EEE, MMMM d, yyyy, h:mm a", locale);
        dateTimeShortFormat = new SimpleDateFormat("EEE, MMM. d, yyyy \nh:mm a", locale);
        mediumDateFormat = new SimpleDateFormat("MMM d, yyyy", locale);
        timeDateFormat = new SimpleDateFormat("h:mm a, EEE, MMM. d, yyyy", locale);
    }

    public final String abbreviateAmPm(String text) {
        // The replacement is case-sensitive. "9:30 PM" from timeFormat becomes "9:30 p.m.", while
        // a lower-case "am" stays as it is.
        return StringsKt.replace(StringsKt.replace(text, "AM", "a.m.", false), "PM", "p.m.", false);
    }

    // Splits an MM/dd/yyyy entry into its three parts, or returns an empty list if it has another shape.
    public final List<String> splitDate(Editable date) {
        // Both tests must pass. A one-digit month or day makes the text shorter than 10
        // characters, so it gives an empty list. The parts are never checked to be numeric, so
        // later parseInt calls can still throw.
        return (date.length() != 10 || StringsKt.split(date, new String[]{"/"}, false, 0).size() != 3) ? EmptyList.INSTANCE : StringsKt.split(date, new String[]{"/"}, false, 0);
    }

    public final boolean isFutureDate(Editable date, Calendar testDate) {
        List<String> split = splitDate(date);
        if (!split.isEmpty()) {
            // Starts from the current moment and overwrites the year, day and month. Hours,
            // minutes and seconds keep their current values and only the milliseconds are cleared.
            // The text month is 1-based but Calendar.MONTH is 0-based, so text month 03 becomes 2.
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.YEAR, Integer.parseInt(split.get(2)));
            instance.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split.get(1)));
            instance.set(Calendar.MONTH, Integer.parseInt(split.get(0)) - 1);
            instance.set(Calendar.MILLISECOND, 0);
            // The test is strictly after, so a moment equal to testDate does not count as future.
            if (instance.after(testDate)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isAtLeastAge(Editable date, int age) {
        // The cutoff is now minus age years, so the result is true when the entered date is later
        // than that cutoff. With age 18, a date 17 years back gives true and a date 19 years back
        // gives false.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, -age);
        Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance().a\u2026dd(Calendar.YEAR, -age) }");
        return isFutureDate(date, instance);
    }

    /**
     * The MM/dd/yyyy text becomes yyyy-MM-dd. Text that does not parse gives "", which
     * CalendarDate.parse turns into null; the default lenient parse rolls out-of-range fields over
     * instead of failing.
     */
    public final String normalToSdkDate(String from) {
        try {
            Intrinsics.checkNotNullParameter(from, "date");
            Date parse = normalDateFormat.parse(from);
            if (parse != null) {
                String format = sdkDateFormat.format(parse);
                Intrinsics.checkNotNullExpressionValue(format, "SDK_DATE_FORMAT.format(it)");
                return format;
            }
            return "";
        } catch (java.text.ParseException unparseable) {
            return "";
        } catch (Throwable thrown) {
            // Only ParseException maps to "". Any other throwable, including one from the null
            // check, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The reverse of normalToSdkDate, except that a parse failure throws ParseException unchecked.
     */
    public final String sdkToNormalDate(String from) {
        try {
            Intrinsics.checkNotNullParameter(from, "date");
            Date parse = sdkDateFormat.parse(from);
            if (parse != null) {
                String format = normalDateFormat.format(parse);
                Intrinsics.checkNotNullExpressionValue(format, "NORMAL_DATE_FORMAT.format(it)");
                return format;
            }
            return "";
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String formatMonthUpper(long date) {
        // DateFormat.format accepts a Number as epoch milliseconds. The short US month name, such
        // as Jan, becomes JAN.
        String valueOf = monthOnlyFormat.format(Long.valueOf(date));
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        String upperCase = valueOf.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
        return upperCase;
    }

    public static String formatWithToday(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Calendar instance = Calendar.getInstance();
        String format = mediumDateFormat.format(calendar.getTime());
        // Fields 5 and 2 are Calendar.DAY_OF_MONTH and Calendar.MONTH. The year is not compared,
        // so the same month and day in another year also gets the "Today, " prefix.
        if (instance.get(5) != calendar.get(5) || instance.get(2) != calendar.get(2)) {
            Intrinsics.checkNotNullExpressionValue(format, "formattedCalendar");
            return format;
        }
        return "Today, " + format;
    }

    // Returns the string resource describing what is wrong with the entered birthday, or null if it is acceptable.
    // Bit 2 of defaultsMask resets warn to false, bit 4 resets underage to false.
    public static Integer validateBirthday(DateFormatUtils dateFormatUtils, Editable date, boolean warn, boolean underage, int defaultsMask) {
        boolean isEmpty;
        int messageRes;
        Editable editable = date;
        boolean validDate = false;
        // Bit 1 is never read, and a zero mask keeps both arguments as they were passed.
        if ((defaultsMask & 2) != 0) {
            warn = false;
        }
        if ((defaultsMask & 4) != 0) {
            underage = false;
        }
        if (editable == null || editable.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            messageRes = R.string.birthday_warning;
        } else {
            // Any exception from splitDate, parseInt or CalendarDate leaves validDate false.
            // Non-numeric parts therefore give dob_invalid_error instead of throwing.
            try {
                List<String> split = dateFormatUtils.splitDate(editable);
                if (!split.isEmpty()) {
                    // year, month, day
                    app.model.CalendarDate calendarDate = new app.model.CalendarDate(Integer.parseInt(split.get(2)), Integer.parseInt(split.get(0)), Integer.parseInt(split.get(1)));
                    validDate = calendarDate.isValid();
                }
            } catch (Exception unused) {
            }
            if (!validDate) {
                messageRes = R.string.dob_invalid_error;
            } else {
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
                // The checks run in order and the first match wins, so a date after now gives
                // dob_future_error before any age rule is tried.
                if (dateFormatUtils.isFutureDate(editable, instance)) {
                    messageRes = R.string.dob_future_error;
                } else if (!underage && !warn && dateFormatUtils.isAtLeastAge(editable, 18)) {
                    messageRes = R.string.dob_error;
                } else if (warn && !dateFormatUtils.isAtLeastAge(editable, 18)) {
                    messageRes = R.string.under_eighteen_warning;
                } else if (warn && dateFormatUtils.isAtLeastAge(editable, 2)) {
                    messageRes = R.string.over_two_warning;
                } else {
                    // For example, warn false with underage true and a past date gives null.
                    return null;
                }
            }
        }
        return Integer.valueOf(messageRes);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is unchecked after
        // erasure. The original throwable therefore propagates unchanged, checked or not. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
