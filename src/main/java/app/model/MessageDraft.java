package app.model;

import app.visit.VisitDetails;

import java.io.InputStream;

/** A draft message. */
public interface MessageDraft extends Named {
  /** @return the specific topic for this message as indicated by the user */
  String getType();

  /** @param type the type of the message topic */
  void setType(String type);

  /** @return the comment to be sent with the draft message */
  String getComment();

  /** @param name the name of the attachment to be sent with the message */
  void setName(String name);

  /** @param inputStream the attachment to be sent with the message */
  void setInputStream(InputStream inputStream);

  /** @return the visit that this message is about */
  VisitDetails getVisit();
}
