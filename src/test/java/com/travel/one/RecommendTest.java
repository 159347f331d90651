/*
 * Checks the recommend tab: a featured card with a title and three more entries, which are still
 * three after a refresh. The card opens the content screen with the same entry, whose text shows
 * in full.
 */
package com.travel.one;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.travel.one.model.TravelEntity;
import com.travel.one.ui.mime.content.ContentShowActivity;
import com.travel.one.ui.mime.main.MainActivity;

import org.junit.Test;

public class RecommendTest extends AppTestBase {

    @Test
    public void theTabShowsAFeaturedEntryAndThreeMoreThatOpen() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.rb_two).performClick();
        View two = tab(main, 1);
        TextView title = two.findViewById(R.id.tv_title);
        waitFor(() -> title.length() > 0 && count(two, R.id.ry) == 3);

        // A refresh must again give exactly three entries.
        two.findViewById(R.id.iv_update).performClick();
        waitFor(() -> count(two, R.id.ry) == 3);
        two.findViewById(R.id.cl_layout).performClick();
        ContentShowActivity content = next(main, ContentShowActivity.class);
        TravelEntity entity = (TravelEntity) content.getIntent().getSerializableExtra("data");
        // The card's title and the data extra's title must match, so the card opens the entry it
        // shows.
        assertEquals(title.getText().toString(), entity.getTitle());
        assertEquals(entity.getContent(), ((TextView) content.findViewById(R.id.tv_con)).getText().toString());
    }
}
