package j7

/** A supertype of the launcher's module object; it overrides none of its members. */
interface a_2
