/*
 * Checks AppState.withoutIndex on a three-item array. Index 1 drops "b". Index 5, past the end,
 * and index -1, before the start, leave all three items in place.
 */
package com.jalretor.india;

import static org.junit.Assert.assertEquals;

import com.jalretor.india.state.AppState;

import org.json.JSONArray;
import org.junit.Test;

public class AppStateTest extends AppTest {

    @Test
    public void withoutIndexDropsOnlyAnIndexInRange() throws Exception {
        JSONArray abc = new JSONArray("[\"a\",\"b\",\"c\"]");
        assertEquals("[\"a\",\"c\"]", AppState.INSTANCE.withoutIndex(abc, 1).toString());
        assertEquals("[\"a\",\"b\",\"c\"]", AppState.INSTANCE.withoutIndex(abc, 5).toString());
        assertEquals("[\"a\",\"b\",\"c\"]", AppState.INSTANCE.withoutIndex(abc, -1).toString());
    }
}
