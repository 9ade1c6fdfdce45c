/*
 * Packs a message and its attachment references into a Parcelable so they can travel as one
 * navigation argument. writeToParcel writes the message, then the attachment count, then each
 * attachment inline, and ParcelCreator reads them back in that same order, so both sides must
 * change together. A message that reads back as null fails the constructor's null check.
 */
package org.melvirio.virtualcare.messages.messagedetail;

import android.os.Parcel;
import android.os.Parcelable;

import app.messages.detail.AttachmentReferenceModel;

import app.model.message.reply.MessageDetail;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDetailModel implements Parcelable {

    public static final Parcelable.Creator<MessageDetailModel> CREATOR = new ParcelCreator();

    public final MessageDetail messageDetail;
    public final List<AttachmentReferenceModel> attachmentReferenceModels;

    public MessageDetailModel(MessageDetail messageDetail, List<AttachmentReferenceModel> attachmentReferenceModels) {
        Intrinsics.checkNotNullParameter(messageDetail, "messageDetail");
        Intrinsics.checkNotNullParameter(attachmentReferenceModels, "attachmentReferenceModels");
        this.messageDetail = messageDetail;
        this.attachmentReferenceModels = attachmentReferenceModels;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeParcelable(messageDetail, flags);
        List<AttachmentReferenceModel> models = attachmentReferenceModels;
        // The reader learns from this how many records follow, e.g. 2 then two attachments; an
        // empty list writes just 0.
        parcel.writeInt(models.size());
        for (AttachmentReferenceModel model : models) {
            // Written without a class name, so the reader must use AttachmentReferenceModel's
            // creator directly.
            model.writeToParcel(parcel, 0);
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator<MessageDetailModel> {
        @Override // android.os.Parcelable.Creator
        public MessageDetailModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            MessageDetail messageDetail = (MessageDetail) in.readParcelable(MessageDetailModel.class.getClassLoader());
            int count = in.readInt();
            ArrayList<AttachmentReferenceModel> list = new ArrayList<>(count);
            // Reads one attachment per step counting down; a count of 0 gives an empty list.
            for (; count != 0; count--) {
                list.add(AttachmentReferenceModel.CREATOR.createFromParcel(in));
            }
            return new MessageDetailModel(messageDetail, list);
        }

        @Override // android.os.Parcelable.Creator
        public MessageDetailModel[] newArray(int size) {
            return new MessageDetailModel[size];
        }
    }
}
