/*
 * Wraps a title for the tab layout. Both icon getters return 0, which is never a valid resource
 * id, so only the title is supplied.
 */
package com.fenlarix.volvo.client.core.common.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/** A text-only entry of the tab bar. */
public class TabEntity implements CustomTabEntity {
    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
