/*
 * Stand-in for com.watermark.androidwm.Watermark of com.huangyz0918:androidwm (not served at any version):
 * draws the WatermarkText onto a copy of the background; only setToImageView, which util/GetImageFromUrl.kt calls.
 */
package com.watermark.androidwm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.watermark.androidwm.bean.WatermarkText;

public class Watermark {
    private final Bitmap outputImage;

    Watermark(Bitmap background, WatermarkText text) {
        outputImage = background.copy(Bitmap.Config.ARGB_8888, true);
        if (text != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(text.getTextColor());
            paint.setAlpha(Math.min(text.getTextAlpha(), 255));
            paint.setTextSize((float) (text.getTextSize() * outputImage.getWidth() / 360.0));
            paint.setShadowLayer(text.getShadowRadius(), text.getShadowDx(), text.getShadowDy(), text.getShadowColor());
            new Canvas(outputImage).drawText(text.getText(),
                    (float) (text.getPositionX() * outputImage.getWidth()),
                    (float) (text.getPositionY() * outputImage.getHeight()), paint);
        }
    }

    public void setToImageView(ImageView target) {
        target.setImageBitmap(outputImage);
    }
}
