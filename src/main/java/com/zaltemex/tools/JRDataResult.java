package com.zaltemex.tools;

/** Outcome of a request made through HttpAsynTask: success flag, server message, parsed data. */
public class JRDataResult {
    private boolean success;
    private String msg;
    private Object resultObject;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getResultObject() {
        return resultObject;
    }

    public void setResultObject(Object resultObject) {
        this.resultObject = resultObject;
    }
}
