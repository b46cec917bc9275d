package Y8

/** The attributes a type carries (annotations and the like); [U_2.b] gives the empty set. */
class V_2(val attributes: List<Any>)
