/*
 * Enum with exactly two constants, SOURCE and BINARY, and no extra state.
 */
package model;

public enum ClassOrigin {
  SOURCE,
  BINARY;
  private ClassOrigin() {}
}
