package app.model.message.reply;

import app.model.Named;

/** A recipient of a secure message. */
public interface SecureRecipient extends Named {
  /** @return the indication on if this recipient accepts secure messages */
  boolean acceptsSecureMessage();
}
