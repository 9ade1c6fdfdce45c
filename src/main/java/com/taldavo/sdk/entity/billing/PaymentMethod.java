/*
 * Parcelable read-only view of a payment card's last digits, type, billing details and expiry.
 */
package com.taldavo.sdk.entity.billing;

import android.os.Parcelable;

import app.model.Address;

public interface PaymentMethod extends Parcelable {
  String getLastDigits();

  String getType();

  String getBillingName();

  Address getBillingAddress();

  int getExpirationMonth();

  int getExpirationYear();
}
