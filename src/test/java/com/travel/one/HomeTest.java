/*
 * Drives the home tab and the screens it opens: the category row, the grid of seeded entries, hot
 * tags, the collect star and search. The star helper reads which image resource the star shows, so
 * a test can tell aa_sc (not collected) from aa_sc_select (collected). Collecting on a content
 * screen is checked against the DAO and then against the collection list reached from the fourth
 * tab. Each screen is reached by clicking and then taking the activity started from the one
 * before.
 */
package com.travel.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.travel.one.model.TravelEntity;
import com.travel.one.ui.mime.classdetail.ClassDetailActivity;
import com.travel.one.ui.mime.collect.CollectActivity;
import com.travel.one.ui.mime.content.ContentShowActivity;
import com.travel.one.ui.mime.main.MainActivity;
import com.travel.one.ui.mime.search.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class HomeTest extends AppTestBase {

    /**
     * Reads the resource id the star's drawable was created from. The image must therefore be set
     * from a resource id, not from a bitmap.
     */
    private static int star(View root) {
        return shadowOf(((ImageView) root.findViewById(R.id.iv_sc)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeShowsACategoryRowAndTheGrid() throws Exception {
        MainActivity main = startMain();
        View home = tab(main, 0);
        // Three category rows and twelve grid items match the three seeded kinds and twelve seeded
        // entries.
        waitFor(() -> count(home, R.id.ry1) == 3 && count(home, R.id.ry2) == 12);
    }

    @Test
    public void aCategoryListsItsEntriesAndOpensOne() throws Exception {
        MainActivity main = startMain();
        View home = tab(main, 0);
        waitFor(() -> count(home, R.id.ry1) == 3);
        // Position 1 is the second category. Its title must read 旅游攻略, and it must list that
        // kind's four entries.
        clickItem(home, R.id.ry1, 1);
        ClassDetailActivity detail = next(main, ClassDetailActivity.class);
        View root = detail.findViewById(android.R.id.content);
        assertEquals("旅游攻略", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> count(root, R.id.ry) == 4);
        // Before anything is collected, the tapped row's star is expected to show the plain image.
        View row = clickItem(root, R.id.ry, 0);
        assertEquals(R.mipmap.aa_sc, star(row));
        // The tapped entry travels in the data extra as a Serializable TravelEntity, and it keeps
        // its kind.
        TravelEntity entity = (TravelEntity) shadowOf(detail).getNextStartedActivity().getSerializableExtra("data");
        assertEquals("旅游攻略", entity.getKind());
    }

    @Test
    public void aHotTagOpensTheCategoryOfItsText() throws Exception {
        MainActivity main = startMain();
        ArrayList<View> tags = new ArrayList<>();
        waitFor(() -> {
            // The lookup sits inside the wait, so it repeats until a view with the tag's text
            // exists.
            tab(main, 0).findViewsWithText(tags, "旅游攻略在路上", View.FIND_VIEWS_WITH_TEXT);
            return !tags.isEmpty();
        });
        tags.get(0).performClick();
        ClassDetailActivity detail = next(main, ClassDetailActivity.class);
        // The tag opens the same category screen as a row, listing the four entries whose kind
        // equals the tag's text.
        waitFor(() -> count(detail.findViewById(android.R.id.content), R.id.ry) == 4);
    }

    @Test
    public void theStarCollectsTheEntryAndTheCollectionShowsIt() throws Exception {
        MainActivity main = startMain();
        View grid = tab(main, 0);
        waitFor(() -> count(grid, R.id.ry2) == 12);
        clickItem(grid, R.id.ry2, 0);
        ContentShowActivity content = next(main, ContentShowActivity.class);
        View root = content.findViewById(android.R.id.content);
        assertEquals(R.mipmap.aa_sc, star(root));
        // One tap on the star must both switch its image and store the flag, so the collection
        // then holds one entry.
        root.findViewById(R.id.iv_sc).performClick();
        waitFor(() -> star(root) == R.mipmap.aa_sc_select);
        assertEquals(1, dao().queryCollection().size());

        // Index 3 is the Mine tab. Its collect icon opens the collection list.
        tab(main, 3).findViewById(R.id.iv_wd_sc).performClick();
        CollectActivity collect = next(main, CollectActivity.class);
        View list = collect.findViewById(android.R.id.content);
        waitFor(() -> count(list, R.id.ry) == 1);
        // The collected entry keeps its selected star in the list, and tapping it opens the
        // content screen again.
        assertEquals(R.mipmap.aa_sc_select, star(clickItem(list, R.id.ry, 0)));
        assertEquals(ContentShowActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsEntriesByAWordAndRefusesAnEmptyOne() throws Exception {
        MainActivity main = startMain();
        tab(main, 0).findViewById(R.id.layout_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        View root = search.findViewById(android.R.id.content);
        // Searching with an empty field must only show the toast.
        root.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) root.findViewById(R.id.et_search)).setText("川藏");
        root.findViewById(R.id.tv_search).performClick();
        // Two of the twelve seeded entries are expected to match 川藏, and the first hit's title
        // must contain it.
        waitFor(() -> count(root, R.id.ry) == 2);
        clickItem(root, R.id.ry, 0);
        TravelEntity entity = (TravelEntity) shadowOf(search).getNextStartedActivity().getSerializableExtra("data");
        assertTrue(entity.getTitle().contains("川藏"));
    }
}
