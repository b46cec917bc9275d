/*
 * Marker type joining Sortable and MemberSource, with no members of its own.
 */
package descriptors.storage;

import members.Sortable;

public interface DescriptorSet extends Sortable, MemberSource {
}
