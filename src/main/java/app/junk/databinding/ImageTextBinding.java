/*
 * Abstract data-binding holder for a layout with two images and two text views. Subclasses receive
 * the four views through the constructor and must implement setViewModel to accept a Record.
 */
package app.junk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.parcel.model.Record;

public abstract class ImageTextBinding extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public Record viewModel;
    
    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final TextView textTop;

    public final TextView textBottom;

    public ImageTextBinding(Object bindingComponent, View view, int localFieldCount
        , ImageView imageLeft
        , ImageView imageRight
        , TextView textTop
        , TextView textBottom
        ) {
        super(bindingComponent, view, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.textTop = textTop;
        this.textBottom = textBottom;
    }

    public abstract void setViewModel(Record record);
}
