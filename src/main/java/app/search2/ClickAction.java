/*
 * Holds a constructor reference that yields a new DeliverBlock each time it is invoked.
 */
package app.search2;

import kotlin.jvm.functions.Function0;

/** The initializer of SearchRepository.databaseLazy. */
final class ClickAction {
    static final Function0<DeliverBlock> DELIVER = DeliverBlock::new;

    private ClickAction() {
    }
}
