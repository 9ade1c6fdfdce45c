package app.model;

/**
 * Named subdivision of a Country, with its own code and residence flag.
 */
public interface State extends Named {
  String getCode();

  /** @return whether this is a legal residence */
  boolean isLegalResidence();
}
