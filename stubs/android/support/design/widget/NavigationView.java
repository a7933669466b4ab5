// Stand-in for the design library's NavigationView: a plain FrameLayout holding the layout's rows.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public NavigationView(Context context) { super(context); }

    public NavigationView(Context context, AttributeSet attrs) { super(context, attrs); }
}
