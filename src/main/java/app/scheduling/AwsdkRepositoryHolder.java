package app.scheduling;

import app.disclaimer.SdkBridge;

import l0.q.c.j;

public final class AwsdkRepositoryHolder {
  public final SdkBridge awsdkRepository;

  public final h0.b.a.j.a sdkConfiguration;

  public AwsdkRepositoryHolder(SdkBridge awsdkRepository) {
    j.e(awsdkRepository, "awsdkRepository");
    this.awsdkRepository = awsdkRepository;
    // This is read once here, so the field keeps whatever the repository returned at construction
    // time.
    this.sdkConfiguration = this.awsdkRepository.getConsumerAppointmentManager();
  }
}
