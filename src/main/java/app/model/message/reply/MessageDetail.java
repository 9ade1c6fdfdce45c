package app.model.message.reply;

import android.text.Spanned;

import app.model.Attachment;
import app.model.PersonName;
import app.model.message.Message;

import java.util.List;

/** Lightweight entity representing a message and all of its basic details */
public interface MessageDetail extends Message {

  /** @return if this message can be replied to, otherwise false */
  boolean canReply();

  /** @return the sender of this message */
  PersonName getSender();

  /** @return the body of the message as spanned text */
  Spanned getBodySpanned();

  /** @return the list of attachments on this message */
  List<Attachment> getAttachments();
}
