/*
 * Builds the trace and network samplers for performance data, which share one rate limit, clock
 * and config manager. It also draws two random buckets in [0,1) at construction. A static helper
 * checks whether the first entry of a proto list is a non-empty gauges-and-system-events event.
 */
package app.perf2;

import logging.AppLogger;

import app.perf.config.ConfigManager;
import app.perf.limit.RateLimit;
import app.perf.session.AnalyticsEventFactory;
import app.perf.session.EventType;

import com.google.firebase.perf.util.f_2;
import com.google.protobuf.i0_2;

import android.content.Context;

import java.util.Random;

public final class SamplingPolicy {
    public final float sampleBucket;
    public final float fragmentSampleBucket;
    public final ConfigManager configManager;
    public Sampler traceSampler;
    public Sampler networkSampler;

    public SamplingPolicy(Context context, f_2 clock) {
        RateLimit rateLimit = new RateLimit(1);
        // Random.nextFloat returns values in [0,1), so the range checks below cannot fail for
        // these draws.
        float sampleBucket = new Random().nextFloat();
        float fragmentBucket = new Random().nextFloat();
        ConfigManager configManager = ConfigManager.getInstance();
        // Both samplers start as null and are assigned only after both bucket checks pass.
        this.traceSampler = null;
        this.networkSampler = null;

        if (!(0.0f <= sampleBucket && sampleBucket < 1.0f)) {
            throw new IllegalArgumentException("Sampling bucket ID should be in range [0.0f, 1.0f).");
        }
        if (!(0.0f <= fragmentBucket && fragmentBucket < 1.0f)) {
            throw new IllegalArgumentException("Fragment sampling bucket ID should be in range [0.0f, 1.0f).");
        }

        this.sampleBucket = sampleBucket;
        this.fragmentSampleBucket = fragmentBucket;
        this.configManager = configManager;
        this.traceSampler = new Sampler(clock, rateLimit, this.configManager, "Trace");
        this.networkSampler = new Sampler(clock, rateLimit, this.configManager, "Network");
        AppLogger.init(context);
    }

    /**
     * Returns true only when the list is non-empty, its first element has a count above zero and
     * its type is GAUGES_AND_SYSTEM_EVENTS. Later elements are never checked, and a first element
     * that is not an AnalyticsEventFactory fails the cast.
     */
    public static boolean hasGaugesAndSystemEvents(i0_2 protoList) {
        return protoList.size() > 0 && ((AnalyticsEventFactory) protoList.get(0)).getCount() > 0 && ((AnalyticsEventFactory) protoList.get(0)).getEventType() == EventType.GAUGES_AND_SYSTEM_EVENTS;
    }
}
