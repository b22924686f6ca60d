/* Stand-in for com.google.android.gms.ads.RequestConfiguration (see AdLoader): the test device ids. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static final class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        /**
         * Each call appends here, while the library's setter replaces the list.
         */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds.addAll(testDeviceIds);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
