// Stand-in for the support library's Fragment: just the lifecycle hooks Glide's request manager fragment uses.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

public class Fragment {
    FragmentActivity activity;
    Fragment parent;
    String tag;
    private FragmentManager children;

    public final FragmentActivity getActivity() { return activity; }

    public final Fragment getParentFragment() { return parent; }

    public final FragmentManager getChildFragmentManager() {
        if (children == null) children = new FragmentManager(null, this);
        return children;
    }

    public void onAttach(Context context) { if (context instanceof Activity) onAttach((Activity) context); }

    public void onAttach(Activity activity) {}

    public void onDetach() {}

    /**
     * Unlike the support library, no hook here checks that an override called super.
     */
    public void onStart() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onLowMemory() {}
}
