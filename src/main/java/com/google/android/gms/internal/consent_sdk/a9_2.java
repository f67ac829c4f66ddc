/*
 * Interface that adds nothing beyond what b9_2 declares.
 */
package com.google.android.gms.internal.consent_sdk;

public interface a9_2 extends b9_2
{}
