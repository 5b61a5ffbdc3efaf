/*
 * Runtime-retained Dagger qualifier that keeps one binding apart from others of the same type.
 */
package com.eltezo.businessweek.reader.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceInfo {
}
