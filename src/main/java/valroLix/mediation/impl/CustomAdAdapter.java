package valroLix.mediation.impl;

import com.applovin.mediation.adapters.CustomMediationAdapter;
import com.applovin.sdk.AppLovinSdk;

/** The custom network behind {@link CustomMediationAdapter}; its network SDK is outside this build, so loads fail. */
public class CustomAdAdapter extends UnavailableNetworkImpl {
    final CustomMediationAdapter adapter;

    public CustomAdAdapter(AppLovinSdk sdk, CustomMediationAdapter adapter) {
        super(sdk);
        this.adapter = adapter;
    }
}
