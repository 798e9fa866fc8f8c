/*
 * Read-only holder of the current user's company id and user type.
 */
package com.fenlarix.volvo.client.modules.me.model;

public class User {
    private Long companyId;
    private Integer userType;

    public Long getCompanyId() {
        return companyId;
    }

    public Integer getUserType() {
        return userType;
    }
}
