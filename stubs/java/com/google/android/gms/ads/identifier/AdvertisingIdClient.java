// Stand-in for the Play services advertising-id client (com.google.android.gms:play-services-ads-identifier),
// not on Maven Central. There are no Play services here: like the real client when they are unavailable,
// it throws instead of answering an id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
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
