/*
 * Dagger Factory for DeviceUUID: get pulls a Context from the held provider and passes it to
 * newInstance, so each call to get builds a new DeviceUUID. create wraps a provider in a factory.
 */
package com.eltezo.businessweek.reader.other.uuid;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUUID_Factory implements Factory<DeviceUUID> {
  private final Provider<Context> contextProvider;

  public DeviceUUID_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceUUID get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceUUID_Factory create(Provider<Context> contextProvider) {
    return new DeviceUUID_Factory(contextProvider);
  }

  public static DeviceUUID newInstance(Context context) {
    return new DeviceUUID(context);
  }
}
