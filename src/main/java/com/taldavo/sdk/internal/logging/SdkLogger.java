/*
 * Singleton logger that writes passing messages to the Android log. getInstance re-reads the debug
 * flag from a boolean resource on every call and overwrites the shared instance's setting. Each
 * level method maps to the matching android.util.Log level and goes through BaseLogger.log, so
 * filtering and delegation apply. The forms without a category use DEFAULT.
 */
package com.taldavo.sdk.internal.logging;

import android.content.Context;
import android.util.Log;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Logger that writes to the Android log.
 */
public class SdkLogger extends BaseLogger {

  /**
   * Created once when the class loads; every getInstance call returns this same object.
   */
  private static SdkLogger instance = new SdkLogger();

  private SdkLogger() {
    super();
  }

  public static SdkLogger getInstance(Context context) {

    // The last context passed decides debug mode for all users of the shared instance.
    instance.debugEnabled = context.getResources().getBoolean(R.bool.awsdk_enable_debug_logging);
    // This DEBUG message appears only if the flag just read is true and the category and priority
    // filters allow it.
    instance.d("AWSDK_DEFAULTLOGGER",
        "SdkLogger Instance retrieved. Debug Mode: " + instance.debugEnabled);
    return instance;
  }

  @Override
  public void writeLog(int logLevel, String logCategory, String tag, String msg, Throwable tr) {

    String mLogCategory = logCategory;
    // Null message and tag become empty strings so concatenation does not print the word null.
    String mMsg = (msg == null) ? "" : msg;
    String mTag = (tag == null) ? "" : tag;

    if (tr != null) {
      mMsg = mMsg + "\n" + Log.getStackTraceString(tr);
    }

    // The tag joins prefix, category and caller tag, for example category DEFAULT and tag Net give
    // "AWSDK_DEFAULT - Net".
    Log.println(logLevel, "AWSDK_" + mLogCategory + " - " + mTag, mMsg);
  }

  @Override
  public void d(String tag, String msg) {
    log(Log.DEBUG, tag, msg, null);
  }

  @Override
  public void d(String logCategory, String tag, String msg) {
    log(Log.DEBUG, logCategory, tag, msg, null);
  }

  @Override
  public void e(String tag, String msg) {
    log(Log.ERROR, tag, msg, null);
  }

  @Override
  public void e(String logCategory, String tag, String msg) {
    log(Log.ERROR, logCategory, tag, msg, null);
  }

  @Override
  public void e(String logCategory, String tag, String msg, Throwable tr) {
    log(Log.ERROR, logCategory, tag, msg, tr);
  }

  @Override
  public void e(String tag, String msg, Throwable tr) {
    log(Log.ERROR, tag, msg, tr);
  }

  @Override
  public void i(String tag, String msg) {
    log(Log.INFO, tag, msg, null);
  }

  @Override
  public void i(String logCategory, String tag, String msg) {
    log(Log.INFO, logCategory, tag, msg, null);
  }

  @Override
  public void v(String tag, String msg) {
    log(Log.VERBOSE, tag, msg, null);
  }

  @Override
  public void v(String logCategory, String tag, String msg) {
    log(Log.VERBOSE, logCategory, tag, msg, null);
  }

  @Override
  public void w(String tag, String msg) {
    log(Log.WARN, tag, msg, null);
  }

  @Override
  public void w(String logCategory, String tag, String msg) {
    log(Log.WARN, logCategory, tag, msg, null);
  }
}
