/*
 * Holds one shared, volatile value obtained from C_2.a() when the class loads.
 */
package app.proto2;

import com.google.protobuf.C_2;

public abstract class DefaultRegistry {

  public static volatile C_2 defaultRegistry = C_2.a();
}
