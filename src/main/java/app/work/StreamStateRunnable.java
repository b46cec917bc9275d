package app.work;

import com.bumptech.glide.e_2;

// Runs a stream state step: kind 0 leaves backoff and restarts the stream,
// any other kind marks the stream healthy if it is still open.
public final class StreamStateRunnable implements Runnable {
    public final int kind;public final StreamSession stream;

    public StreamStateRunnable(StreamSession streamSession, int i) {
        this.kind = i;
        this.stream = streamSession;
    }

    @Override
    public final void run() {
        // Kind 0 must find the stream still in backoff; it moves to Initial before startStream so
        // the start sees a fresh state, and the check afterwards requires the stream to have
        // started.
        int i = this.kind;StreamSession streamSession = this.stream;switch (i) {case 0:
                StreamState streamState = streamSession.state;
                e_2.Q(streamState == StreamState.Backoff, "State should still be backoff but was %s", streamState);
                streamSession.state = StreamState.Initial;
                streamSession.startStream();
                e_2.Q(streamSession.isStreamStarted(), "Stream should have started");
                // Healthy is set only if the stream still reports healthy, so a stream closed in
                // the meantime keeps its state.
                break;default:if (streamSession.isHealthy()) {
                    streamSession.state = StreamState.Healthy;
                }
                break;}
    }
}
