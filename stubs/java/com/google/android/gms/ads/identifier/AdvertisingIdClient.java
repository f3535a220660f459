// Stand-in for the Play services advertising-id client (com.google.android.gms:play-services-ads-identifier),
// not on Maven Central. There is no ad tracking here: it answers the zeroed id that Play services give
// when the user has deleted the advertising id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        return new Info("00000000-0000-0000-0000-000000000000");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
