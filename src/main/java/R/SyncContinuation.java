package R;

/**
 * What a request hands its ResultCallback on success: SuccessResponse, which holds the open
 * response.
 */
public interface SyncContinuation {
}
