/*
 * Helpers for Android Privacy Sandbox request builders. newTopicsRequestBuilder returns a fresh
 * GetTopicsRequest builder for the caller to configure.
 */
package app.core;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;

public abstract class PrivacyRequests {
    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void noopFirst() {
    }

    public static void noopSecond() {
    }
}
