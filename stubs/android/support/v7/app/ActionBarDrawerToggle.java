// Stand-in for the support library's ActionBarDrawerToggle: drives the toolbar's navigation button.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes, closeRes;
    private boolean indicator = true;
    private View.OnClickListener navListener;
    private int upRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
    }

    public void setDrawerIndicatorEnabled(boolean enabled) { indicator = enabled; }

    public void setToolbarNavigationClickListener(View.OnClickListener l) { navListener = l; }

    public void setHomeAsUpIndicator(int resId) { upRes = resId; }

    /**
     * The navigation click handler exists only once this runs; the library installs it in its
     * constructor.
     */
    public void syncState() {
        if (toolbar == null) return;
        boolean open = drawer.isDrawerOpen(GravityCompat.START);
        toolbar.setNavigationContentDescription(open ? closeRes : openRes);
        if (indicator) {
            // A fixed framework icon replaces the library's animated drawer arrow.
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
            toolbar.setNavigationOnClickListener(v -> {
                if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START);
                else drawer.openDrawer(GravityCompat.START);
            });
        } else {
            if (upRes != 0) toolbar.setNavigationIcon(upRes);
            toolbar.setNavigationOnClickListener(navListener);
        }
    }

    public void onDrawerSlide(View drawerView, float offset) {}

    public void onDrawerOpened(View drawerView) { syncState(); }

    public void onDrawerClosed(View drawerView) { syncState(); }

    public void onDrawerStateChanged(int state) {}
}
