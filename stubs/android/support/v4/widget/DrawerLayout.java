// Stand-in for the support library's DrawerLayout: a FrameLayout whose drawer child (matching
// layout_gravity) is GONE when closed and VISIBLE when open; no sliding animation.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) { super(context); }

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);
        void onDrawerOpened(View drawerView);
        void onDrawerClosed(View drawerView);
        void onDrawerStateChanged(int newState);
    }

    public void addDrawerListener(DrawerListener l) { listeners.add(l); }

    private int side(int gravity) { return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK; }

    private boolean isDrawer(View child) {
        int g = ((LayoutParams) child.getLayoutParams()).gravity;
        return g != LayoutParams.UNSPECIFIED_GRAVITY && (side(g) == Gravity.LEFT || side(g) == Gravity.RIGHT);
    }

    private View find(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (isDrawer(c) && side(((LayoutParams) c.getLayoutParams()).gravity) == side(gravity)) return c;
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) child.setVisibility(GONE);
    }

    public boolean isDrawerOpen(int gravity) {
        View d = find(gravity);
        return d != null && d.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) { set(gravity, true); }

    public void closeDrawer(int gravity) { set(gravity, false); }

    private void set(int gravity, boolean open) {
        View d = find(gravity);
        // A gravity with no drawer is ignored here, where the support library throws
        // IllegalArgumentException.
        if (d == null || isDrawerOpen(gravity) == open) return;
        d.setVisibility(open ? VISIBLE : GONE);
        if (open) d.bringToFront();
        // Only opened and closed callbacks fire, at once; the library also reports onDrawerSlide
        // and onDrawerStateChanged as the drawer moves.
        for (DrawerListener l : new ArrayList<>(listeners)) {
            if (open) l.onDrawerOpened(d); else l.onDrawerClosed(d);
        }
    }
}
