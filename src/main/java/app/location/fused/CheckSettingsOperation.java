/*
 * Sends a location-settings check to the remote fused location service and routes the reply back
 * to this call. The constructor stores the request and checks that the client and the location API
 * are non-null. doExecute runs with a connected service client. It builds a SettingsResultHolder
 * that points back at this call, writes the request and the holder's binder into a parcel, and
 * issues transaction 63. When the service answers, the holder passes the decoded result to this
 * call and drops its reference.
 */
package app.location.fused;

import android.os.Parcel;
import android.os.RemoteException;

import api.ApiClient;
import checks.AnalyticsEventFactory;
import clientapi.ChoiceListBuilder;
import location.LocationApis;
import location.SettingsApiCall;
import location.SettingsRequest;

public final class CheckSettingsOperation extends SettingsApiCall {
    public final SettingsRequest request;

    public CheckSettingsOperation(ApiClient client, SettingsRequest request) {
        super(client);
        this.request = request;
        ChoiceListBuilder api = LocationApis.API;
        AnalyticsEventFactory.checkNotNull(client, "GoogleApiClient must not be null");
        AnalyticsEventFactory.checkNotNull(api, "Api must not be null");
    }

    @Override
    public final void doExecute(com.google.android.gms.common.internal.k_2 gmsClient) throws RemoteException {
        com.google.android.gms.common.internal.f_2 client = (LocationServiceClient) gmsClient;
        client.checkConnected();
        SettingsRequest settingsRequest = this.request;
        AnalyticsEventFactory.checkArgument(settingsRequest != null, "locationSettingsRequest can't be null nor empty.");
        SettingsResultHolder settingsResultHolder = new SettingsResultHolder("com.google.android.gms.location.internal.ISettingsCallbacks");
        // The holder keeps this call as its result sink; SettingsResultHolder.setResult casts it
        // back to SettingsApiCall and clears the field after one delivery.
        settingsResultHolder.pendingResult = this;
        FusedLocationServiceProxy iGmsServiceBroker = (FusedLocationServiceProxy) ((FusedLocationService) client.getService());
        iGmsServiceBroker.getClass();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(iGmsServiceBroker.descriptor);
        int marker = ParcelUtils.MARKER;
        // A leading int marks whether a parcelable follows: 0 for absent, or 1 followed by the
        // request's own fields.
        if (settingsRequest == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            settingsRequest.writeToParcel(parcel, 0);
        }
        // The holder's binder lets the remote side reply; SettingsCallbackStub accepts only
        // transaction code 1 on it.
        parcel.writeStrongBinder(settingsResultHolder);
        parcel.writeString(null);
        iGmsServiceBroker.call(63, parcel);
    }
}
