// Stand-in for the design library's BottomSheetBehavior: only keeps the requested peek height.
package android.support.design.widget;

import android.view.View;

public class BottomSheetBehavior {
    private int peekHeight;

    /**
     * Gives a new behavior for any view; the library throws unless the view's layout params hold
     * one.
     */
    public static BottomSheetBehavior from(View view) { return new BottomSheetBehavior(); }

    public void setPeekHeight(int peekHeight) { this.peekHeight = peekHeight; }
}
