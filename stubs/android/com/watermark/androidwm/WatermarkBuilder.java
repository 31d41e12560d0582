/*
 * Stand-in for com.watermark.androidwm.WatermarkBuilder of com.huangyz0918:androidwm (not served at any
 * version): only create(context, bitmap), loadWatermarkText and getWatermark, which util/GetImageFromUrl.kt calls.
 */
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm.bean.WatermarkText;

public class WatermarkBuilder {
    private final Context context;
    private final Bitmap background;
    private WatermarkText watermarkText;

    private WatermarkBuilder(Context context, Bitmap background) {
        this.context = context;
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap backgroundImg) {
        return new WatermarkBuilder(context, backgroundImg);
    }

    public WatermarkBuilder loadWatermarkText(WatermarkText watermarkText) {
        this.watermarkText = watermarkText;
        return this;
    }

    public Watermark getWatermark() {
        return new Watermark(background, watermarkText);
    }
}
