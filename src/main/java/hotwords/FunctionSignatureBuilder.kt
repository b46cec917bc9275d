/*
 * A one-argument function object whose work depends on classId. For ids 2 through 22, invoke casts
 * its argument to FunctionBuilder and passes it to addSignatures, which adds parameter and return
 * entries, all under the same name, with fixed qualifiers. Ids 0 and 1 return Unit without
 * building anything. Any other id, negative ones included, joins name with the argument cast to
 * String.
 */
package hotwords

import com.app.retrofit.network.response.IFailure

import java.util.Objects

import enhancement.FunctionBuilder
import enhancement.Qualifiers

import kotlin.jvm.internal.Lambda

import primitives.PrimitiveKind

/**
 * The Lambda arity of 1 matches the single argument taken by invoke from Function1.
 */
class FunctionSignatureBuilder(
    private val name: String,
    private val classId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each branch adds its parameters before any return, so the builder receives them in that
     * order. Ids 9 and 10 add the same entries, as do 13 and 14. Id 22 has no branch of its own
     * and falls into else, which gives two DEFAULT parameters and a boolean return.
     */
    private fun addSignatures(builder: FunctionBuilder) {
        when (classId) {
            2 -> builder.parameter(name, Qualifiers.DEFAULT, Qualifiers.DEFAULT)
            3 -> builder.parameter(name, Qualifiers.DEFAULT)
            4 -> {
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.parameter(name, Qualifiers.DEFAULT)
            }
            5 -> {
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.returns(name, Qualifiers.DEFAULT)
            }
            6 -> {
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.returns(name, Qualifiers.DEFAULT)
            }
            7 -> builder.returns(name, Qualifiers.DEFAULT)
            8 -> {
                builder.parameter(name, Qualifiers.DEFAULT, Qualifiers.DEFAULT)
                builder.returnsPrimitive(PrimitiveKind.BOOLEAN)
            }
            9 -> builder.returns(name, Qualifiers.DEFAULT, Qualifiers.DEFAULT)
            10 -> builder.returns(name, Qualifiers.DEFAULT, Qualifiers.DEFAULT)
            11 -> builder.parameter(name, Qualifiers.DEFAULT, Qualifiers.DEFAULT)
            12 -> builder.parameter(name, Qualifiers.DEFAULT, Qualifiers.DEFAULT, Qualifiers.DEFAULT)
            13 -> {
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.returns(name, Qualifiers.NULLABLE)
            }
            14 -> {
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.returns(name, Qualifiers.NULLABLE)
            }
            15 -> {
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.returnsPrimitive(PrimitiveKind.BOOLEAN)
            }
            16 -> builder.parameter(name, Qualifiers.DEFAULT, Qualifiers.DEFAULT, Qualifiers.DEFAULT, Qualifiers.DEFAULT)
            17 -> builder.returns(name, Qualifiers.DEFAULT, Qualifiers.NOT_NULL)
            18 -> builder.returns(name, Qualifiers.NOT_NULL)
            19 -> builder.parameter(name, Qualifiers.DEFAULT, Qualifiers.NOT_NULL)
            20 -> builder.returns(name, Qualifiers.NULLABLE)
            21 -> {
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.returnsPrimitive(PrimitiveKind.BOOLEAN)
            }
            else -> {
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.parameter(name, Qualifiers.DEFAULT)
                builder.returnsPrimitive(PrimitiveKind.BOOLEAN)
            }
        }
    }

    /**
     * Only the else branch returns a value; for example, name "get" with argument "Foo" gives
     * "getFoo". An argument of the wrong type for the chosen id throws ClassCastException at its
     * cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> return Unit
            1 -> {
                val failure = p1 as IFailure
                // Objects.toString turns a null exception into the text "null" instead of
                // throwing.
                Objects.toString(failure.errorModel.exception)
                return Unit
            }
            in 2..22 -> {
                addSignatures(p1 as FunctionBuilder)
                return Unit
            }
            else -> return name + (p1 as String)
        }
    }
}
