/*
 * String constants holding the server paths for login, the member's equipment and worker page
 * lists, and repair complaints.
 */
package com.fenlarix.volvo.client.common;

/** List and login routes, relative to SystemConfig.getBaseUrl(). */
public class UrlConstant {
    public static final String LOGIN_URL = "INTERFACE-SERVE/app/phone/sys/login";
    public static final String DEVICE_URL = "INTERFACE-SERVE/app/ec/equipment/pageListByMbrId";
    public static final String OTHER_URL = "INTERFACE-SERVE/app/ec/equipmentWorker/pageListByMbrId";
    public static final String COMPLAIN_URL = "INTERFACE-SERVE/app/ec/repairComplaint";
}
