// Stand-in for OutlineTextView (com.iambedant.text), which no registry here serves: a plain
// TextView, drawn without the outline.
package com.iambedant.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class OutlineTextView extends TextView {
    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
