package com.jrfunclibrary.model;

/**
 * A stored upload; realPath is served back under BASE-SERVE/sys/oss/local/.
 */
public class AttachmentModel {
    private String realPath;

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
