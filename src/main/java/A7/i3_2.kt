package A7

/** A supertype of the launcher's module object; it overrides none of its members. */
interface i3_2
