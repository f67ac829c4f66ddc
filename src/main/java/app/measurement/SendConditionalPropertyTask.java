/*
 * Sends one conditional user property to the measurement service, or null in its place when
 * clearData is set, then disconnects. Without a connected service, a warning says the data was
 * discarded and nothing is sent.
 */
package app.measurement;

import app.core.DefaultFlags;

public final class SendConditionalPropertyTask implements Runnable {
    public final CropDoneClickListener conditionalProperty;
    public final AppMetadataRecord appInfo;
    public final boolean clearData;
    public final ServiceConnector host;

    public SendConditionalPropertyTask(ServiceConnector host, AppMetadataRecord appInfo, boolean clearData, CropDoneClickListener conditionalProperty) {
        this.host = host;
        this.appInfo = appInfo;
        this.clearData = clearData;
        this.conditionalProperty = conditionalProperty;
    }

    @Override
    public final void run() {
        ServiceConnector host = this.host;
        MeasurementService service = host.service;
        if (service == null) {
            Logger logger = ((AppMeasurementRuntime) host.runtime).logger;
            AppMeasurementRuntime.ensureInitialized(logger);
            logger.warning.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        AppMetadataRecord appInfo = this.appInfo;
        DefaultFlags.checkNotNull(appInfo);
        CropDoneClickListener conditionalProperty = null;
        // With clearData set the host receives null instead of the stored property; appInfo is
        // passed either way.
        if (!clearData) {
            conditionalProperty = this.conditionalProperty;
        }
        host.sendConditionalProperty(service, conditionalProperty, appInfo);
        host.disconnect();
    }
}
