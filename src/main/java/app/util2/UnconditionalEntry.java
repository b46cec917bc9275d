/*
 * Marker node type whose instances ToStringHelper never skips when omitting null values.
 */
package app.util2;

import app.core.ChoiceListBuilder;

public final class UnconditionalEntry extends ChoiceListBuilder {

}
