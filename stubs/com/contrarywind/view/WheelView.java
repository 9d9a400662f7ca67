/* Stands in for com.contrarywind.view.WheelView of Android-PickerView (not served): a view that holds its wheel's adapter; it draws nothing. */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.contrarywind.adapter.WheelAdapter;

/**
 * Draws no items and takes no touch, unlike Android-PickerView's wheel.
 */
public class WheelView extends View {
    private WheelAdapter adapter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }
}
