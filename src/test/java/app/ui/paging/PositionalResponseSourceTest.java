/*
 * Checks GoodsDataSource's paging: its nextPosition rule, and a real load of seven books in pages
 * of four.
 */
package app.ui.paging;

import static org.junit.Assert.assertEquals;

import androidx.paging.PagedList;

import com.mivotor.lkjy.TestSupport;
import com.mivotor.lkjy.entities.Goods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.catalog.GoodsDataSource;

/** The paging rules every list rests on. */
@RunWith(RobolectricTestRunner.class)
public class PositionalResponseSourceTest {

    @Test
    public void nextPositionIsTheCountForAFullPageAndTheEndOfAShortOne() {
        GoodsDataSource source = new GoodsDataSource(RuntimeEnvironment.getApplication(), null, 20,
                null, null, null, null, null, null);
        // (items loaded, start position, server's count)
        assertEquals(45, source.nextPosition(20, 0, 45));
        assertEquals(7, source.nextPosition(7, 0, 45));
        assertEquals(0, source.nextPosition(0, 0, 0));
    }

    @Test
    public void pagesOfFourWalkSevenBooksInOrder() {
        // the recommend row's seven books (library section 100), catType 2, four to a page
        GoodsDataSource source = new GoodsDataSource(RuntimeEnvironment.getApplication(), null, 4,
                null, null, null, 100L, null, 2);
        PagedList<Goods> list = source.getPagedList();
        // The size reaches 7 from the count before every item has loaded, so the first page is
        // awaited. loadAround(6) then pulls the second page with the last three books.
        TestSupport.idleUntil(() -> list.size() == 7 && list.get(0) != null);
        list.loadAround(6);
        TestSupport.idleUntil(() -> list.get(6) != null);
        List<Long> ids = new ArrayList<>();
        for (Goods goods : list) {
            ids.add(goods.getGoodsId());
        }
        assertEquals(List.of(21L, 22L, 23L, 24L, 25L, 26L, 27L), ids);
    }
}
