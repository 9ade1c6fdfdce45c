/*
 * Reads "configuration" into a SystemConfigurationImpl, which the covariant override returns where
 * the AppConfig type parameter is declared. It must therefore be an AppConfig subtype.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.SystemConfigurationImpl;

import app.model.AppConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemConfigurationWrapper extends LinkedWrapper<AppConfig> {

    @SerializedName("configuration")
    @Expose
    private SystemConfigurationImpl configuration;

    @Override
    public SystemConfigurationImpl getEntity() {
        return configuration;
    }
}
