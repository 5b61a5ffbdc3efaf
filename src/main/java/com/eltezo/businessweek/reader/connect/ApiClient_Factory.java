package com.eltezo.businessweek.reader.connect;

import dagger.internal.Factory;

/**
 * ApiClient has no dependencies, so one stateless factory instance is shared. Each get() still
 * builds a new ApiClient; the component's DoubleCheck keeps the single one.
 */
public final class ApiClient_Factory implements Factory<ApiClient> {
  @Override
  public ApiClient get() {
    return newInstance();
  }

  public static ApiClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiClient newInstance() {
    return new ApiClient();
  }

  private static final class InstanceHolder {
    private static final ApiClient_Factory INSTANCE = new ApiClient_Factory();
  }
}
