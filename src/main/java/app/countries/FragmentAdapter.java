package app.countries;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the entries of the fragments list. The titles list is kept beside it.
 */
public class FragmentAdapter extends d.l.a.q {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentAdapter(d.l.a.i fm) {
        super(fm);
    }

    // Number of pages
    @Override
    public int c() {
        // An empty fragments list gives zero pages. The titles list is not counted here.
        return fragments.size();
    }
}
