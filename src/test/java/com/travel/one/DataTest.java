/*
 * Checks the travel-entry data. When the main screen first starts, the table is expected to fill
 * with twelve entries, four under each of three kinds. A second start must add none. Then six
 * entries are inserted through the DAO directly to check filtering by kind, the hot list, the row
 * limit, the random order of queryAll, and setting and clearing the collection flag.
 */
package com.travel.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.travel.one.dao.TravelNewDao;
import com.travel.one.model.TravelEntity;
import com.travel.one.ui.mime.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataTest extends AppTestBase {

    @Test
    public void theFirstStartSeedsTheThreeAssetsOnce() throws Exception {
        startMain();
        List<TravelEntity> all = dao().queryAll(100);
        assertEquals(12, all.size());
        assertEquals(4, dao().queryKind("川藏旅游攻略").size());
        assertEquals(4, dao().queryKind("旅游攻略").size());
        assertEquals(4, dao().queryKind("旅游攻略在路上").size());
        assertTrue(all.get(0).getTitle().length() > 0 && all.get(0).getContent().length() > 0);

        // A second MainActivity runs the start-up again. The count must still be twelve, so
        // seeding has to leave existing data alone.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for its four tab fragments gives the second start time to finish before the
        // count is taken.
        waitFor(() -> again.getSupportFragmentManager().getFragments().size() == 4);
        assertEquals(12, dao().queryCount());
    }

    @Test
    public void daoRules() {
        TravelNewDao dao = dao();
        List<TravelEntity> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            TravelEntity entity = new TravelEntity();
            entity.setTitle("title " + i);
            entity.setKind(i % 2 == 0 ? "a" : "b");
            list.add(entity);
        }
        dao.insert(list);

        assertEquals(3, dao.queryKind("a").size());
        List<TravelEntity> hot = dao.queryHotClass();
        // With kinds alternating a, b, a, b, a, b, the hot list must hold exactly the two earliest
        // inserts, title 0 then title 1.
        assertEquals(2, hot.size());
        assertEquals("title 0", hot.get(0).getTitle());
        assertEquals("title 1", hot.get(1).getTitle());
        assertEquals(4, dao.queryAll(4).size());
        Set<String> firsts = new HashSet<>();
        // This draws one row thirty times from six rows. A fixed order would give the same title
        // every time, so two or more distinct titles show the order varies.
        for (int i = 0; i < 30; i++) firsts.add(dao.queryAll(1).get(0).getTitle());
        assertTrue("queryAll picks in random order", firsts.size() > 1);

        // The first row of kind b is title 1, 3 or 5. Only its id matters for the flag round trip.
        int id = dao.queryKind("b").get(0).getId();
        dao.setCollection(id, 1);
        assertEquals(id, dao.queryCollection().get(0).getId());
        assertEquals(1, dao.queryCollection().size());
        dao.setCollection(id, 0);
        assertEquals(0, dao.queryCollection().size());
    }
}
