/*
 * An ImageView that always lays out as a square, with both sides equal to the width it measures
 * under its parent's constraints.
 */
package dumv.tbec.mydollmaker.objectDoll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnhBoVuong extends ImageView{

    public AnhBoVuong(Context context) {
        super(context);
    }

    public AnhBoVuong(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnhBoVuong(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measurement runs first so the width follows the layout spec; its height is
        // then replaced, e.g. 300px wide gives 300x300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
