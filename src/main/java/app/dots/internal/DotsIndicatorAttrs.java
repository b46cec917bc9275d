/*
 * Holds three public static arrays of integer identifiers, each in ascending order, with several
 * values shared between arrays; the abstract class adds no other behavior.
 */
package app.dots.internal;

public abstract class DotsIndicatorAttrs {
    public static final int[] dotsAttrsPrimary = {2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969052,
            2130969693, 2130969746};
    public static final int[] dotsAttrsSecondary = {2130969002, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969050,
            2130969051, 2130969881};
    public static final int[] dotsAttrsTertiary = {2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051};
}
