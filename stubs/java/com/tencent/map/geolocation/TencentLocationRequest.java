// Stand-in for the Tencent location SDK: a location request (no options).
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }
}
