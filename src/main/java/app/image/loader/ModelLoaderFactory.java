/*
 * Builds loaders for three kinds of model, choosing the delegate at construction and the loader
 * type in buildLoader from the same type code. Type 0 from the int constructor shares one
 * SharedLoaderCache across instances, created lazily; types 1 and 2 each get a new DataHandler.
 */
package app.image.loader;

import http.ResourceLoader;
import http.SharedLoaderCache;

import model.ActivityAlarmAlertBinding;
import model.AlarmBindingBase;
import model.FooterHolder;
import model.FooterRowItem;

import sources.HandlerLoader;

import android.support.v4.media.session.DataHandler;

public final class ModelLoaderFactory implements FooterRowItem {
    /**
     * Lazily created shared delegate for type 0; it is volatile so the double-checked creation
     * below publishes a fully built object to other threads.
     */
    public static volatile SharedLoaderCache sharedFactory;

    public int type;
    public final Object delegate;

    public ModelLoaderFactory(int type) {
        this.type = type;

        switch (type) {

            case 2: {
                DataHandler factory = new DataHandler();
                delegate = factory;
                return;
            }

            case 1: {
                DataHandler factory = new DataHandler(this, 14);

                delegate = factory;
                return;
            }

            default: {
                // Any code other than 1 or 2 is normalised to 0, so buildLoader takes its default
                // branch for it.
                this.type = 0;

                if (sharedFactory == null) {
                    synchronized (ModelLoaderFactory.class) {

                        // Checked again under the class lock so that two threads racing past the
                        // first check create only one cache.
                        if (sharedFactory == null) {
                            sharedFactory = new SharedLoaderCache();
                        }
                    }
                }

                delegate = sharedFactory;
                return;
            }
        }
    }

    /**
     * Type 0 with a cache supplied by the caller instead of the shared one.
     */
    public ModelLoaderFactory(SharedLoaderCache resourceLoader) {
        this.type = 0;

        this.delegate = resourceLoader;
    }

    @Override
    public final FooterHolder buildLoader(AlarmBindingBase multiFactory) {

        switch (type) {

            case 1:
                ActivityAlarmAlertBinding cache =
                        (ActivityAlarmAlertBinding) delegate;

                return new ModelLoaderAdapter(cache, 2);

            case 2:
                DataHandler handler =
                        (DataHandler) delegate;

                return new HandlerLoader(handler);

            // Type 0 wraps the delegate in an adapter of kind 0, whose buildLoadData expects its
            // payload to be a ResourceLoader.
            default:
                ResourceLoader resourceLoader =
                        (ResourceLoader) delegate;

                return new ModelLoaderAdapter(resourceLoader, 0);
        }
    }
}
