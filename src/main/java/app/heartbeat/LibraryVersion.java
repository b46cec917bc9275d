/*
 * Immutable pair of a library name and its version, both required non-null. Equality and hashing
 * use both fields, so it can serve as a set element for the heart-beat header.
 */
package app.heartbeat;

import app.text.StringUtils;

public final class LibraryVersion {

  /**
   * The library name.
   */
  public final String libraryName;

  /**
   * The library version.
   */
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      return libraryName.equals(other.libraryName) && version.equals(other.version);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the name hash with the constant before multiplying, then XORs in the version hash; int
    // overflow simply wraps.
    int hash = (libraryName.hashCode() ^ 1000003) * 1000003;
    return version.hashCode() ^ hash;
  }

  @Override
  public final String toString() {
    return StringUtils.appendAndBuild(
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
        version, "}");
  }

}
