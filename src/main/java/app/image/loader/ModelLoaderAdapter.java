/*
 * Adapts four kinds of model to the loader interface. The int kind given at construction picks the
 * branch in both methods, and the payload object supplies the collaborator that branch needs.
 * handles decides whether a model is accepted, and buildLoadData then wraps the same model in a
 * LoadData with a fetcher built from the payload. The kind and the payload type must agree,
 * because each branch casts payload to a fixed type.
 */
package app.image.loader;

import http.ResourceLoader;

import options.LoadOptions;

import model.ActivityAlarmAlertBinding;
import model.FooterHolder;
import model.InsertDefaultCitiesState;
import model.LoadAlarmSnooze;
import model.LoadData;
import model.NoOpResult;
import model.SyncBlock;

import fetch.DeliverBlock;

import keys.SyncContinuation;

import java.io.File;

public final class ModelLoaderAdapter implements FooterHolder {
    public final int kind;
    public final Object payload;

    public ModelLoaderAdapter(Object object, int index) {
        this.kind = index;
        this.payload = object;
    }

    @Override
    public final boolean handles(Object model) {

        // Kinds 0, 1 and the default accept any model of the expected type and throw
        // ClassCastException for any other type. Only kind 2 inspects the value, accepting any
        // model whose text starts with "data:image".
        switch (kind) {

            case 0:
                LoadAlarmSnooze snooze = (LoadAlarmSnooze) model;
                return true;

            case 1:
                byte[] bytes = (byte[]) model;
                return true;

            case 2:
                return model.toString().startsWith("data:image");

            default:
                File file = (File) model;
                return true;
        }
    }

    @Override
    public final LoadData buildLoadData(
            Object model,
            int width,
            int height,
            LoadOptions options) {

        // Case 0 is the only branch that passes the model itself as the first LoadData argument;
        // the others wrap it in a SyncContinuation first.
        switch (kind) {

            case 2:
                return new LoadData(
                        new SyncContinuation(model),
                        new DeliverBlock(1,
                                model.toString(),
                                (ActivityAlarmAlertBinding) payload));

            case 1:
                byte[] bytes = (byte[]) model;

                return new LoadData(
                        new SyncContinuation(bytes),
                        new InsertDefaultCitiesState(
                                bytes,
                                (SyncBlock) payload));

            case 0:
                LoadAlarmSnooze snooze =
                        (LoadAlarmSnooze) model;

                return new LoadData(
                        snooze,
                        new ResourceFetcher(
                                (ResourceLoader) payload,
                                snooze));

            // Any kind other than 0, 1 or 2 treats the model as a File and the payload as a
            // NoOpResult.
            default:
                File file = (File) model;

                return new LoadData(
                        new SyncContinuation(file),
                        new DeliverBlock(2,
                                file,
                                (NoOpResult) payload));
        }
    }
}
