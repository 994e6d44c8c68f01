// Stand-in for the image picker's count button on each thumbnail: a white ring until picked, then
// a filled circle with the pick's number or a drawable.
package com.sangcomz.fishbun.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class RadioWithTextButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleColor;
    private int textColor;
    private String text;
    private Drawable drawable;

    public RadioWithTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Back to the unpicked ring. */
    public void unselect() {
        text = null;
        drawable = null;
        invalidate();
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if (text == null && drawable == null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 8);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, radius * 15 / 16, paint);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        canvas.drawCircle(x, y, radius, paint);
        if (drawable != null) {
            int inset = (int) (radius / 3);
            drawable.setBounds(inset, inset, getWidth() - inset, getHeight() - inset);
            drawable.draw(canvas);
        } else {
            paint.setColor(textColor);
            paint.setTextSize(radius);
            canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
