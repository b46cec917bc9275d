package params;

import java.util.HashMap;

import analytics.CommonParams;

/**
 * The extra parameters CommonParams adds to every event: the analytics_default_params of remote
 * config, read when built (EventUploader.clear builds it again after a fetch).
 */
public final class ParamsSupplier extends HashMap<String, String> {
    public ParamsSupplier(CommonParams commonParams) {
        putAll(CommonParams.getDefaultParams());
    }
}
