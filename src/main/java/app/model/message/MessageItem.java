package app.model.message;

import app.model.Named;

/** An item in a list of messages. */
public interface MessageItem extends Named {
}
