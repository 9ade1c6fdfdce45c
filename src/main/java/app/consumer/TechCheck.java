/*
 * Parcelable device-check record. Camera, microphone and speaker each get a pass flag and a device
 * name, and there is also an overall flag and a pass date. Of all these values, only the overall
 * flag is read back here.
 */
package app.consumer;

import android.os.Parcelable;

import java.util.Date;

public interface TechCheck extends Parcelable {
    void setCameraPassed(boolean isPassed);
    void setMicrophonePassed(boolean isPassed);
    void setSpeakerPassed(boolean isPassed);
    void setTechCheckPassed(boolean isPassed);
    void setCameraDeviceName(String name);
    void setMicrophoneDeviceName(String name);
    void setSpeakerDeviceName(String name);
    void setDatePassedTechCheck(Date date);
    boolean getTechCheckPassed();
    boolean hasPreviousTechCheck();
}
