package app.reader.state;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import com.rentalio.kitaboocloud.Activities.SessionLimitActivity;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.rentalio.kitaboo.cloudreader.ApplicationController", app.getClass().getName());
        assertNotNull(Robolectric.buildActivity(SessionLimitActivity.class).setup().get());
    }
}
