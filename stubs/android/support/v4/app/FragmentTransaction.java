// Stand-in for the support library's FragmentTransaction: commit adds, attaches and starts the fragments at once.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager fm;
    private final List<Fragment> pending = new ArrayList<>();

    FragmentTransaction(FragmentManager fm) { this.fm = fm; }

    public FragmentTransaction add(Fragment fragment, String tag) {
        fragment.tag = tag;
        pending.add(fragment);
        return this;
    }

    public int commitAllowingStateLoss() {
        for (Fragment f : pending) {
            f.parent = fm.parent;
            f.activity = fm.parent != null ? fm.parent.activity : fm.activity;
            fm.added.add(f);
            f.onAttach(f.activity);
            f.onStart();
        }
        pending.clear();
        // Always 0; the library returns a negative number without addToBackStack.
        return 0;
    }
}
