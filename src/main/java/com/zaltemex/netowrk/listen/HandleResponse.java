package com.zaltemex.netowrk.listen;

import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;

/** Turns a successful reply into the result's data. */
public interface HandleResponse {
    JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils);
}
