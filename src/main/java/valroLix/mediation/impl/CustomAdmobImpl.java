package valroLix.mediation.impl;

import com.applovin.mediation.adapters.CustomAdmobAdapter;
import com.applovin.sdk.AppLovinSdk;

/** The AdMob network behind {@link CustomAdmobAdapter}; Google Mobile Ads is outside this build, so loads fail. */
public class CustomAdmobImpl extends UnavailableNetworkImpl {
    final CustomAdmobAdapter adapter;

    public CustomAdmobImpl(AppLovinSdk sdk, CustomAdmobAdapter adapter) {
        super(sdk);
        this.adapter = adapter;
    }
}
