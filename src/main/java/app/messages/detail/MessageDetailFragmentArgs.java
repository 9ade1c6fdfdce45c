/*
 * Carries the two navigation arguments of the message detail screen, a MessageDetailModel and an
 * IconColor, and rebuilds them from a Bundle. fromBundle checks each key in turn: it must be
 * present, its declared class must be Parcelable or Serializable, and the stored value must be
 * non-null. The first failed check throws, and no object is built. Equality, hashing and the
 * string form all cover both fields.
 */
package app.messages.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Objects;

import org.melvirio.virtualcare.messages.IconColor;
import org.melvirio.virtualcare.messages.messagedetail.MessageDetailModel;

public final class MessageDetailFragmentArgs implements NavArgs {

    public final MessageDetailModel messageDetail;

    public final IconColor iconColor;

    public MessageDetailFragmentArgs(MessageDetailModel messageDetailModel, IconColor iconColor2) {
        this.messageDetail = messageDetailModel;
        this.iconColor = iconColor2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MessageDetailFragmentArgs) {
                MessageDetailFragmentArgs messageDetailFragmentArgs = (MessageDetailFragmentArgs) obj;
                if (Objects.equals(this.messageDetail, messageDetailFragmentArgs.messageDetail) && Objects.equals(this.iconColor, messageDetailFragmentArgs.iconColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Null fields count as 0; e.g. messageDetail hash 2 and iconColor hash 5 give 2 * 31 + 5 =
        // 67.
        int hashCode = (this.messageDetail != null ? this.messageDetail.hashCode() : 0) * 31;
        IconColor iconColor2 = this.iconColor;
        if (iconColor2 != null) {
            i = iconColor2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "MessageDetailFragmentArgs(messageDetail=" + this.messageDetail + ", iconColor=" + this.iconColor + ")";
    }

    public static final MessageDetailFragmentArgs fromBundle(Bundle bundle) {
        MessageDetailModel messageDetailModel;
        IconColor iconColor2;
        // Set before any get so that parcelled values are unpacked with a loader that can find the
        // app's model classes.
        bundle.setClassLoader(MessageDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("messageDetail")) {
            // This tests the declared class, not the stored value, so it gives the same answer on
            // every call; a stored object of another type makes the cast throw ClassCastException.
            if (Parcelable.class.isAssignableFrom(MessageDetailModel.class) || Serializable.class.isAssignableFrom(MessageDetailModel.class)) {
                messageDetailModel = (MessageDetailModel) bundle.get("messageDetail");
                if (messageDetailModel == null) {
                    throw new IllegalArgumentException("Argument \"messageDetail\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MessageDetailModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Reached when the key is absent.
            throw new IllegalArgumentException("Required argument \"messageDetail\" is missing and does not have an android:defaultValue");
        }
        // Only reached once messageDetail has passed all its checks.
        if (bundle.containsKey("iconColor")) {
            if (Parcelable.class.isAssignableFrom(IconColor.class) || Serializable.class.isAssignableFrom(IconColor.class)) {
                iconColor2 = (IconColor) bundle.get("iconColor");
            } else {
                throw new UnsupportedOperationException(IconColor.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The null check comes after the type check here, but the outcome matches the
            // messageDetail branch.
            if (iconColor2 != null) {
                return new MessageDetailFragmentArgs(messageDetailModel, iconColor2);
            }
            throw new IllegalArgumentException("Argument \"iconColor\" is marked as non-null but was passed a null value.");
        }
        // Reached when the iconColor key is absent.
        throw new IllegalArgumentException("Required argument \"iconColor\" is missing and does not have an android:defaultValue");
    }
}
