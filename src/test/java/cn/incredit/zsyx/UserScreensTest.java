package cn.incredit.zsyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldanor.user.R;
import com.caldanor.user.mine.activity.AboutActivity;
import com.caldanor.user.settings.activity.VersionSpecificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The version notes screen, opened from About by a tap on its words, shows the server's note of the newest build. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends LoggedIn {

    @Test
    public void versionNotesComeFromTheServer() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // A tap on the words 版本说明 goes to the row that holds them (the label has no listener).
        TextView words = about.findViewById(R.id.tv_about_1);
        assertEquals("版本说明", words.getText().toString());
        View row = about.findViewById(R.id.rl_about_1);
        assertSame(row, words.getParent());
        row.performClick();
        Intent notes = shadowOf(about).getNextStartedActivity();
        assertEquals(VersionSpecificationActivity.class.getName(), notes.getComponent().getClassName());
        VersionSpecificationActivity screen = Robolectric.buildActivity(VersionSpecificationActivity.class, notes).setup().get();
        TextView content = screen.findViewById(R.id.tv_version_specification_content);
        TestSupport.waitFor(() -> content.getText().toString().startsWith("1."));
        assertEquals("1. 新增城市切换\n2. 优化启动速度", content.getText().toString());
    }
}
