/*
 * An advert image's URL, with a getter only.
 */
package com.fenlarix.volvo.client.modules.home.model;

public class AdvanceImg {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
