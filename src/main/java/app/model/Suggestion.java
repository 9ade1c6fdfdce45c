package app.model;

/** This interface encapsulates suggestion for ErrorResponse */
public interface Suggestion {

  /** @return The suggestion text. */
  String getDescription();

  /** @return The title corresponding to the suggestion. */
  String getTitle();
}
