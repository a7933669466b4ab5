/*
 * Checks ShowAllActivity, which lists AppState.history in a grid titled with AppState.lastMessage.
 * The tests cover the column count by screen width, opening LiveActivity or search, and leaving by
 * the home item or back. They also cover the empty-history view and ads.
 */
package com.jalretor.india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretor.india.state.AppState;
import com.pocket.tv.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

public class ShowAllActivityTest extends AppTest {

    @Before
    public void showNews() throws Exception {
        JSONArray four = channels().getJSONObject(0).getJSONArray("cat_list");
        // History becomes Alpha, Beta, Gamma Beats and Alpha again. With three columns that is one
        // full row plus one card, while at sw600dp all four fit in one row.
        four.put(channels().getJSONObject(1).getJSONArray("cat_list").get(0)).put(four.get(0));
        AppState.INSTANCE.setHistory(four);
        AppState.INSTANCE.setLastMessage("News");
    }

    /** How many cards share the row of the card showing text. */
    private static int columns(ShowAllActivity all, String text) {
        View card = text(all.findViewById(R.id.recyclerView), text);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        return ((ViewGroup) card.getParent()).getChildCount();
    }

    @Test
    public void listsTheHistoryInAGridAndOpensLiveOnTap() {
        ShowAllActivity all = start(ShowAllActivity.class);
        assertEquals("News", ((TextView) all.findViewById(R.id.custom_toolbar_title)).getText().toString());
        assertEquals(3, columns(all, "Beta Today"));
        tap(all.findViewById(R.id.recyclerView), "Gamma Beats");
        assertEquals(LiveActivity.class.getName(), next(all).getComponent().getClassName());
        // Gamma Beats is the third card, so selectedIndex is 2.
        assertEquals(2, AppState.INSTANCE.getSelectedIndex());

        click(all, R.id.search);
        assertEquals(SearchActivity.class.getName(), next(all).getComponent().getClassName());
        // Opening search from here leaves playing true, unlike from home, so the search covers
        // only this list.
        assertTrue(AppState.INSTANCE.getPlaying());
        all.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(all.isFinishing());

        // A smallest width of 600dp raises the grid from three columns to four.
        RuntimeEnvironment.setQualifiers("sw600dp");
        assertEquals(4, columns(start(ShowAllActivity.class), "Beta Today"));
    }

    @Test
    public void emptyHistoryShowsOnlyNoFavourites() {
        // An empty history hides the search icon and the grid and shows only the no_fav view. Back
        // then finishes the screen.
        AppState.INSTANCE.setHistory(new JSONArray());
        ShowAllActivity all = start(ShowAllActivity.class);
        assertEquals(View.VISIBLE, all.findViewById(R.id.no_fav).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.search).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.recyclerView).getVisibility());
        all.onBackPressed();
        assertTrue(all.isFinishing());
    }

    @Test
    public void adsShowUnlessRemoved() {
        assertAdsShowUnlessRemoved(ShowAllActivity.class, null);
    }
}
