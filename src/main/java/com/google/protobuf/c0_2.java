package com.google.protobuf;

/** Marker interface of protobuf-lite (renamed) that AnalyticsNetworkHelper implements; it has no member the app calls. */
public interface c0_2 {
}
