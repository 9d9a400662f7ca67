/*
 * A mutable holder of hosting options with plain getters and setters. Margins and padding are kept
 * as four-int arrays in left, top, right, bottom order. Every field starts at zero or false.
 */
package app.launch.intent;

/**
 * How a flow page is hosted: the options that a fragment factory's reset(...) sets on the page that
 * shows its fragment (where the fragment sits, its margins or padding, and the launch flags).
 */
public class ActivityLauncher {
    private int gravity;
    /**
     * The array is final and always has length 4. setMargins overwrites its slots in place, so the
     * array never changes identity.
     */
    private final int[] margins = new int[4];
    private final int[] padding = new int[4];
    private boolean singleTop;
    private boolean clearTop;
    private boolean addToBackStack;
    private int extraCount;

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
    }

    /**
     * Returns the live array, not a copy. Writing through it changes this launcher, and a caller
     * that keeps it sees later setMargins calls.
     */
    public int[] getMargins() {
        return margins;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /**
     * Like getMargins, this returns the internal array itself.
     */
    public int[] getPadding() {
        return padding;
    }

    public boolean getSingleTop() {
        return singleTop;
    }

    public void setSingleTop(boolean singleTop) {
        this.singleTop = singleTop;
    }

    public boolean getClearTop() {
        return clearTop;
    }

    public void setClearTop(boolean clearTop) {
        this.clearTop = clearTop;
    }

    public boolean getAddToBackStack() {
        return addToBackStack;
    }

    public void setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
    }

    public int getExtraCount() {
        return extraCount;
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }
}
