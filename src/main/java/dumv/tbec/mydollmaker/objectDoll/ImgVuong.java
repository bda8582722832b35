/*
 * An ImageView that always lays out as a square, with both sides equal to the width it measures
 * under its parent's constraints.
 */
package dumv.tbec.mydollmaker.objectDoll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImgVuong extends ImageView{

    public ImgVuong(Context context) {
        super(context);
    }

    public ImgVuong(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImgVuong(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measurement runs first so the width follows the layout spec, then the height
        // is set to match, e.g. 200x50 becomes 200x200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
