package com.alrinia.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrinia.screen.activity.DetailActivity;
import com.alrinia.screen.activity.ImageGridActivity2;
import com.alrinia.screen.activity.ImageGridActivity3;
import com.alrinia.screen.activity.ImageGridActivity4;
import com.alrinia.screen.activity.ImageGridActivity5;
import com.alrinia.screen.activity.MainActivity;
import com.alrinia.screenMode.app.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppContextTask;
import unnamed.PrefKeys;

@RunWith(RobolectricTestRunner.class)
public class ThemeScreensTest {
    static final List<Class<? extends Activity>> GRIDS = Arrays.asList(
            ImageGridActivity2.class, ImageGridActivity3.class, ImageGridActivity4.class, ImageGridActivity5.class);
    String server;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        // The fetch runs in the background, so the test waits for all four themes.
        new AppContextTask(RuntimeEnvironment.getApplication()).execute("");
        Host.await(() -> Host.preferences().getInt(PrefKeys.KEY_ITEM_COUNT, 0) == 4);
    }

    static GridView grid(Activity activity) {
        return (GridView) activity.findViewById(R.id.GridView);
    }

    static View cell(Activity activity, int position) {
        // A new cell built by the adapter, so it reflects the current preferences without layout.
        return grid(activity).getAdapter().getView(position, null, grid(activity));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mainScreenListsThemesTogglesTheDrawerAndOpensADetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = grid(main);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("晨曦", ((TextView) cell(main, 0).findViewById(R.id.image_item_text)).getText().toString());

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.fragment_menu).performClick();
        // The drawer slides on each frame; no frames are drawn here, so each step scrolls it.
        Host.await(() -> {
            drawer.computeScroll();
            return MainActivity.drawerOpen;
        });
        assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.left_drawer)));
        main.findViewById(R.id.fragment_menu).performClick();
        Host.await(() -> {
            drawer.computeScroll();
            return !MainActivity.drawerOpen;
        });
        assertFalse(drawer.isDrawerVisible(main.findViewById(R.id.left_drawer)));

        // Position 1 holds the theme with id 2.
        grid.performItemClick(cell(main, 1), 1, 1);
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("position", -1));

        // Rebuilt from its saved state, the screen gets its grid back from the fragment manager.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        grid(restored).performItemClick(cell(restored, 2), 2, 2);
        assertEquals("3", nextStarted().getStringExtra("id"));
    }

    @Test
    public void eachOtherGridListsThemesShowsItsPopupAndOpensADetail() throws Exception {
        for (Class<? extends Activity> type : GRIDS) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            assertEquals(4, grid(activity).getAdapter().getCount());
            assertEquals("森林", ((TextView) cell(activity, 2).findViewById(R.id.image_item_text)).getText().toString());
            activity.findViewById(R.id.fragment_menu).performClick();
            // On these grids the menu button opens a popup rather than a drawer.
            assertTrue(type.getSimpleName(), shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            grid(activity).performItemClick(cell(activity, 3), 3, 3);
            Intent detail = nextStarted();
            assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("4", detail.getStringExtra("id"));
        }
    }

    @Test
    public void theWifiSettingFlipsAndEveryScreenShowsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_check_layout).performClick();
        assertEquals("仅WIFI下载图片已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.preferences().getBoolean(PrefKeys.WIFI_ONLY, false));
        for (Class<? extends Activity> type : GRIDS) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // Each grid type has its own static getter taking the activity, so it is called by
            // reflection.
            CheckBox check = (CheckBox) type.getMethod("getSelectModeBox", type).invoke(null, activity);
            assertTrue(type.getSimpleName(), check.isChecked());
        }

        ImageGridActivity4 grid4 = Robolectric.buildActivity(ImageGridActivity4.class).setup().get();
        // Clicking the popup's content flips the setting back off.
        ImageGridActivity4.getPopupWindow(grid4).getContentView().performClick();
        assertEquals("仅WIFI下载图片已关闭", ShadowToast.getTextOfLatestToast());
        // Read with a default of true, so false means false was stored, not that the key is
        // absent.
        assertFalse(Host.preferences().getBoolean(PrefKeys.selectModeKey, true));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(((CheckBox) main.findViewById(R.id.select_mode)).isChecked());
    }

    static DetailActivity openDetail(String id, int position) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("id", id).putExtra("position", position);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Waits until the pager has an adapter; await returns it once it is non-null.
        Host.await(() -> detail.pager.getAdapter());
        return detail;
    }

    static int checkMark(Activity activity, int position) {
        return cell(activity, position).findViewById(R.id.image_item_check).getVisibility();
    }

    @Test
    public void theDetailPagesTheThemeAndSavesItAsTheLockTheme() throws Exception {
        DetailActivity detail = openDetail("3", 2);
        assertEquals(3, detail.pager.getAdapter().getCount());
        // Materials are keyed by page index, then theme id: page 1 of theme 3.
        assertEquals(server + "/files/theme3-b.png", Host.preferences().getString("1" + PrefKeys.MATERIAL_IMAGE + "3", ""));
        detail.findViewById(R.id.activity_dtatil_btn).performClick();
        assertTrue(detail.isFinishing());
        // The uri stored for position 2, the one the intent names.
        assertEquals("theme/3", Host.preferences().getString(PrefKeys.KEY_SELECTED, ""));
        assertEquals(3, Host.preferences().getInt(PrefKeys.KEY_PAGE_COUNT, 0));
        assertEquals("主题3 第一页", Host.preferences().getString("0" + PrefKeys.KEY_PAGE_TEXT, ""));
        assertEquals(server + "/files/theme3-c.png", Host.preferences().getString("2" + PrefKeys.KEY_PAGE_IMAGE, ""));

        // Every grid marks the saved theme; grid 3 marks the others instead.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, checkMark(main, 2));
        assertEquals(View.GONE, checkMark(main, 0));
        for (Class<? extends Activity> type : GRIDS) {
            Activity grid = Robolectric.buildActivity(type).setup().get();
            // Grid 3 shows its mark on the themes that are not selected.
            boolean inverted = type == ImageGridActivity3.class;
            assertEquals(type.getSimpleName(), inverted ? View.GONE : View.VISIBLE, checkMark(grid, 2));
            assertEquals(type.getSimpleName(), inverted ? View.VISIBLE : View.GONE, checkMark(grid, 0));
        }
    }

    @Test
    public void aThemeWithoutMaterialsShowsOnePageAndSavesNoPages() throws Exception {
        // Saves theme 3 first, so the save below has a mark to move away from.
        openDetail("3", 2).findViewById(R.id.activity_dtatil_btn).performClick();
        DetailActivity detail = openDetail("99", 0);
        // Id 99 has no materials, yet the pager still shows one page.
        assertEquals(1, detail.pager.getAdapter().getCount());
        detail.findViewById(R.id.activity_dtatil_btn).performClick();
        // A default of -1 tells a stored 0 from no value.
        assertEquals(0, Host.preferences().getInt(PrefKeys.KEY_PAGE_COUNT, -1));
        // The mark moved from the old theme to this one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, checkMark(main, 0));
        assertEquals(View.GONE, checkMark(main, 2));
    }

    static void storeUpdate(String version, String server) {
        Host.preferences().edit().putString(PrefKeys.KEY_VERSION, version)
                .putString(PrefKeys.KEY_UPLOAD_URL, server + "/files/update.apk")
                .putString(PrefKeys.KEY_SOFT_NAME, "lockscreen").commit();
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Version 2 is newer than the app's own 1.
        storeUpdate("2", server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_update_layout).performClick();
        // Accepting the offer starts the download and its progress dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("正在更新", shadowOf(progress).getTitle());
        Intent install = Host.await(() -> nextStarted());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // 3000 bytes, the whole file as served.
        assertEquals(3000, new File(install.getData().getPath()).length());
        // Saved in a download directory under the name stored in KEY_SOFT_NAME.
        assertTrue(install.getData().getPath().endsWith("/download/lockscreen.apk"));
        // The bar reaches 100 once the whole file is written.
        assertEquals(100, ((android.widget.ProgressBar) progress.findViewById(R.id.update_progress)).getProgress());
    }

    @Test
    public void noNewerVersionSaysAlreadyLatest() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same version as the app's, then none stored.
        for (String version : new String[] { "1", "" }) {
            storeUpdate(version, server);
            main.findViewById(R.id.main_update_layout).performClick();
            assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
            // No dialog at all, not even the offer to update.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }
}
