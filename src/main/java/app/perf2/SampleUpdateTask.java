/*
 * A Runnable that uses its type code to do one of two things: type 0 pushes the recorder's enabled
 * flag into both samplers of its sampling policy, and any other type flushes the recorder.
 */
package app.perf2;

public final class SampleUpdateTask implements Runnable {
    public final int type;
    public final MetricsRecorder recorder;

    public SampleUpdateTask(MetricsRecorder recorder, int type) {
        this.type = type;
        this.recorder = recorder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // The flag is read when the task runs, not when it is built, so the latest value
                // reaches both samplers.
                SamplingPolicy samplingPolicy = this.recorder.policy;
                boolean enabled = this.recorder.isEnabled;
                Sampler sampler = samplingPolicy.traceSampler;
                sampler.setEnabled(enabled);
                Sampler sampler2 = samplingPolicy.networkSampler;
                sampler2.setEnabled(enabled);
                return;
            default:
                MetricsRecorder.flush(this.recorder);
                return;
        }
    }
}
