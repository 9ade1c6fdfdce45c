package com.taldavo.sdk.entity.billing;

import android.os.Parcelable;

import app.model.Address2;

/**
 * Payment card details. Being Parcelable, instances can be placed in a Bundle.
 */
public interface PaymentMethod extends Parcelable {
  String getLastDigits();

  String getType();

  String getBillingName();

  Address2 getBillingAddress();

  int getExpirationMonth();

  int getExpirationYear();
}
