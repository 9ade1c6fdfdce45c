/*
 * Forwards static log calls at Android Log levels to a logger object held in a static field, so
 * call sites need no reference to it. Every method dereferences that field, so setLogger must run
 * before any logging or isLoggable call.
 */
package com.taldavo.sdk.internal.util;

import android.util.Log;

/**
 * A wrapper to the internal {@link com.taldavo.sdk.internal.logging.SdkLogger} log
 */
public class SdkLogger {
    private static com.taldavo.sdk.internal.logging.SdkLogger logger;

    public static void setLogger(com.taldavo.sdk.internal.logging.SdkLogger sdkLogger) {
        logger = sdkLogger;
    }

    public static void verbose(String tag, String message) {
        // The four-argument form carries only a message and a throwable, here null.
        logger.log(Log.VERBOSE, tag, message, null);
    }

    public static void verbose(String tag, String message, String cause) {
        // Overloads that take a cause string use the five-argument form with a null throwable.
        logger.log(Log.VERBOSE, tag, message, cause, null);
    }

    public static void warn(String tag, String message) {
        logger.log(Log.WARN, tag, message, null);
    }

    public static void warn(String tag, String message, String cause) {
        logger.log(Log.WARN, tag, message, cause, null);
    }

    public static void error(String tag, String message) {
        logger.log(Log.ERROR, tag, message, null);
    }

    public static void error(String tag, String message, String cause) {
        logger.log(Log.ERROR, tag, message, cause, null);
    }

    public static void debug(String tag, String message) {
        logger.log(Log.DEBUG, tag, message, null);
    }

    public static void debug(String tag, String message, String cause) {
        logger.log(Log.DEBUG, tag, message, cause, null);
    }

    /**
     * Passing a literal null as the third argument of debug or error does not compile, because
     * both the String and the Throwable overloads match.
     */
    public static void debug(String tag, String message, Throwable e) {
        logger.log(Log.DEBUG, tag, message, e);
    }

    public static void debug(String tag, String message, String cause, Throwable throwable) {
        logger.log(Log.DEBUG, tag, message, cause, throwable);
    }

    public static void info(String tag, String message) {
        logger.log(Log.INFO, tag, message, null);
    }

    public static void info(String tag, String message, String cause, Throwable throwable) {
        logger.log(Log.INFO, tag, message, cause, throwable);
    }

    public static void info(String tag, String message, String cause) {
        logger.log(Log.INFO, tag, message, cause, null);
    }

    public static void error(String tag, String message, Throwable e) {
        logger.log(Log.ERROR, tag, message, e);
    }

    public static void error(String tag, String message, String cause, Throwable throwable) {
        logger.log(Log.ERROR, tag, message, cause, throwable);
    }

    /**
     * The level check is answered by the installed logger, not by android.util.Log.
     */
    public static boolean isLoggable(int level, String tag) {
        return logger.isLoggable(level, tag);
    }
}
