// Stand-in for the UMP SDK's component registry: one consent information and one form controller per application.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class ConsentSdk {
    private static ConsentSdk instance;
    private final Context app;
    public final ServiceHolder consentInfo, formController;

    private ConsentSdk(Context app) {
        this.app = app;
        ConsentInfoStore info = new ConsentInfoStore(app);
        ConsentController controller = new ConsentController();
        info.formLoader.formReference.set(controller.formReference.get());
        consentInfo = new ServiceHolder(info);
        formController = new ServiceHolder(controller);
    }

    public static synchronized ConsentSdk get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new ConsentSdk(app);
        return instance;
    }
}
