/*
 * Tests how a root ad loader turns a position config into a chain of nodes linked through getNext.
 * applyPositionConfig groups the items by priority into nodes of the root's own class and leaves
 * the root with no loaders of its own. setUp initialises CoreContext with bid tracking on, which
 * the bidding case checks through the BidTracker listener. A separate test checks that the cache
 * loader's attachLoader filters on each item's cache support.
 */
package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.CoreContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Observer;

/**
 * BaseAdLoader.loadAdConfigs builds one loader node per priority (bidding or waterfall
 * as bidMode says) and carries the observers over; CacheAdLoader refuses loaders without cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoaderChainTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        CoreContext.init(app, "1", false);
        CoreContext.setBidTrackingEnabled(true);
    }

    private LoadRequest request(int mode) {
        // The mode is the third argument. The tests use 1, and the second test shows that mode 2
        // builds no chain.
        return new LoadRequest(app, "placement", mode, new LoadStrategy(1));
    }

    /**
     * Every item supports cache by default; the cache test turns that off for one item.
     */
    private static PositionConfigBean.PositionConfigItem item(String adId, int priority, boolean bidding) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdSource("source");
        item.setAdId(adId);
        item.setPriorityS(priority);
        item.setBidding(bidding);
        item.setSupportCache(true);
        return item;
    }

    private static PositionConfigBean config(PositionConfigBean.PositionConfigItem... items) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(Arrays.asList(items)));
        return config;
    }

    /**
     * Collects the ad ids of a node's loaders in order, so the asserts also check the order within
     * a priority.
     */
    private static List<String> ids(AbstractAdLoader node) {
        List<String> ids = new ArrayList<>();
        for (AdLoader loader : node.getLoaders()) {
            ids.add(loader.getConfigItem().getAdId());
        }
        return ids;
    }

    @Test
    public void onePriorityPerNodeOfTheRootsKindWithObserversCarriedOver() {
        for (boolean bidding : new boolean[]{false, true}) {
            // Priority 1 holds a, an item with an empty id, and b. The empty-id item is left out,
            // so the first node lists only a and b, while c alone makes up priority 2.
            PositionConfigBean config = config(item("a", 1, false), item("", 1, false),
                    item("b", 1, false), item("c", 2, bidding));
            // The root's class and c's bidding flag change together between the two passes, and
            // each node must match the root's class.
            BaseAdLoader root = bidding ? new BiddingLoader(request(1), config) : new WaterfallLoader(request(1), config);
            Observer observer = (o, arg) -> { };
            root.addObserver(observer);

            root.applyPositionConfig(config);

            AbstractAdLoader first = root.getNext();
            AbstractAdLoader second = first.getNext();
            assertTrue(root.getLoaders().isEmpty());
            assertEquals(Arrays.asList("a", "b"), ids(first));
            assertEquals(Collections.singletonList("c"), ids(second));
            assertNull(second.getNext());
            assertEquals(1, first.getPriority());
            assertEquals(2, second.getPriority());
            for (AbstractAdLoader node : Arrays.asList(first, second)) {
                assertSame(bidding ? BiddingLoader.class : WaterfallLoader.class, node.getClass());
                // Each node's load timer holds exactly the one observer added to the root.
                assertEquals(Collections.singletonList(observer), node.loadTimer.getObservers());
            }
            // the bidding source is followed by the bid tracker and announced by a toast
            AdLoader c = second.getLoaders().get(0);
            assertEquals(bidding, c.getLoadListener() instanceof BidTracker);
            assertEquals(bidding, ShadowToast.getLatestToast() != null);
        }
    }

    @Test
    public void noItemsOrAnotherModeBuildsNothing() {
        PositionConfigBean empty = config();
        BaseAdLoader root = new WaterfallLoader(request(1), empty);
        // An empty config builds no node.
        root.applyPositionConfig(empty);
        assertNull(root.getNext());

        PositionConfigBean config = config(item("a", 1, false));
        // With mode 2, even a valid item builds nothing, and the root keeps no loaders itself.
        root = new WaterfallLoader(request(2), config);
        root.applyPositionConfig(config);
        assertNull(root.getNext());
        assertTrue(root.getLoaders().isEmpty());
    }

    @Test
    public void cacheLoaderRefusesLoadersWithoutCache() {
        CacheAdLoader cache = new CacheAdLoader(request(1));
        PositionConfigBean.PositionConfigItem noCache = item("x", 1, false);
        noCache.setSupportCache(false);
        AdLoader refused = new AdLoader(noCache);
        AdLoader kept = new AdLoader(item("y", 1, false));

        // attachLoader drops the loader whose item has cache support turned off, so only the
        // second loader remains.
        cache.attachLoader(refused);
        cache.attachLoader(kept);

        assertEquals(Collections.singletonList(kept), cache.getLoaders());
    }
}
