/*
 * Interface for a local store that reads target state by key, updates and reads documents, applies
 * sync blocks, loads maps, and deletes targets.
 */
package app.sync.watch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface LocalDataStore {
    HashMap getTargetState(Iterable keys);

    void updateTarget(model.MutableDocument candidate, model.DocumentVersion version);

    void applyChanges(SyncBlock syncBlock);

    model.MutableDocument getDocument(model.DocumentKey key);

    Map loadMap(String key, model.ReadOffset extras, int maxChars);
    void deleteTargets(ArrayList tasks);
}
