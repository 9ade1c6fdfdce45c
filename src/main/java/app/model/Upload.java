package app.model;

import java.io.InputStream;

/** A wrapper for an upload */
public interface Upload extends Named {
  /** @return the attachment type */
  String getType();

  /** @return the attachment inputstream */
  InputStream getInputStream();
}
