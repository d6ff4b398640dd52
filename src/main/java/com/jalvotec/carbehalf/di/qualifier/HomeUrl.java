/*
 * Runtime-retained javax.inject qualifier annotation that tells apart injected bindings sharing
 * the same type.
 */
package com.jalvotec.carbehalf.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface HomeUrl {
}
