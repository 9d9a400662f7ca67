// Stand-in for the font-scale widget library's FontScaleButton, which is not served: a plain AppCompatButton.
package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FontScaleButton extends AppCompatButton {

    public FontScaleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
