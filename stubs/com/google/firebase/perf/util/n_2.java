// Stands in for a Firebase Performance Monitoring utility class (com.google.firebase:firebase-perf,
// renamed n_2 in the app), which no registry here serves. AnalyticsNetworkHelper.createPerfUtil only
// creates it; the app calls nothing on it.
package com.google.firebase.perf.util;

public final class n_2 {
}
