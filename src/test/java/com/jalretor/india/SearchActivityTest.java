/*
 * Checks SearchActivity's filtering. With AppState.playing false it searches the channels of every
 * category, three here. With playing true it searches only AppState.history. Matching ignores
 * case, the cross button clears the query and hides itself, and a tapped result opens LiveActivity
 * on it.
 */
package com.jalretor.india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalretor.india.state.AppState;
import com.pocket.tv.R;

import org.junit.Test;

public class SearchActivityTest extends AppTest {

    private static int results(SearchActivity search) {
        return ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * Setting the text runs the field's watcher at once, so the asserts after it see the filtered
     * count.
     */
    private static void type(SearchActivity search, String query) {
        ((EditText) search.findViewById(R.id.search)).setText(query);
    }

    @Test
    public void searchesAllCategoriesIgnoringCaseAndOpensAResult() throws Exception {
        SearchActivity search = start(SearchActivity.class);
        assertEquals(3, results(search));
        type(search, "aLpHa");
        assertEquals(1, results(search));
        assertNotNull(text(search.findViewById(R.id.recyclerView), "Alpha News"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.cross).getVisibility());

        click(search, R.id.cross);
        assertEquals("", ((EditText) search.findViewById(R.id.search)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.cross).getVisibility());
        assertEquals(3, results(search));

        type(search, "gamma");
        tap(search.findViewById(R.id.recyclerView), "Gamma Beats");
        assertEquals(LiveActivity.class.getName(), next(search).getComponent().getClassName());
        // History now starts with a Music channel and index 0 points at it, which is what
        // LiveActivity plays.
        assertEquals("Music", AppState.INSTANCE.getHistory().getJSONObject(0).getString("cat_name"));
        assertEquals(0, AppState.INSTANCE.getSelectedIndex());
    }

    @Test
    public void searchesOnlyTheCurrentListFromShowAll() throws Exception {
        AppState.INSTANCE.setHistory(channels().getJSONObject(0).getJSONArray("cat_list"));
        // Playing true, as ShowAll leaves it, limits the search to the two News channels, so
        // "gamma" finds nothing and clearing the query brings back 2.
        AppState.INSTANCE.setPlaying(true);
        SearchActivity search = start(SearchActivity.class);
        assertEquals(2, results(search));
        type(search, "TODAY");
        assertEquals(1, results(search));
        assertNotNull(text(search.findViewById(R.id.recyclerView), "Beta Today"));
        type(search, "gamma");
        assertEquals(0, results(search));
        click(search, R.id.cross);
        assertEquals(2, results(search));
    }

    @Test
    public void adsShowUnlessRemoved() {
        assertAdsShowUnlessRemoved(SearchActivity.class, null);
    }
}
