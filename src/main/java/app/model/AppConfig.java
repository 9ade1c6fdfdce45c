package app.model;

import android.os.Parcelable;

import app.consumer.GenderIdentity;
import app.consumer.GenderInfo;
import app.api.model.enrollment.PasswordPolicy;

import java.util.List;

/**
 * Read-only settings and limits with no setters; Parcelable so they can be passed between Android
 * components.
 */
public interface AppConfig extends Parcelable {

  /**
   * Options offered for gender identity.
   */
  List<GenderIdentity> getGenderIdentities();

  /**
   * Options for biological sex, typed as GenderInfo and kept apart from the gender identity list.
   */
  List<GenderInfo> getBiologicalSexes();

  /** @return {@code true} if providerRating is turned on. */
  boolean showProviderRating();

  /** @return {@code true} if consumer address is required. */
  boolean isConsumerAddressRequired();

  /**
   * Return the maximum number of video participants for consumers.
   *
   * @return int - the maximum number of video invites for a visit.
   */
  int getMaxVideoInvites();

  /** @return how to handle a user's middle name */
  public String getConsumerMiddleNameHandling();

  /**
   * Gets the list of mime types for attachment that should be allowed.
   *
   * @return the list of allowed mime type
   */
  public List<String> getMimeTypeAllowedList();

  /** @return {@code true} if other topic option is turned on. */
  public boolean otherTopicEnabled();

  /** @return the maximum secure message attachment size in KB */
  public int getSecureMessageAttachmentMaxSizeKB();

  /** @return true if appointment readiness questions are enabled */
  public boolean isAppointmentReadinessEnabled();

  /**
   * Gender support flag, declared separately from the two gender option lists above.
   */
  boolean isGenderSupportEnabled();

  /** @return {@code true} if multi-country enabled. */
  boolean isMultiCountry();

  /** @return List of String where each string is supported locale. */
  List<String> getSupportedLocalesAsString();

  /** Return the Scheduled Visit margin in milliseconds. */
  int getScheduledVisitMarginMs();

  /**
   * Gets password policy.
   *
   * @return value object for password rules.
   */
  PasswordPolicy getPasswordRules();

  /** @return a {@code boolean} value if multiple video participants for visits are enabled */
  boolean isMultipleVideoParticipantsEnabled();

  /** @return a {@code boolean} value if dependent linking is enabled */
  boolean isDependentLinkingEnabled();

  /** @return a {@code boolean} value if end visit ratings is optional */
  boolean endVisitRatingsOptional();
}
