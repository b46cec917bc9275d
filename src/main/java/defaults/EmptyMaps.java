/*
 * Five public Map fields that all refer to the same empty map from MapsKt.emptyMap. Each field is
 * initialised from the one before it, so their declared order matters.
 */
package defaults;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class EmptyMaps
{
  public final Map typesMap = MapsKt.emptyMap();
  public final Map namesMap = typesMap;
  public final Map valuesMap = namesMap;
  public final Map keysMap = valuesMap;
  public final Map entriesMap = keysMap;
}
