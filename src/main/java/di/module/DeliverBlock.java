package di.module;

import java.util.Map;

/** The view-model factory as {@link ServiceModule} builds it over its map of view-model providers. */
public final class DeliverBlock extends ViewModelFactory {
    public DeliverBlock(Map creators) {
        super(creators);
    }
}
