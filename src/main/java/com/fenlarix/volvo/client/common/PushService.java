/*
 * Empty subclass of JPush's JCommonService that inherits all its behavior.
 */
package com.fenlarix.volvo.client.common;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
