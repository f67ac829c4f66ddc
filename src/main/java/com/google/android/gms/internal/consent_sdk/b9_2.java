/*
 * Interface adding no members to those of c9_2.
 */
package com.google.android.gms.internal.consent_sdk;

public interface b9_2 extends c9_2
{}
