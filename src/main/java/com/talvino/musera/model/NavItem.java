/*
 * Mutable pairing of a NavItemType (item or group) with an int position; until the setters are
 * called, type is null and position is 0.
 */
package com.talvino.musera.model;

import com.talvino.musera.enums.NavItemType;

public class NavItem {
    private NavItemType type;
    private int position;

    public NavItemType getType() {
        return type;
    }

    public void setType(NavItemType type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
