/*
 * Represents one sent message; it adds nothing to MailboxMessageImpl beyond the fixed type label
 * "Sent" and a creator for parceling.
 */
package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.messaging.MessageBase;

public class SentMessageImpl extends MailboxMessageImpl implements MessageBase {

    public static final AbsParcelableEntity.ParcelableEntityCreator<SentMessageImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(SentMessageImpl.class);

    @Override
    public String getType() {
        return "Sent";
    }
}
