/*
 * An attached image that pairs its content uri with the consumer form record it was stored as.
 * List matching treats images as the same when their uris are equal, but equals and hashCode
 * compare both fields, so the two notions differ when one uri carries different records.
 */
package app.triage.attachments;

import android.net.Uri;

import app.state.ItemPredicate;

import app.consumer.ConsumerForm;

import kotlin.jvm.internal.Intrinsics;

public final class AttachedImage implements ItemPredicate {
  public final Uri uri;
  public final ConsumerForm documentRecord;

  /**
   * Only the uri decides a match, so one image with an updated record is still treated as the same
   * list item; a non-AttachedImage argument throws ClassCastException.
   */
  @Override public boolean matches(Object other) {
    return Intrinsics.areEqual(uri, ((AttachedImage) other).uri);
  }

  public AttachedImage(Uri uri, ConsumerForm documentRecord) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    Intrinsics.checkNotNullParameter(documentRecord, "documentRecord");
    this.uri = uri;
    this.documentRecord = documentRecord;
  }

  @Override public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof AttachedImage) {
        AttachedImage image = (AttachedImage) other;
        if (Intrinsics.areEqual(this.uri, image.uri) && Intrinsics.areEqual(this.documentRecord, image.documentRecord)) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  @Override public int hashCode() {
    Uri uri = this.uri;
    // The hash combines both fields as uriHash * 31 + recordHash; for example 7 and 3 give 220.
    // The constructor rejects nulls, so the zero fallbacks are not used for constructed objects.
    int hash = (uri != null ? uri.hashCode() : 0) * 31;
    ConsumerForm documentRecord = this.documentRecord;
    hash += documentRecord != null ? documentRecord.hashCode() : 0;
    return hash;
  }

  @Override public String toString() {
    return "AttachedImage(uri=" + this.uri + ", documentRecord=" + this.documentRecord + ")";
  }
}
