/*
 * Checks that the menu lists six items, that each bound row shows its item's drawable resource,
 * and that tapping the first row starts GameActivity. Rows are created and bound by hand, so all
 * six positions are checked even if the RecyclerView lays out fewer.
 */
package com.evnoto.king.shark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.core.base.data.list.ItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsSixRowsWithImagesAndATapOpensTheGame() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        assertEquals(6, menu.adapter.getItemCount());
        for (int i = 0; i < 6; i++) {
            ItemAdapter.ViewHolder row = menu.adapter.createViewHolder(menu.recyclerView, 0);
            menu.adapter.bindViewHolder(row, i);
            assertEquals(menu.items.get(i).image, shadowOf(row.image.getDrawable()).getCreatedFromResId());
        }
        menu.recyclerView.getChildAt(0).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
