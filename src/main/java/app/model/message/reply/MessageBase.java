package app.model.message.reply;

import app.model.message.Message;

/** The basic message */
public interface MessageBase extends Message {
}
