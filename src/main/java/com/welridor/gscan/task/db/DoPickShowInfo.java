package com.welridor.gscan.task.db;

/**
 * One display row of the pick screen, stored in the "showSetting-db" greenDAO database: id is the
 * row's place in the screen, name its label, hide whether the screen leaves it out.
 */
public class DoPickShowInfo {
    private Long id;
    private String name;
    private boolean hide;
    private String color;
    private boolean bold;

    public DoPickShowInfo(Long id, String name, boolean hide, String color, boolean bold) {
        this.id = id;
        this.name = name;
        this.hide = hide;
        this.color = color;
        this.bold = bold;
    }

    public DoPickShowInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getHide() {
        return this.hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean getBold() {
        return this.bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }
}
