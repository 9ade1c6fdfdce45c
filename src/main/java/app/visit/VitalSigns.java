/*
 * Parcelable vitals with setter and getter pairs for weight, systolic and diastolic pressure, and
 * temperature. Boxed Double and Integer types allow any of these values to be null.
 */
package app.visit;

import android.os.Parcelable;

public interface VitalSigns extends Parcelable {
    void setWeight(Double weight);
    void setSystolic(Integer systolic);
    void setDiastolic(Integer diastolic);
    void setTemperature(Double temperature);

    Double getWeight();
    Integer getSystolic();
    Integer getDiastolic();
    Double getTemperature();
}
