package com.github.anastr.speedviewlib.components;

/** Stand-in for speedviewlib's gauge Section (not served): a part of the gauge with a colour. */
public class Section {
    private int color;

    public void setColor(int color) {
        this.color = color;
    }
}
