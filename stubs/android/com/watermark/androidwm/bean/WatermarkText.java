/*
 * Stand-in for com.watermark.androidwm.bean.WatermarkText of com.huangyz0918:androidwm (not served at any
 * version): only the setters util/GetImageFromUrl.kt calls. Positions are fractions of the image's width and
 * height; the text size is in pixels of a 360 px wide image and scales with the image.
 */
package com.watermark.androidwm.bean;

import android.graphics.Color;

public class WatermarkText {
    private final String text;
    private double positionX;
    private double positionY;
    private int textAlpha = 255;
    private double textSize = 20;
    private int textColor = Color.BLACK;
    private float shadowRadius, shadowDx, shadowDy;
    private int shadowColor;

    public WatermarkText(String text) {
        this.text = text;
    }

    public WatermarkText setPositionX(double x) { positionX = x; return this; }

    public WatermarkText setPositionY(double y) { positionY = y; return this; }

    public WatermarkText setTextAlpha(int alpha) { textAlpha = alpha; return this; }

    public WatermarkText setTextSize(double size) { textSize = size; return this; }

    public WatermarkText setTextColor(int color) { textColor = color; return this; }

    public WatermarkText setTextShadow(float radius, float dx, float dy, int color) {
        shadowRadius = radius; shadowDx = dx; shadowDy = dy; shadowColor = color;
        return this;
    }

    public String getText() { return text; }
    public double getPositionX() { return positionX; }
    public double getPositionY() { return positionY; }
    public int getTextAlpha() { return textAlpha; }
    public double getTextSize() { return textSize; }
    public int getTextColor() { return textColor; }
    public float getShadowRadius() { return shadowRadius; }
    public float getShadowDx() { return shadowDx; }
    public float getShadowDy() { return shadowDy; }
    public int getShadowColor() { return shadowColor; }
}
