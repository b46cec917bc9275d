/*
 * Data-less Filter subtype; Filter.instance holds the single shared object.
 */
package app.filter;

public final class AllAppsFilter extends Filter {}
