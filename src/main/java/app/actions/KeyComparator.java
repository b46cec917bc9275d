/*
 * Comparator with three modes chosen by kind, each reading its source differently. Kind 0 compares
 * the Comparable keys from one extractor. Kind 1 compares map entries by their values with a
 * wrapped Comparator. Other kinds try an array of selectors in order and return the first nonzero
 * result, or 0 if every selector ties.
 */
package app.actions;

import java.util.Comparator;
import java.util.Map;

import app.model.ModelHandle;
import kotlin.comparisons.ComparisonsKt;
import app.stopwatch.functions.ArityFunction1;
import app.values.ValueDefaults;

import di.module.Intrinsics;

public final class KeyComparator implements Comparator
{
    /**
     * Holds a function for kind 0, a Comparator for kind 1, or a function array otherwise. A
     * mismatch with kind makes compare throw ClassCastException.
     */
    public final Object source;
    public final int kind;

    public KeyComparator(Object field, int kind)
    {
        this.kind = kind;
        this.source = field;
    }


    @Override
    public final int compare(Object key1, Object key2)
    {
        int kind = this.kind;
        Object source = this.source;
        switch (kind)
        {
            case 0:
            {
                ArityFunction1 function = (ArityFunction1) source;
                Intrinsics.checkNotNullParameter(function, "$extractKey");
                return ((Comparable)function.invoke(key1)).compareTo(function.invoke(key2));
            }
            case 1:
            {
                Comparator valueComparator = (Comparator) source;
                Map.Entry<?, ?> entry1 = (Map.Entry<?, ?>) key1;
                Map.Entry<?, ?> entry2 = (Map.Entry<?, ?>) key2;
                ModelHandle u= ValueDefaults.DEFAULT;
                return valueComparator.compare(entry1.getValue(), entry2.getValue());
            }
            default:
            {
                ArityFunction1[] selectors = (ArityFunction1[]) source;
                Intrinsics.checkNotNullParameter(selectors, "$selectors");
                int result = 0;
                for (ArityFunction1 selector : selectors)
                {
                    // compareValues puts null before non-null, so a missing key sorts first. For
                    // example, keys null and 2 give a negative result, while keys 4 and 4 move on
                    // to the next selector.
                    int indexOfK = ComparisonsKt.compareValues((Comparable)selector.invoke(key1),(Comparable)selector.invoke(key2));
                    if (indexOfK != 0)
                    {
                        result = indexOfK;
                        break;
                    }
                }
                return result;
            }
        }
    }
}
