package ea

/** A supertype of the launcher's module object; it overrides none of its members. */
interface b_2
