/*
 * A dealer's id and name with getters only; no constructor or setter in this class assigns them.
 */
package com.fenlarix.volvo.client.modules.device.model;

public class DeviceDealer {
    private long dealerId;
    private String dealerName;

    public long getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }
}
