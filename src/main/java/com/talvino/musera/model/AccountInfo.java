/*
 * Mutable account entry made of a title, subtitle, description, selected flag and optional count,
 * all filled in through setters after construction.
 */
package com.talvino.musera.model;

public class AccountInfo {
    private String title;
    private boolean selected;
    private String subtitle;
    private String description;
    /**
     * Boxed so that it stays null until setCount is called, which means getCount can return null;
     * selected, by contrast, defaults to false.
     */
    private Integer count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
