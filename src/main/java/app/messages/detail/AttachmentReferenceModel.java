/*
 * Holds one attachment entry, made of an Attachment reference, a type string and a size, as an
 * immutable value that can travel in a Parcel. writeToParcel and the nested creator must agree on
 * field order: the reference as a nested Parcelable, then the type string, then the size as a
 * long. equals, hashCode and toString use those same three fields, so models with equal parts
 * compare equal and hash alike.
 */
package app.messages.detail;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Attachment;

import java.util.Objects;

public final class AttachmentReferenceModel implements Parcelable {

    public final Attachment attachmentReference;

    /**
     * Matched against fixed strings by AttachmentViewHolder to choose the row icon.
     */
    public final String attachmentType;
    public final long attachmentSize;

    public static final Creator<AttachmentReferenceModel> CREATOR = new AttachmentReferenceModelCreator();

    public AttachmentReferenceModel(Attachment attachmentReference, String attachmentType, long attachmentSize) {
        this.attachmentReference = attachmentReference;
        this.attachmentType = attachmentType;
        this.attachmentSize = attachmentSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Changing this order on one side only would make createFromParcel read each field from
        // the wrong position.
        parcel.writeParcelable(this.attachmentReference, i);
        parcel.writeString(this.attachmentType);
        parcel.writeLong(this.attachmentSize);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AttachmentReferenceModel) {
                AttachmentReferenceModel attachmentReferenceModel = (AttachmentReferenceModel) obj;
                if (Objects.equals(this.attachmentReference, attachmentReferenceModel.attachmentReference) && Objects.equals(this.attachmentType, attachmentReferenceModel.attachmentType) && this.attachmentSize == attachmentReferenceModel.attachmentSize) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null parts count as 0 and each step multiplies by 31; with both references null and size
        // 5 this gives 0, then 0 * 31 + Long.hashCode(5) = 5.
        int hashCode = ((this.attachmentReference != null ? this.attachmentReference.hashCode() : 0) * 31) + (this.attachmentType != null ? this.attachmentType.hashCode() : 0);
        return (hashCode * 31) + Long.hashCode(this.attachmentSize);
    }

    @Override
    public String toString() {
        return "AttachmentReferenceModel(attachmentReference=" + this.attachmentReference + ", attachmentType=" + this.attachmentType + ", attachmentSize=" + this.attachmentSize + ")";
    }

    public static final class AttachmentReferenceModelCreator implements Creator<AttachmentReferenceModel> {
        public AttachmentReferenceModelCreator() {
        }

        @Override
        public AttachmentReferenceModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, which keeps the three reads in write order;
            // the class's own loader lets the nested Attachment be found.
            return new AttachmentReferenceModel((Attachment) parcel.readParcelable(AttachmentReferenceModel.class.getClassLoader()), parcel.readString(), parcel.readLong());
        }

        @Override
        public AttachmentReferenceModel[] newArray(int i) {
            // Returns an array of length i whose slots are all null, as the Parcelable contract
            // expects.
            return new AttachmentReferenceModel[i];
        }
    }
}
