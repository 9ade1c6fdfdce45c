/*
 * Wraps an SdkBridge and fetches its consumer appointment manager once, at construction, storing
 * it as sdkConfiguration instead of asking the bridge on each use.
 */
package app.scheduling;

import app.disclaimer.SdkBridge;

import kotlin.jvm.internal.Intrinsics;

public final class AwsdkRepositoryHolder {
  public final SdkBridge awsdkRepository;

  public final app.api.service.AppointmentService sdkConfiguration;

  public AwsdkRepositoryHolder(SdkBridge awsdkRepository) {
    Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
    this.awsdkRepository = awsdkRepository;
    this.sdkConfiguration = this.awsdkRepository.getConsumerAppointmentManager();
  }
}
