/*
 * Marks a navigation entry as a single item or a group.
 */
package com.talvino.musera.enums;

public enum NavItemType {
    Item,
    Group
}
