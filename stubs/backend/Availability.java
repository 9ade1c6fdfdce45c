/*
 * Stand-in for the telehealth backend: the providers' free appointment times. A provider with
 * working hours in the seed ("hours", e.g. "09:00-12:00", in its "timeZone") is free every 30
 * minutes of those hours on weekdays, less the times its appointments hold and the times already
 * past. Asked days and answered times are in the time zone the caller gives.
 */
package backend;

import static backend.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class Availability {

    /** How far apart a provider's appointment times are. */
    static final long SLOT_MS = 30 * 60_000L;
    /** How many days ahead a search for free times looks. */
    private static final int DAYS_AHEAD = 60;
    /** The ISO form the SDK sends and parses (yyyy-MM-dd'T'HH:mm:ssZ). */
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private Availability() {
    }

    /** The asked time zone, UTC when none or an unknown one is given. */
    static ZoneId zone(String id) {
        try {
            return id == null ? ZoneId.of("UTC") : ZoneId.of(id);
        } catch (java.time.DateTimeException e) {
            throw new TelehealthServer.Failure(400, "timeZone is not a time zone");
        }
    }

    /** The day the asked start falls on in the zone; today when no start is given. */
    static LocalDate day(String start, ZoneId zone) {
        try {
            Instant at = start == null || start.isEmpty() ? Instant.now() : OffsetDateTime.parse(start, ISO).toInstant();
            return at.atZone(zone).toLocalDate();
        } catch (DateTimeParseException e) {
            throw new TelehealthServer.Failure(400, "startDate is not a date");
        }
    }

    static String iso(long millis, ZoneId zone) {
        return ISO.format(Instant.ofEpochMilli(millis).atZone(zone));
    }

    /** The provider's free times (epoch milliseconds, in order) that fall on the day in the zone. */
    static List<Long> freeTimes(BackendState state, JsonObject provider, LocalDate day, ZoneId zone) {
        List<Long> free = new ArrayList<>();
        String hours = str(provider, "hours");
        if (hours == null) {
            return free;
        }
        ZoneId own = ZoneId.of(str(provider, "timeZone"));
        LocalTime from = LocalTime.parse(hours.split("-")[0]);
        LocalTime to = LocalTime.parse(hours.split("-")[1]);
        long now = System.currentTimeMillis();
        // the provider's own days around the asked one: a day in one zone spans two in another
        for (LocalDate workday = day.minusDays(1); !workday.isAfter(day.plusDays(1)); workday = workday.plusDays(1)) {
            if (workday.getDayOfWeek() == DayOfWeek.SATURDAY || workday.getDayOfWeek() == DayOfWeek.SUNDAY) {
                continue;
            }
            long end = workday.atTime(to).atZone(own).toInstant().toEpochMilli();
            for (long t = workday.atTime(from).atZone(own).toInstant().toEpochMilli(); t < end; t += SLOT_MS) {
                if (t > now && Instant.ofEpochMilli(t).atZone(zone).toLocalDate().equals(day) && !booked(state, provider, t)) {
                    free.add(t);
                }
            }
        }
        return free;
    }

    /** Whether an appointment with the provider that is not cancelled overlaps the time's slot. */
    private static boolean booked(BackendState state, JsonObject provider, long t) {
        for (BackendState.Appointment a : state.appointments.values()) {
            if (!a.cancelled && a.provider == provider && a.start < t + SLOT_MS && a.start + Routes.APPOINTMENT_MS > t) {
                return true;
            }
        }
        return false;
    }

    /**
     * The days from {@code day} on (at most {@code max}) on which any of the providers has a free
     * time, each given as its first free time.
     */
    static JsonArray dates(BackendState state, List<JsonObject> providers, LocalDate day, ZoneId zone, int max) {
        JsonArray dates = new JsonArray();
        for (int i = 0; i < DAYS_AHEAD && dates.size() < max; i++) {
            long first = Long.MAX_VALUE;
            for (JsonObject p : providers) {
                for (long t : freeTimes(state, p, day.plusDays(i), zone)) {
                    first = Math.min(first, t);
                }
            }
            if (first != Long.MAX_VALUE) {
                dates.add(iso(first, zone));
            }
        }
        return dates;
    }

    /** The practice's providers whose name holds the text (any when it is empty). */
    static List<JsonObject> providersOf(BackendState state, String practiceKey, String text) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : state.providers.values()) {
            String name = str(p, "firstName") + " " + str(p, "lastName");
            if (str(p, "practice").equals(practiceKey) && (text == null || name.toLowerCase().contains(text.trim().toLowerCase()))) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * AvailableProvidersImpl: the first day from {@code day} on when any of the providers is free
     * (its start), with each provider free that day and its free times.
     */
    static JsonObject providers(TelehealthServer s, List<JsonObject> providers, LocalDate day, ZoneId zone) {
        JsonArray found = new JsonArray();
        LocalDate shown = day;
        for (int i = 0; i < DAYS_AHEAD && found.size() == 0; i++) {
            shown = day.plusDays(i);
            for (JsonObject p : providers) {
                JsonArray times = new JsonArray();
                for (long t : freeTimes(s.state, p, shown, zone)) {
                    times.add(iso(t, zone));
                }
                if (times.size() > 0) {
                    JsonObject entry = new JsonObject();
                    entry.add("providerSearchResult", Routes.provider(s, p, false));
                    entry.add("availableAppointmentTimeSlots", times);
                    found.add(entry);
                }
            }
        }
        JsonObject body = TelehealthServer.obj("date", iso((found.size() == 0 ? day : shown).atStartOfDay(zone).toInstant().toEpochMilli(), zone));
        body.add("futureAvailableProviders", found);
        return body;
    }
}
