/*
 * Value object pairing a rule string with its argument array.
 */
package app.filter;

import di.module.Intrinsics;

import java.util.Arrays;

public final class CodeRule extends Filter {

    public final String rule;
    public final String[] args;

    public CodeRule(String rule, String[] args) {
        super();
        this.rule = rule;
        this.args = args;
    }

    /**
     * Compares args by content with Arrays.equals, and hashCode uses Arrays.hashCode to match, so
     * two rules built from separate but equal arrays are equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CodeRule)) {
            return false;
        }
        CodeRule other = (CodeRule) o;
        if (!Intrinsics.areEqual(rule, other.rule)) {
            return false;
        }
        if (!Arrays.equals(args, other.args)) {
            return false;
        }
        return true;
    }

    /**
     * Hashing calls rule.hashCode, so it needs a non-null rule.
     */
    @Override
    public int hashCode() {
        return rule.hashCode() * 31 + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        String argsText = Arrays.toString(args);
        return androidx.datastore.preferences.protobuf.a_2.n(new StringBuilder("CodeRule(rule="), rule, ", args=", argsText, ")");
    }

}
