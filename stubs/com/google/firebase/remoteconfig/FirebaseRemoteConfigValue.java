// Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase Remote Config, which no registry
// serves here): one parameter value as FirebaseRemoteConfig.getValue returns it, with the source it came from.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong() throws IllegalArgumentException;

    double asDouble() throws IllegalArgumentException;

    String asString();

    boolean asBoolean() throws IllegalArgumentException;

    /** One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC, VALUE_SOURCE_DEFAULT or VALUE_SOURCE_REMOTE. */
    int getSource();
}
