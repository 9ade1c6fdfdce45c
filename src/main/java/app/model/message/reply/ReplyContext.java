package app.model.message.reply;

/** The message details needed for replying */
public interface ReplyContext extends MessageBase {
  /** @return the contact that this reply is aimed at */
  SecureRecipient getRecipientContact();
}
