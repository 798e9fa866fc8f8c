/*
 * Read-only holder of a release's version number, package download link and file size, all kept as
 * text.
 */
package com.fenlarix.volvo.client.modules.me.model;

public class VersionEntity {
    private String versionNo;
    private String url;
    private String fileSize;

    public String getVersionNo() {
        return versionNo;
    }

    public String getUrl() {
        return url;
    }

    public String getFileSize() {
        return fileSize;
    }
}
