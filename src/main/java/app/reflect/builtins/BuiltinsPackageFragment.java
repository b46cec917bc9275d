/*
 * Lazy package fragment for builtins, built entirely by its parent from the given context, proto,
 * storage, name resolver and source; it only adds a readable description.
 */
package app.reflect.builtins;

import app.metadata.lazy.LazyPackageFragment;

import descriptors.PackageFragmentDescriptor;

import components.ComponentContext;
import proto.PackageProto;
import storage.StorageManager;
import naming.NameResolver;
import sources.ContainerSource;
import rendering.PackageRenderer;

public final class BuiltinsPackageFragment extends LazyPackageFragment implements PackageFragmentDescriptor {
    public BuiltinsPackageFragment(ComponentContext componentContext, PackageProto packageProto, StorageManager storageManager, NameResolver nameResolver, ContainerSource containerSource) {
        super(componentContext, packageProto, storageManager, nameResolver, containerSource);
    }

    @Override
    public final String toString() {
        // Describes the fragment by its fully qualified name and the module containing it, as
        // rendered by PackageRenderer.
        return "builtins package fragment for " + this.fqName + " from " + PackageRenderer.containingModule(this);
    }
}
