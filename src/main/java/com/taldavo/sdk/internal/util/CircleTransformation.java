/*
 * Crops a bitmap to a centered square of its shorter side and paints that square as an
 * anti-aliased circle on a new transparent ARGB bitmap, as a Picasso transformation.
 */
package com.taldavo.sdk.internal.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {

    @Override
    public Bitmap transform(final Bitmap source) {
        final int shorterDim = Math.min(source.getWidth(), source.getHeight());
        final int sourceXOffset = (source.getWidth() - shorterDim) / 2;
        final int sourceYOffset = (source.getHeight() - shorterDim) / 2;

        Bitmap output = Bitmap.createBitmap(shorterDim, shorterDim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The shader is shifted so the middle of the source lands in the square: for a 200x100
        // source, shorterDim is 100 and sourceXOffset is 50, so columns 50 to 149 are drawn. A
        // square source needs no shift.
        if (sourceXOffset != 0 || sourceYOffset != 0) {
            final Matrix matrix = new Matrix();
            matrix.setTranslate(-sourceXOffset, -sourceYOffset);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        final float radius = shorterDim / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // Picasso expects a transformation that returns a new bitmap to recycle its input, so
        // source must not be used after this.
        source.recycle();

        return output;
    }

    @Override
    public String key() {
        return "circle";
    }
}
