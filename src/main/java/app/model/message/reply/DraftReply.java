package app.model.message.reply;

/** A draft reply. */
public interface DraftReply extends ReplyContext {
}
