/*
 * Checks that UserController takes its user and the auto-log-off setting from the database, and
 * parses settings JSON leniently.
 */
package com.rentalio.kitaboocloud.controller;

import android.app.Application;

import com.rentalio.database.controller.BookShelfDBManager;
import com.rentalio.database.controller.DBController;
import com.rentalio.kitaboocloud.datamodel.UserVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UserControllerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Both are process singletons: start each test without an earlier test's user or database.
        for (Class<?> c : new Class<?>[]{DBController.class, UserController.class}) {
            // Reflection reaches each class's private static instance field and sets it to null.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void userAndAutoLogOffFromDatabase() {
        BookShelfDBManager manager = DBController.getInstance(app).getManager();
        UserVO vo = new UserVO();
        // The local id 9 differs from the server id 90, so the test shows which id each call uses.
        vo.setUserID(9);
        vo.setUserServerID(90);
        vo.setSettingsData("{\"auto_logoff_enable\":true}");
        manager.insertUser(vo);

        // The controller is created after the insert, so it picks up user 9 from the database when
        // it is created.
        UserController controller = UserController.getInstance(app);
        assertEquals(9, controller.getUserVO().getUserID());
        assertTrue(controller.getUserSettings().getIsAutoLogOffEnabled());

        // Logout goes by server id 90. After destroy, the controller no longer finds a signed-in
        // user, which is why the id reads 0 and the setting reads false.
        manager.logoutUserByID(90);
        controller.destroy();
        assertEquals(0, controller.getUserVO().getUserID());
        assertFalse(controller.getUserSettings().getIsAutoLogOffEnabled());

        // An explicit false, a missing key and unparseable text must each leave auto-log-off off,
        // and none may throw.
        for (String settings : new String[]{"{\"auto_logoff_enable\":false}", "{}", "not json"}) {
            vo.setSettingsData(settings);
            controller.fillUserVOFromResponse(vo);
            assertFalse(settings, controller.getUserSettings().getIsAutoLogOffEnabled());
        }
    }
}
