/*
 * Contract for a watch stream: start and stop it, create, look up, remove and list target data,
 * build and send watch and target requests, and filter a candidate set.
 */
package app.sync.watch;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * threadId in getTargetData and lookupTarget is an int id matched to a MutationBatch.
 */
public interface WatchStream {
    void sendWatch(com.google.protobuf.o_2 request);
    mutation.MutationBatch createTargetData(base.Query query, ArrayList threads, List entries);
    void stop();
    List getActiveTargets();
    void start();
    void removeTarget(mutation.MutationBatch batch);
    mutation.MutationBatch getTargetData(int threadId);
    com.google.protobuf.o_2 createWatchRequest();
    void sendTargetRequest(mutation.MutationBatch batch, com.google.protobuf.o_2 request);
    mutation.MutationBatch lookupTarget(int threadId);
    ArrayList filterPending(Set candidates);
}
