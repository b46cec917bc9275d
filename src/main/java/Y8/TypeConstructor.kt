package Y8

import j8.h0_2

/** What a type is built from: the class it names and that class's type parameters. */
class TypeConstructor(val name: String, val parameters: List<h0_2>)
