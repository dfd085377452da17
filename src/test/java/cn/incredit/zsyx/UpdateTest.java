/*
 * Checks the update flow under Robolectric. The main screen's version check must start
 * UpdateAppActivity, and a tap on its download button must fetch the package and start an
 * ACTION_VIEW install intent. The saved file must then equal the bytes of the apk read from disk.
 * The second test first writes a 100-byte partial file and a matching download record, so only the
 * rest of the package should be fetched. Each test starts from TestSupport.freshApp with package
 * installs allowed.
 */
package cn.incredit.zsyx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caldanor.comp_update.AppVersionBean;
import com.caldanor.comp_update.FileInfo;
import com.caldanor.comp_update.R;
import com.caldanor.comp_update.UpdateAppActivity;
import com.caldanor.comp_update.UpdateICityDbOperate;
import com.caldanor.icity.icityapp.modules.main.view.MainActivity;
import com.caldanor.user.mine.presenter.UserProfilePresenter;

import app.main.presenter.MainPresenter;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The version check's update screen downloads the package (resuming a partial one) and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Read once per test instance from the working directory as the package the app is expected to
     * download byte for byte; a failed read stops construction with an IllegalStateException.
     */
    private final byte[] served = readServed();

    private static byte[] readServed() {
        try {
            return Files.readAllBytes(new File("stubs/server/icity-2.1.0.apk").toPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        // Makes canRequestPackageInstalls on the package manager answer true, where Robolectric's
        // default is false.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
    }

    @After
    public void tearDown() {
        TestSupport.quiet();
    }

    /**
     * Drains every activity started so far on each poll and keeps the last one that matches. An
     * intent matches on its component class name, or on its action when it has no component, as
     * with an implicit ACTION_VIEW. Intents that don't match are consumed and lost. The
     * one-element array carries the result out of the lambda.
     */
    private static Intent next(String className) throws InterruptedException {
        Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (className.equals(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private UpdateAppActivity openUpdateScreen() throws InterruptedException {
        // setup() takes the main screen through resume, where its version check is expected to
        // start the update screen; the controller is not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent update = next(UpdateAppActivity.class.getName());
        return Robolectric.buildActivity(UpdateAppActivity.class, update).setup().get();
    }

    @Test
    public void downloadsTheNewVersionAndHandsItToTheInstaller() throws Exception {
        UpdateAppActivity screen = openUpdateScreen();
        AppVersionBean bean = screen.getIntent().getParcelableExtra("update_content");
        // The size in the passed version info must equal the package length; the resume test
        // copies it into its download record as the full size.
        assertEquals(served.length, bean.fileSize);
        // A size the server leaves unset is read with a HEAD request, in the main screen's check and the mine tab's.
        assertEquals(served.length, MainPresenter.fetchContentLength(bean.downloadUrl));
        assertEquals(served.length, UserProfilePresenter.getContentLength(bean.downloadUrl));
        // The download may finish after the click returns, which next() covers by polling until
        // the install intent appears.
        screen.findViewById(R.id.tv_discovery_new_version_download_at_once).performClick();

        Intent install = next(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The update screen closes itself once it has started the installer.
        assertTrue(screen.isFinishing());
        assertEquals("icity-2.1.0.apk", new File(bean.getApkSavePath()).getName());
        assertArrayEquals(served, Files.readAllBytes(new File(bean.getApkSavePath()).toPath()));
    }

    @Test
    public void resumesWhereASavedDownloadStopped() throws Exception {
        UpdateAppActivity screen = openUpdateScreen();
        AppVersionBean bean = screen.getIntent().getParcelableExtra("update_content");
        File apk = new File(bean.getApkSavePath());
        apk.getParentFile().mkdirs();
        // The file holds 100 zero bytes, and the record says 100 are already written. A download
        // that restarted at byte 0 would overwrite those zeros with the package's own first bytes.
        int kept = 100;
        Files.write(apk.toPath(), new byte[kept]);
        FileInfo saved = new FileInfo();
        // The record is keyed by the download URL, as both id and url, and points at the same path
        // the update screen saves to.
        saved.setId(bean.downloadUrl);
        saved.setUrl(bean.downloadUrl);
        saved.setFilePath(apk.getAbsolutePath());
        saved.setSize(bean.fileSize);
        saved.setDownloadLocation(kept);
        UpdateICityDbOperate.getInstance().saveFileInfo(saved);

        screen.findViewById(R.id.tv_discovery_new_version_download_at_once).performClick();
        next(Intent.ACTION_VIEW);
        byte[] written = Files.readAllBytes(apk.toPath());
        assertEquals(served.length, written.length);
        // Example: with kept = 100 and a package of N bytes, bytes 0 to 99 must still be zeros,
        // bytes 100 to N-1 must equal the package's bytes 100 to N-1, and the file must be N long,
        // not N + 100.
        assertArrayEquals("the saved part is kept", new byte[kept], Arrays.copyOf(written, kept));
        assertArrayEquals("the rest comes from where it stopped",
                Arrays.copyOfRange(served, kept, served.length), Arrays.copyOfRange(written, kept, written.length));
    }
}
