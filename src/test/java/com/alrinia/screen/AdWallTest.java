package com.alrinia.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrinia.screenMode.app.R;
import com.magic.sdk.AdActivity;
import com.magic.sdk.AdDetailActivity;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;
import unnamed.AdManager;
import unnamed.FetchDetailTask;

@RunWith(RobolectricTestRunner.class)
public class AdWallTest {
    @Before
    public void setUp() throws Exception {
        Host.setUp();
        // Static state outlives a test; -1 is also what the first test expects after its download.
        AdManager.loadingIndex = -1;
        // The stub server fills this list from its own thread, so it is cleared under the list's
        // monitor.
        synchronized (StubServer.awards) {
            StubServer.awards.clear();
        }
    }

    /** The download's progress views stay with this test's wall. */
    @After
    public void tearDown() {
        AdManager.progressBar = null;
        AdManager.progressText = null;
    }

    static AdActivity openWall() throws Exception {
        AdActivity wall = Robolectric.buildActivity(AdActivity.class).setup().get();
        // The tests read the list only after the wall's state reads 0.
        Host.await(() -> AdActivity.getState(wall) == 0);
        return wall;
    }

    /** The list's own laid-out row, the one a finger touches and a download updates. */
    static View row(AdActivity wall, int position) {
        // getChildAt counts from the first visible row, so position equals index only while the
        // list is unscrolled.
        return wall.getListView().getChildAt(position);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theWallListsAdsAndARowDownloadsItsPackageAndReportsIt() throws Exception {
        AdActivity wall = openWall();
        assertEquals(2, wall.getListAdapter().getCount());
        View row = row(wall, 0);
        assertEquals("Sample Notes", text(row, R.id.textView1));
        assertEquals("A plain note-taking app.", text(row, R.id.textView2));
        assertEquals("1.50M", text(row, R.id.textView0));

        row.findViewById(R.id.button1).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.progressBar1).getVisibility());
        // The download runs off the main thread; await polls until an install intent has been
        // started.
        Intent install = Host.await(() -> nextStarted());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("notes.apk", apk.getName());
        assertEquals(5000, apk.length());
        // The index is reset before the main looper runs the hide, so the bar goes GONE only after
        // the idle below.
        assertEquals(-1, AdManager.loadingIndex);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row.findViewById(R.id.progressBar1).getVisibility());

        // The report reaches the server after the install starts, so it is awaited too.
        Host.await(() -> !StubServer.awards.isEmpty());
        JSONObject report = new JSONObject(StubServer.awards.get(0));
        assertEquals("2", report.getString("Status"));
        assertEquals("com.example.notes", report.getString("AdPackageName"));
    }

    @Test
    public void aTitleOpensTheDetailWithItsScreenshotsAndItsDownload() throws Exception {
        AdActivity wall = openWall();
        row(wall, 0).findViewById(R.id.textView1).performClick();
        Intent opened = Host.await(() -> nextStarted());
        AdDetailActivity detail = Robolectric.buildActivity(AdDetailActivity.class, opened).setup().get();
        assertEquals("Sample Notes", text(detail.getWindow().getDecorView(), R.id.ad_detail_title));
        assertEquals("Write notes, keep lists and find them again.", text(detail.getWindow().getDecorView(), R.id.ad_detail_text));
        assertEquals("1.50M", text(detail.getWindow().getDecorView(), R.id.ad_detail_size));

        Gallery gallery = (Gallery) detail.findViewById(R.id.ad_detail_gallery);
        assertEquals(2, gallery.getAdapter().getCount());
        View large = detail.findViewById(R.id.ad_detail_large);
        // Clicking a screenshot shows the large view; clicking the large view hides it again.
        gallery.performItemClick(gallery.getAdapter().getView(1, null, gallery), 1, 1);
        assertEquals(View.VISIBLE, large.getVisibility());
        large.performClick();
        assertEquals(View.GONE, large.getVisibility());

        detail.findViewById(R.id.ad_detail_download2).performClick();
        Intent install = Host.await(() -> nextStarted());
        assertEquals(5000, new File(install.getData().getPath()).length());
        Button download = (Button) detail.findViewById(R.id.ad_detail_download);
        // The flag clears only once the download ends, and both buttons then show the final
        // figure.
        Host.await(() -> "100.00%".equals(download.getText().toString()) && !detail.downloading);
        assertEquals("100.00%", text(detail.getWindow().getDecorView(), R.id.ad_detail_download2));
        detail.findViewById(R.id.ad_detail_close).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theRowShowsProgressFiguresAndAFailedDetailOpensNothing() throws Exception {
        AdActivity wall = openWall();
        // Views for the download's progress; tearDown clears them so no later test writes into
        // these.
        AdManager.progressBar = new ProgressBar(wall, null, android.R.attr.progressBarStyleHorizontal);
        AdManager.progressText = new TextView(wall);
        // 500 of 2000 bytes written.
        AdActivity.setTotalSize(wall, 2000);
        AdActivity.setDownloadedSize(wall, 500);
        wall.postState(6);
        // The state is posted, so the views change only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // 500 of 2000 is 25, shown with two decimals as "25.00%".
        assertEquals(25, AdManager.progressBar.getProgress());
        assertEquals("25.00%", AdManager.progressText.getText().toString());

        // Run on this thread; an unknown id starts no activity.
        new FetchDetailTask(wall, "missing").run();
        assertNull(nextStarted());
    }

    @Test
    public void theDetailStaysOpenWhileDownloading() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdDetailActivity.class)
                .putExtra("Coolword", "Sample").putExtra("PackageSize", "1000000");
        AdDetailActivity detail = Robolectric.buildActivity(AdDetailActivity.class, intent).setup().get();
        detail.downloading = true;
        // While downloading, close is ignored; once the flag clears the same click finishes the
        // screen.
        detail.findViewById(R.id.ad_detail_close).performClick();
        assertFalse(detail.isFinishing());
        detail.downloading = false;
        detail.findViewById(R.id.ad_detail_close).performClick();
        assertTrue(detail.isFinishing());
    }
}
