/*
 * Flattens a menu's visible items into a list of NavItems, adding a Group entry whenever the group
 * id changes: a and b in group 1 then c in group 2 give Item a, Item b, Group 2, Item c.
 */
package com.talvino.musera.util;

import android.view.MenuItem;

import com.talvino.musera.enums.NavItemType;
import com.talvino.musera.model.NavItem;

import java.util.ArrayList;
import java.util.List;

public class NavItemFactory {

    public static List<NavItem> buildNavItems(androidx.appcompat.view.menu.MenuBuilder menu) {
        List<NavItem> items = new ArrayList<>();
        // Seeding with item 0's group means the first group gets no Group entry; the menu must
        // hold at least one item.
        int groupId = menu.getItem(0).getGroupId();
        for (MenuItem item : menu.getVisibleItems()) {
            if (item.getGroupId() != groupId) {
                groupId = item.getGroupId();
                NavItem groupItem = new NavItem();
                groupItem.setType(NavItemType.Group);
                // Group entries carry the group id in position, while item entries carry the menu
                // item id.
                groupItem.setPosition(groupId);
                items.add(groupItem);
            }
            NavItem groupItem = new NavItem();
            groupItem.setType(NavItemType.Item);
            groupItem.setPosition(item.getItemId());
            items.add(groupItem);
        }
        return items;
    }

}
