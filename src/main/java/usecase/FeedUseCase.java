package usecase;

import repository.Repository;

/** The news feed's use case over its {@link Repository}. */
public final class FeedUseCase {
    public final Repository repository;

    public FeedUseCase(Repository repository) {
        this.repository = repository;
    }
}
