/*
 * Base type for app filters; holds one shared AllAppsFilter.
 */
package app.filter;

public abstract class Filter {

    public static final AllAppsFilter instance = new AllAppsFilter();

}
