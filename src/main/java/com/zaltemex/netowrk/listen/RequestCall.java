package com.zaltemex.netowrk.listen;

import com.zaltemex.tools.JRDataResult;

/** Receives the outcome of an HttpAsynTask on the main thread. */
public interface RequestCall {
    void callBack(JRDataResult result);
}
