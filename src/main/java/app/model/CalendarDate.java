package app.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** Encapsulates a date defined by year, month and day only. */
public class CalendarDate extends AbsHashableEntity {

  public static final AbsParcelableEntity.ParcelableEntityCreator<CalendarDate> CREATOR =
      new AbsParcelableEntity.ParcelableEntityCreator<>(CalendarDate.class);

  /**
   * Month is 1-based (1 to 12), unlike Calendar.MONTH.
   */
  @Expose
  public int year;
  
  @Expose
  public int month;
  
  @Expose
  public int day;

  /**
   * Parses a date in the form yyyy-MM-dd.
   *
   * @return the parsed date, or null if the string is empty
   */
  public static CalendarDate parse(final String dayString) {
    // Null or empty input returns null instead of throwing.
    if(TextUtils.isEmpty(dayString))
      return null;
    
    String[] parts = dayString.split("-");
    // Exactly three dash-separated parts are required, so a leading minus sign makes this fail.
    if (parts.length != 3)
      throw new IllegalArgumentException( "invalid date format. expected: yyyy-MM-dd. found: " + dayString);
    
    // Non-numeric parts and out-of-range values both end in the same exception below.
    try{
      CalendarDate date = new CalendarDate(
          Integer.parseInt(parts[0]),Integer.parseInt(parts[1]),
          Integer.parseInt(parts[2]));
      
      if(date.isValid())
        return date;
    }catch(NumberFormatException e){
      // ignore. exception is thrown after this.
    }
    
    throw new IllegalArgumentException("invalid date format. expected: yyyy-MM-dd. found: " + dayString);
  }

  public static CalendarDate fromMillis(long millis, TimeZone timeZone) {
    Calendar cal = Calendar.getInstance(timeZone);
    cal.setTimeInMillis(millis);
    // Calendar months are 0-based, so 0 (January) becomes month 1.
    return new CalendarDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
  }

  /* Calendar date of the given instant in UTC. */
  public static CalendarDate fromMillisUtc(long millis){
    return fromMillis(millis, TimeZone.getTimeZone("UTC"));
  }
  
  /**
   * @param year year
   * @param month month
   * @param day day of month
   */
  public CalendarDate(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }
  
  /** Checks for a four-digit year, a month of 1-12 and a day within that month. */
  public boolean isValid() {
    boolean valid = false;
    boolean yearValid = false;
    boolean monthValid = false;
    boolean dayValid = false;
    int maxDayOfMonth = 31;

    int length = Integer.valueOf(year).toString().length();
    // Only the character count is checked: 1000 to 9999 pass, and so does -999.
    if (length == 4) {
      yearValid = true;
    }

    length = Integer.valueOf(month).toString().length();
    if (length >= 1 && length <= 2) {
      if(month >= 1 && month <= 12) {
        monthValid = true;
      }
    }

    if(monthValid) {
      // GregorianCalendar takes a 0-based month; 2024-02 gives 29 days, 2023-02 gives 28.
      Calendar c = new GregorianCalendar(year, month - 1, 1);
      maxDayOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    length = Integer.valueOf(day).toString().length();
    if (length >= 1 && length <= 2) {
      if (day >= 1 && day <= maxDayOfMonth) {
        dayValid = true;
      }
    }

    if (yearValid && monthValid && dayValid) {
      valid = true;
    }

    return valid;
  }

  /** @return Date representation for this date. */
  public Date toDate() {
    // Only the date fields are set in UTC; the time of day keeps the current moment's value.
    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    cal.set(Calendar.YEAR, year);
    cal.set(Calendar.MONTH, month - 1);
    cal.set(Calendar.DAY_OF_MONTH, day);
    return cal.getTime();
  }

  @Override
  @SuppressLint("DefaultLocale")
  public String toString() {
      // Month and day are zero-padded, so 2024-3-5 prints as "2024-03-05", which parse reads back.
      return year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
  }

  @Override
  public Object[] getHashable() {
    // Equality and hashing use only these three fields.
    return new Object[] {day, month, year};
  }
}
