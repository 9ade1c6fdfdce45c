/*
 * Shared filtering and chaining for loggers, with subclasses supplying writeLog and the per-level
 * methods. A message passes log when debug is enabled or its level is INFO or higher, and its
 * category is in the configured list, or any category when the list is null. A passing message is
 * written only if priority does not exceed its level. It is then handed to the optional delegate
 * logger whatever this logger's priority.
 */
package com.taldavo.sdk.internal.logging;

import android.text.TextUtils;
import android.util.Log;

import app.api.log.Logger;

import java.util.Arrays;

/**
 * Default implementation of a {@link Logger}
 */
public abstract class BaseLogger implements Logger {

  private String[] logCategories;

  /**
   * While false, VERBOSE and DEBUG messages are rejected in isLoggable before priority is
   * considered, so lowering priority alone does not show them.
   */
  public boolean debugEnabled = false;

  private Logger delegate;
  /**
   * Threshold for this logger's own writes only; defaults to INFO, and the delegate does not see
   * it.
   */
  public int priority = Log.INFO;

  abstract public void v(String tag, String msg);

  abstract public void v(String logCategories, String tag, String msg);

  abstract public void d(String tag, String msg);

  abstract public void d(String logCategories, String tag, String msg);

  abstract public void i(String tag, String msg);

  abstract public void i(String logCategories, String tag, String msg);

  abstract public void w(String tag, String msg);

  abstract public void w(String logCategories, String tag, String msg);

  abstract public void e(String tag, String msg);

  abstract public void e(String logCategories, String tag, String msg);

  abstract public void e(String logCategories, String tag, String msg, Throwable tr);

  abstract public void e(String tag, String msg, Throwable tr);

  public void setDelegate(Logger delegate) {
    this.delegate = delegate;
  }

  public boolean isLoggable(int logLevel, String logCategory) {
    // Example: a DEBUG message with debug disabled fails this test because DEBUG is below INFO,
    // while WARN or ERROR always passes it.
    boolean shouldLog = this.debugEnabled || logLevel >= Log.INFO;
    // No categories set means every category is logged
    boolean containedInCategories =
        this.logCategories == null || (!TextUtils.isEmpty(logCategory) &&
            Arrays.asList(this.logCategories).contains(logCategory));

    return shouldLog && containedInCategories;
  }

  /**
   * Log routine                  @param logLevel a Log level, included in android.util.Log
   *
   * @param logCategory a category by which to group logs
   * @param tag         a grouping id
   * @param msg         a log message
   * @param tr          an exception
   */

  @Override public void log(int logLevel, String logCategory, String tag, String msg, Throwable tr) {

    if (isLoggable(logLevel, logCategory)) {
      if (this.priority <= logLevel) {
        writeLog(logLevel, logCategory, tag, msg, tr);
      }

      // Delegates to next logger.
      if (this.delegate != null) delegate.log(logLevel, logCategory, tag, msg, tr);
    }
  }

  public abstract void writeLog(int logLevel, String logCategory, String tag, String msg,
      Throwable tr);

  public void log(int logLevel, String tag, String msg, Throwable tr) {
    // Such messages use the DEFAULT category, so they are dropped whenever a category list is set
    // that omits DEFAULT.
    log(logLevel, "DEFAULT", tag, msg, tr);
  }

  @Override public String[] getLogCategories() {
    return this.logCategories;
  }

  @Override public void setLogCategories(String[] logCategories) {
    this.logCategories = logCategories;
    // The announcement is itself filtered: it appears only with debug enabled, DEFAULT in the new
    // list and priority at DEBUG or below.
    this.log(Log.DEBUG, "DEFAULT",
        "Setting Log Categories: " + Arrays.toString(this.logCategories), null);
  }

  @Override public int getPriority() {
    return priority;
  }

  @Override public void setPriority(int priority) {
    this.priority = priority;
  }
}
