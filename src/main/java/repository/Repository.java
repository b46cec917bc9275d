package repository;

/** The news feed's data source, as the feed use case receives it. */
public interface Repository {
}
