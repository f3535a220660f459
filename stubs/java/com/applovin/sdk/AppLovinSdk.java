package com.applovin.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AppLovin SDK entry point. Initialisation answers on the main thread after
 * instantiating, by class name, the mediation adapters that the (absent) server configuration
 * would name: the app's two custom networks. Nothing goes to the network.
 */
public final class AppLovinSdk {
    /** Adapter class names the stand-in's mediation config lists, in waterfall order. */
    public static final String[] MEDIATED_ADAPTERS = {
            "com.applovin.mediation.adapters.CustomMediationAdapter",
            "com.applovin.mediation.adapters.CustomAdmobAdapter"};

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private final Context context;
    private final List<MaxAdapter> adapters = new ArrayList<>();
    private boolean initialized;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk(context.getApplicationContext());
        return instance;
    }

    /** Drops the singleton (tests). */
    public static synchronized void resetForTest() {
        instance = null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public List<MaxAdapter> getMediationAdapters() {
        return adapters;
    }

    public void initializeSdk(Context ctx, final SdkInitializationListener listener) {
        Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
        if (adapters.isEmpty()) {
            for (String name : MEDIATED_ADAPTERS) {
                try {
                    MaxAdapter adapter = (MaxAdapter) Class.forName(name).getConstructor(AppLovinSdk.class).newInstance(this);
                    adapter.initialize(new MaxAdapterInitializationParameters() {
                        @Override
                        public Bundle getServerParameters() {
                            return new Bundle();
                        }
                    }, activity, (status, message) -> { });
                    adapters.add(adapter);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // an adapter that cannot be built is left out of the waterfall, as the SDK does
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }
}
