/*
 * Builds the heart-beat header string from two parts: a fixed part formatted once from the
 * versions given at construction, and the entries held in the shared store at each request. Store
 * reads copy the set while holding that set's monitor, so a copy is consistent only with writers
 * that lock on the same set.
 */
package app.heartbeat;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class HeartBeatInfoImpl implements InsertDefaultCitiesState {

  public final HeartBeatStore store;

  public final String heartBeatHeader;

  // Joins the versions as "name/version" entries separated by spaces.
  public static String formatLibraryVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder sb = new StringBuilder();
    final Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
      sb.append(libraryVersion.libraryName).append('/').append(libraryVersion.version);
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  public HeartBeatInfoImpl(Set<LibraryVersion> libraryVersion, HeartBeatStore store) {
    heartBeatHeader = formatLibraryVersions(libraryVersion);
    this.store = store;
  }

  @Override
  public final String getHeartBeatHeader() {
    Set<LibraryVersion> libraryVersions;
    synchronized (store.heartBeats) {
      libraryVersions = Collections.unmodifiableSet(new LinkedHashSet<LibraryVersion>(store.heartBeats));
    }
    // With nothing stored, the fixed header is returned unchanged; otherwise a space and the
    // stored entries follow, so header "lib/1" with stored ext/2 gives "lib/1 ext/2".
    if (libraryVersions.isEmpty()) {
      return heartBeatHeader;
    } else {
      Set<LibraryVersion> storedVersions;
      synchronized (store.heartBeats) {
        storedVersions = Collections.unmodifiableSet(new LinkedHashSet<LibraryVersion>(store.heartBeats));
      }
      return heartBeatHeader + ' ' + formatLibraryVersions(storedVersions);
    }
  }

}
