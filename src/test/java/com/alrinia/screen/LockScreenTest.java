package com.alrinia.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alrinia.screen.activity.SliderRelativeLayout;
import com.alrinia.screen.adapter.CycleViewPager;
import com.alrinia.screen.service.LockService;
import com.alrinia.screenMode.app.R;
import com.magic.sdk.AdActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefKeys;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    Context context;

    @Before
    public void setUp() throws Exception {
        String server = Host.setUp();
        context = RuntimeEnvironment.getApplication();
        // Three pages, each with its text and an image from the stub server, and a wall limit of
        // three unlocks.
        String[] texts = { "一", "二", "三" };
        for (int i = 0; i < 3; i++) {
            Host.preferences().edit().putString(i + PrefKeys.KEY_PAGE_TEXT, texts[i])
                    .putString(i + PrefKeys.KEY_PAGE_IMAGE, server + "/files/theme1-" + "abc".charAt(i) + ".png").commit();
        }
        Host.preferences().edit().putInt(PrefKeys.KEY_PAGE_COUNT, 3).putInt(PrefKeys.KEY_WALL, 3).commit();
        // The service must exist before screenOff's broadcast, which it answers with the lock
        // view.
        Robolectric.buildService(LockService.class).create();
    }

    /** No lock view stays on the window, where its pager would still write the next test's text. */
    @After
    public void tearDown() {
        LockService.unlock();
    }

    View screenOff() {
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is handled on the main looper; idle runs it so contentText is set.
        shadowOf(Looper.getMainLooper()).idle();
        return LockService.contentText.getRootView();
    }

    /** A finger's slide along the bar from its icon to x, released there. */
    static void slide(View lock, float x) {
        // 30 is the x where the bar's icon is pressed; a press elsewhere moves nothing.
        slide(lock, 30, x);
    }

    /** A finger pressed on the bar at from, slid to x and released there, as the lock view hands it on. */
    static void slide(View lock, float from, float x) {
        // 40 below the bar's top, so the touch lands inside the bar.
        float y = lock.findViewById(R.id.slider_layout).getTop() + 40;
        long time = SystemClock.uptimeMillis();
        lock.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the release posted, such as removing the lock view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void screenOffShowsTheThemeAndASlideToTheEdgeUnlocksOrShowsTheWall() {
        View lock = screenOff();
        CycleViewPager pager = (CycleViewPager) lock.findViewById(R.id.lock_pager);
        assertTrue(lock.isAttachedToWindow());
        // Three pages plus a pad at each end, 3 + 2 = 5; item 1 is the first real page.
        assertEquals(5, CycleViewPager.getWrappedAdapter(pager).getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("一", LockService.contentText.getText().toString());

        // width - 10 is just short of the right edge.
        slide(lock, lock.getWidth() - 10);
        assertFalse(lock.isAttachedToWindow());
        // One unlock counted, still below the limit of 3, so no wall opens.
        assertEquals(1, Host.preferences().getInt(PrefKeys.lockCountKey, 0));
        assertTrue(Host.preferences().getBoolean(PrefKeys.unlockedKey, false));
        assertEquals(1, PrefKeys.lockState);
        assertNull(nextStarted());

        // Past the server's three unlocks the slide opens the ad wall.
        Host.preferences().edit().putInt(PrefKeys.lockCountKey, 3).commit();
        lock = screenOff();
        // x 10 is the left edge; a release there also ends the lock.
        slide(lock, 10);
        assertFalse(lock.isAttachedToWindow());
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theWallWaitsForTheLimitAndSkipsFreeMiuiAndOfflineUsers() {
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        String[] cases = { "within", "free", "miui", "offline", "wall" };
        for (String name : cases) {
            // 2 is below the limit of 3; every other case starts at the limit.
            Host.preferences().edit().putInt(PrefKeys.lockCountKey, "within".equals(name) ? 2 : 3)
                    .putBoolean(PrefKeys.KEY_FREE, "free".equals(name))
                    .putBoolean(PrefKeys.miuiKey, "miui".equals(name)).commit();
            // A null active network is how the offline case is set up.
            shadowOf(network).setActiveNetworkInfo("offline".equals(name) ? null : online);
            View lock = screenOff();
            slide(lock, lock.getWidth() - 10);
            assertFalse(name, lock.isAttachedToWindow());
            // Taking the intent also empties the queue, so each case starts clean.
            Intent started = nextStarted();
            // Only the wall case starts an activity; the case name labels any failure.
            assertEquals(name, "wall".equals(name), started != null);
        }
    }

    @Test
    public void aReleaseAwayFromTheEdgesKeepsTheLockAndResetsTheSlider() throws Exception {
        View lock = screenOff();
        SliderRelativeLayout bar = (SliderRelativeLayout) lock.findViewById(R.id.slider_layout);
        slide(lock, lock.getWidth() / 2);
        assertTrue(lock.isAttachedToWindow());
        assertEquals(0, Host.preferences().getInt(PrefKeys.lockCountKey, 0));
        // The slider moves back over several frames, so its reset is awaited.
        Host.await(() -> bar.sliderX == 2000);

        // A press beside the icon moves nothing, even where it is let go at the edge.
        slide(lock, lock.getWidth() - 10, lock.getWidth() - 10);
        assertTrue(lock.isAttachedToWindow());
        assertEquals(0, Host.preferences().getInt(PrefKeys.lockCountKey, 0));
    }

    @Test
    public void theCycleMapsPadsToTheEndPagesAndSwipesJumpBack() throws Exception {
        List<Integer> asked = new ArrayList<>();
        CycleViewPager cycle = new CycleViewPager(context);
        // The adapter only records which real position each wrapped position asks for.
        cycle.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                asked.add(position);
                return position;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return false;
            }
        });
        // Setting the adapter may already ask for pages; those calls are dropped.
        asked.clear();
        for (int position = 0; position < 5; position++) {
            CycleViewPager.getWrappedAdapter(cycle).instantiateItem(cycle, position);
        }
        // Wrapped 0 pads with the last page (2), 4 with the first (0), and 1 to 3 map to 0 to 2.
        assertEquals(List.of(2, 0, 1, 2, 0), asked);

        // A swipe past the last page lands on the first, and back past the first on the last.
        View lock = screenOff();
        CycleViewPager pager = (CycleViewPager) lock.findViewById(R.id.lock_pager);
        // Item 3 is the last real page.
        pager.setCurrentItem(3, false);
        swipe(pager, -1);
        Host.await(() -> {
            // No frames are drawn, so computeScroll is called to step the scroll.
            pager.computeScroll();
            return pager.getCurrentItem() == 1;
        });
        // The jump back to item 1 brings the first page's text.
        assertEquals("一", LockService.contentText.getText().toString());
        swipe(pager, 1);
        Host.await(() -> {
            pager.computeScroll();
            return pager.getCurrentItem() == 3;
        });
        assertEquals("三", LockService.contentText.getText().toString());
    }

    static void swipe(CycleViewPager pager, int direction) {
        pager.beginFakeDrag();
        // A drag of 0.7 of the width is far enough to settle on the neighbouring page.
        pager.fakeDragBy(direction * pager.getWidth() * 0.7f);
        pager.endFakeDrag();
    }
}
