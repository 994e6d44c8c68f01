/*
 * Image view whose constructors only forward to AppCompatImageView; measuring is changed so the
 * final size is width by width.
 */
package com.garrebex.infinity.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RatioImageView extends AppCompatImageView {

	public RatioImageView(Context context) {
        super(context);
}

public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
}

public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
}

// Keeps the view square: height follows the measured width.
@Override
protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call must come first, because getMeasuredWidth reads the width it sets. The
        // parent's height spec is then ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
}
}
