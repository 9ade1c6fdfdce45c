/*
 * Gathers static validation helpers that work in two styles. The check methods add field-keyed
 * error codes such as FIELD_REQUIRED or FIELD_INVALID_FORMAT to a map the caller supplies, and
 * logValidationFailures can then write that map to the debug log. The nested Validation subclasses
 * each test one condition, and validateAll turns the first failing one into an
 * IllegalArgumentException. Precompiled patterns back the length and e-mail tests. One ISO 8601
 * pattern string drives both date formatting and parsing, with a new SimpleDateFormat built on
 * each call.
 */
package com.taldavo.sdk.internal.util;

import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.visit.ConsumerFeedbackQuestionImpl;

import app.model.Address;
import app.model.CalendarDate;
import app.model.FeatureSet;
import app.consumer.ConsumerMember;
import app.api.model.device.DeviceEntity;
import app.visit.FeedbackQuestion;
import app.visit.VisitDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class ValidationUtils {

    /**
     * Returned by getLogTag and used as the tag for every log line written here.
     */
    private static final String logTag = "com.taldavo.sdk.internal.util.l";

    /**
     * default min length for strings
     */
    private static int minLength = 1;

    /**
     * default max length for strings
     */
    private static int maxLength = 255;

    /**
     * default regular expression for e-mail validation
     */
    private static final Pattern emailPattern = Pattern.compile("^([^@\\s\\.\"'\\(\\)\\[\\]\\{\\}\\\\/,:;]+\\.)*[^@\\s\\.\"'\\(\\)\\[\\]\\{\\}\\\\/,:;]+@[^@\\s\\.\"'\\(\\)\\[\\]\\{\\}\\\\/,:;]+(\\.[^@\\s\\.\"'\\(\\)\\[\\]\\{\\}\\\\/,:;]+)+$");

    /**
     * Both length patterns are built once at class load from minLength and maxLength, so they
     * accept 1 to 255 and 0 to 255 characters respectively. Because '.' does not match line
     * terminators, a string containing a newline fails both.
     */
    private static final Pattern lengthPattern = Pattern.compile(String.format(new Locale("en"), "^.{%1$d," +
            "%2$d}$", minLength, maxLength));
    private static final Pattern maxLengthPattern = Pattern.compile(String.format(new Locale("en"), "^.{%1$d," +
            "%2$d}$", 0, maxLength));

    /**
     * Z writes and reads a numeric offset such as +0000 or -0500 rather than a letter suffix;
     * formatDate output and parseIsoDate input share this pattern.
     */
    private static String isoDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static String getLogTag() {
        return logTag;
    }

    /*
     *
     *
     * Generic Helpers
     *
     */

    public static String formatDate(Date date) {
        return formatDateInZone(date, null);
    }

    public static String formatDateInZone(Date date, TimeZone timeZone) {
        // Building a formatter on each call means no SimpleDateFormat, which holds mutable state,
        // is shared between threads. Locale.US keeps digits and symbols the same whatever the
        // device locale.
        SimpleDateFormat df = new SimpleDateFormat(isoDateFormat, Locale.US);
        // A null zone falls back to UTC, which is how formatDate produces UTC output.
        df.setTimeZone(timeZone == null ? TimeZone.getTimeZone("UTC") : timeZone);
        return df.format(date);
    }

    /*
     *
     *
     * Generic Validation/Error message helpers
     *
     *
     * */

    public static void checkFeedbackQuestion(final FeedbackQuestion consumerFeedbackQuestion, final Map<String, String> errors) {
        // The cast means only ConsumerFeedbackQuestionImpl instances may be passed; any other
        // FeedbackQuestion implementation throws ClassCastException. A null or empty answer is
        // reported under one fixed key, whichever question it is.
        if (TextUtils.isEmpty(((ConsumerFeedbackQuestionImpl) consumerFeedbackQuestion).getQuestionAnswer())) {
            errors.put("consumerFeedbackQuestion.questionAnswer",
                    "FIELD_REQUIRED");
        }
    }

    public static void logValidationFailures(final String entityName, final Map<String, String> validationFailures) {
        // An empty map logs nothing. Otherwise one header line names the entity, followed by one
        // line for each field with its error code.
        if (!validationFailures.isEmpty()) {
            SdkLogger.debug(getLogTag(), "Validation failures for : " + entityName);
            for (String field : validationFailures.keySet()) {
                String reason = validationFailures.get(field);
                SdkLogger.debug(getLogTag(), "field: " + field + ".  reason: " + reason);
            }
        }
    }

    public static void checkPreferredLocale(final Locale preferredLocale, final List<Locale> locales, final Map<String, String> errors) {
        // A null preferred locale is accepted without looking at the list. A non-null one must be
        // in locales, which must then be non-null. The key starts with the locale's toString, so a
        // missing en_US gives en_US.preferredLocale.
        if (preferredLocale != null && !locales.contains(preferredLocale)) {
            errors.put(preferredLocale + ".preferredLocale", "FIELD_INVALID_SELECTION");
        }
    }

    public static void checkZipCodeRequired(final boolean zipCodeRequired, final String zipCodePrefix, final String zipCode, final Map<String, String> errors) {
        if (zipCodeRequired && TextUtils.isEmpty(zipCode)) {
            // An empty prefix falls back to the plain zipCode key. checkAddress passes its prefix
            // with .zipCode appended, so an address with prefix home yields home.zipCode.
            errors.put(TextUtils.isEmpty(zipCodePrefix) ? "zipCode" : zipCodePrefix, "FIELD_REQUIRED");
        }
    }

    /**
     * Validates an address
     *
     * @param required        whether or not the address is required
     * @param fieldsRequired  whether or not the address fields are required
     * @param address         the address to validate
     * @param countryRequired whether or not the country is required
     * @param errors          any errors
     * @param prefix          the prefix of the address
     */
    public static void checkAddress(final boolean required, final boolean fieldsRequired, final Address address, final boolean countryRequired,
                                    final Map<String, String> errors, final String prefix) {
        // A missing address is an error only when it is required; in either case no field checks
        // run.
        if (address == null) {
            if (required) {
                errors.put(prefix, "FIELD_REQUIRED");
            }
            return;
        }

        // Each field reports at most one error: missing when fields are required, otherwise a
        // format error if a value is present but invalid. With required true, address1 must match
        // 1 to 255 characters, otherwise 0 to 255, so an over-long or multi-line address1 fails
        // either way.
        if (fieldsRequired && TextUtils.isEmpty(address.getAddress1())) {
            errors.put(prefix + ".address1", "FIELD_REQUIRED");
        } else if (!TextUtils.isEmpty(address.getAddress1()) && !isValidLength(address.getAddress1(), required)) {
            errors.put(prefix + ".address1", "FIELD_INVALID_FORMAT");
        }
        // address2 is optional and is checked only for length, and only when present.
        if (!TextUtils.isEmpty(address.getAddress2())) {
            if (!isValidLength(address.getAddress2(), false)) {
                errors.put(prefix + ".address2", "FIELD_INVALID_FORMAT");
            }
        }

        if (fieldsRequired && TextUtils.isEmpty(address.getCity())) {
            errors.put(prefix + ".city", "FIELD_REQUIRED");
        } else if (!TextUtils.isEmpty(address.getCity()) && address.getCity().length() <= 1) {
            errors.put(prefix + ".city", "FIELD_INVALID_FORMAT");
        }
        // State and country are checked only for null, not for content, and country is required
        // only when both countryRequired and fieldsRequired are true.
        if (fieldsRequired && address.getState() == null) {
            errors.put(prefix + ".state", "FIELD_REQUIRED");
        }
        if (countryRequired && fieldsRequired && address.getCountry() == null) {
            errors.put(prefix + ".country", "FIELD_REQUIRED");
        }
        // Whether a zip code must be present follows fieldsRequired; its format is not checked
        // here.
        checkZipCodeRequired(fieldsRequired, prefix + "." + "zipCode", address.getZipCode(), errors);
    }

    /**
     * Runs each check and throws the exception of the first one that fails.
     *
     * @param checks the validation checks
     */
    public static void validateAll(final Validation... checks) {
        // Checks run in the given order and stop at the first failure, so isValid is never called
        // on later checks. Every check's constructor has already run when the array was built, so
        // a constructor that throws, such as RequestedParamsCheck given null, fails before this
        // loop starts.
        for (final Validation check : checks) {
            if (!check.isValid()) {
                // toException only builds and logs the exception; throwing it here is what stops
                // the caller.
                throw check.toException();
            }
        }
    }

    /**
     * Validates the value against provided pattern
     *
     * @param regex regular expression
     * @return whether the whole value matches the pattern
     */
    private static boolean matchesPattern(final String value, final Pattern regex) {
        // matches requires the whole string to fit the pattern, not just a substring of it.
        return regex.matcher(value).matches();
    }

    public static boolean isValidLength(String string, boolean required) {
        // A null string is valid exactly when it is not required.
        if (string == null) {
            return !required;
        }
        // An empty string passes when not required but fails when required, because lengthPattern
        // needs at least one character.
        Pattern pattern = required ? lengthPattern : maxLengthPattern;
        return matchesPattern(string, pattern);
    }

    public static boolean isNotEmpty(String toCheck) {
        return !TextUtils.isEmpty(toCheck);
    }

    /**
     * Validates a particular email
     *
     * @param email The email to validate
     * @return whether the email is valid
     */
    public static boolean isValidEmail(String email) {
        return email.length() < 200 && matchesPattern(email, emailPattern);
    }

    /**
     * Parses an ISO date-time string.
     *
     * @param isoDateTime the date string
     * @return the parsed date, or null if the param is empty or parsing was unsuccessful
     */
    public static Date parseIsoDate(final String isoDateTime) {
        if (TextUtils.isEmpty(isoDateTime)) {
            return null;
        }
        // The offset written in the string sets the instant, so the same moment written in
        // different zones parses to equal Dates. A parse failure is logged and gives null, so
        // callers cannot tell an empty input from a malformed one.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(isoDateFormat, Locale.US);
        Date result = null;
        try {
            result = dateFormat.parse(isoDateTime);
        } catch (ParseException pe) {
            SdkLogger.error(getLogTag(), "parseISODateTime - invalid date");
        }
        return result;
    }

    /*
     *
     *
     * Implementations
     *
     *
     *
     */

    public static class DateRangeCheck extends BooleanCheck {

        public DateRangeCheck(final CalendarDate startDate, final CalendarDate endDate) {
            // The range is tested here, when the check is built, not when isValid is called.
            super(isRangeValid(startDate, endDate));
        }

        private static boolean isRangeValid(final CalendarDate startDate, final CalendarDate endDate) {
            // A missing start or end passes. Because before is strict, equal start and end dates
            // fail.
            return startDate == null || endDate == null
                    || startDate.toDate().before(endDate.toDate());
        }

        @Override
        public String getMessage() {
            return "The given startDate is after the given endDate";
        }
    }

    /**
     * Passes only when state is true. On failure the message comes from RequiredFieldCheck, so a
     * field named consent reports consent is missing.
     */
    public static class NamedBooleanCheck extends RequiredFieldCheck<Boolean> {

        public NamedBooleanCheck(final String fieldName, final Boolean state) {
            super(fieldName, state);
        }

        @Override
        public boolean isValid() {
            return value;
        }
    }

    public static class RequestedParamsCheck extends BooleanCheck {

        public RequestedParamsCheck(final DeviceEntity deviceEntity) {
            // passes for any entity; a null entity throws
            super(Objects.requireNonNull(deviceEntity) != null);
        }

        @Override
        public String getMessage() {
            return "Requested Params not added.";
        }
    }

    public static class RequestedParamsSecondCheck extends BooleanCheck {

        public RequestedParamsSecondCheck(final DeviceEntity deviceEntity) {
            // passes for any entity; a null entity throws
            super(Objects.requireNonNull(deviceEntity) != null);
        }

        @Override
        public String getMessage() {
            return "Requested Params not added.";
        }
    }

    public static class OperationSupportedCheck extends BooleanCheck {

        public OperationSupportedCheck(final String operation) {
            // Any non-null operation name passes, an empty one included.
            super(operation != null);
        }

        @Override
        public String getMessage() {
            return "Requested operation is not supported, most likely due to an incompatible version.";
        }
    }

    public static class LinkSupportedCheck extends BooleanCheck {

        public LinkSupportedCheck(final AbsSDKEntity entity, final String linkName) {
            // This runs when the check is built, so entity must be non-null. It passes only when
            // the entity has a non-empty link collection that includes linkName.
            super(entity.getLinks() != null &&
                    !entity.getLinks().isEmpty() &&
                    entity.getLink(linkName) != null);
        }

        @Override
        public String getMessage() {
            return "Requested method not supported. This is most likely due to an incompatible version.";
        }
    }

    public static class AppointmentReadinessCheck extends BooleanCheck {

        public AppointmentReadinessCheck(final boolean isEnabled) {
            super(isEnabled);
        }

        @Override
        public String getMessage() {
            return "Cannot update Appointment Readiness. This feature is disabled.";
        }
    }

    public static class AppointmentCheck extends Validation<FeatureSet> {

        /**
         * When true, a null feature set counts as valid rather than missing.
         */
        public boolean createIfNull;

        public AppointmentCheck(final FeatureSet value, final boolean createIfNull) {
            super(value);
            this.createIfNull = createIfNull;
        }

        @Override
        public boolean isValid() {
            // Three outcomes: null passes when createIfNull is true and fails when it is false,
            // and a non-null set passes only if it has the APPOINTMENT feature, whatever
            // createIfNull is.
            return (createIfNull && value == null) || (value != null && value.hasFeature("APPOINTMENT"));
        }

        @Override
        public String getMessage() {
            return "no appointment found";
        }
    }

    public static class NonEmptyListCheck extends BooleanCheck {

        public NonEmptyListCheck(final List value) {
            // Fails for a null list as well as an empty one.
            super(value != null && value.size() > 0);
        }

        @Override
        public String getMessage() {
            return "The list is null or has zero elements!";
        }
    }

    public static class VisitInProgressCheck extends Validation<VisitDetails> {
        public VisitInProgressCheck(final VisitDetails value) {
            super(value);
        }

        @Override
        public String getMessage() {
            return "Visit disposition is not currently IN_PROGRESS.";
        }

        @Override
        public boolean isValid() {
            // Passes only for the exact disposition string InProgress. Calling equals on the
            // literal makes a null disposition fail rather than throw.
            return "InProgress".equals(value.getDisposition());
        }
    }

    public static class ConsumerPresentCheck extends Validation<String> {
        public ConsumerPresentCheck(final String token) {
            super(token);
        }

        @Override
        public String getMessage() {
            return "consumer is missing or unauthenticated";
        }

        @Override
        public boolean isValid() {
            // A null or empty token fails.
            return !TextUtils.isEmpty(value);
        }
    }

    public static class ConsumerAuthCheck extends Validation<ConsumerMember> {

        /**
         * Looked at only when a consumer is present.
         */
        private String token;

        public ConsumerAuthCheck(final ConsumerMember value, final String token) {
            super(value);
            this.token = token;
        }

        @Override
        public String getMessage() {
            return "consumer is unauthenticated";
        }

        @Override
        public boolean isValid() {
            // Passes when no consumer is given, since super.isValid is false for null. With a
            // consumer, it passes only if the token is non-empty.
            return !super.isValid() || !TextUtils.isEmpty(token);
        }
    }

    /**
     * Base of every check: one value plus a failure message. isValid defaults to a non-null test,
     * and subclasses override it to test the value's content.
     */
    public static abstract class Validation<T> {
        public T value;

        public Validation(final T value) {
            this.value = value;
        }

        public abstract String getMessage();

        public boolean isValid() {
            return value != null;
        }

        public RuntimeException toException() {
            // The exception is logged with its stack trace and returned, not thrown; the caller
            // decides whether to throw it, as validateAll does.
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(getMessage());
            SdkLogger.error(getLogTag(), "runtime validation - illegal argument", illegalArgumentException);
            return illegalArgumentException;
        }

    }

    /**
     * Holds a result worked out in each subclass constructor, and isValid just reports it.
     */
    public abstract static class BooleanCheck extends Validation<Boolean> {
        public BooleanCheck(final Boolean value) {
            super(value);
        }

        @Override
        public boolean isValid() {
            return value;
        }
    }

    public abstract static class RequiredFieldCheck<T> extends Validation<T> {

        /**
         * Used only to build the message; it plays no part in isValid.
         */
        public String fieldName;

        public RequiredFieldCheck(final String fieldName, final T value) {
            super(value);
            this.fieldName = fieldName;
        }

        @Override
        public String getMessage() {
            return new StringBuilder().append(fieldName).append(" is missing").toString();
        }
    }

}
