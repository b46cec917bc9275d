package com.google.protobuf;

/** Marker interface of protobuf-lite (renamed) that AnalyticsNetworkHelper implements; it has no member the app calls. */
public interface g0_2 {
}
