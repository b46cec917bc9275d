/*
 * Plain mutable pair of a resume state and a query target.
 */
package app.sync.watch;

public final class ListenTarget {
    public mutation.ResumeState resumeState;
    public model.QueryTarget queryTarget;
}
