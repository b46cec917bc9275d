/*
 * Pairs a message instance with the parser it returns from getParserForType; both are fixed at
 * construction. A per-thread cache slot is declared alongside them.
 */
package app.proto2;

import com.google.protobuf.F0_2;
import com.google.protobuf.Q0_2;
import com.google.protobuf.U_2;

import rpc.ProtoMarshaller;

public final class ParserHolder implements ProtoMarshaller {

  public final F0_2 defaultInstance;
  public final Q0_2 parser;

  public ParserHolder(U_2 defaultInstance) {
    this.defaultInstance = defaultInstance;
    parser = defaultInstance.getParserForType();
  }
  
  public static final ThreadLocal parserCache = new ThreadLocal<>();

}
