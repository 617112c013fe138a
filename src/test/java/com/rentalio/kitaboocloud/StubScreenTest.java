/*
 * Base class for screen tests, run under Robolectric against an in-process stub server. Before
 * each test, startStub clears the database and user singletons, starts the stub, and points the
 * SDK and the service API at it; stopStub undoes this. Subclasses seed a user with signedIn or
 * full, drive screens with signIn and open, and use await to pump the main looper until the
 * asynchronous work they started has finished. sessionsOnStub, rows and text read back results,
 * from the server and from laid-out views.
 */
package com.rentalio.kitaboocloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.commons.KitabooSDK;
import com.rentalio.database.controller.DBController;
import com.rentalio.kitaboo.constants.utils.Utils;
import com.rentalio.kitaboocloud.bookshelf_5_0.login.NewLoginScreen;
import com.rentalio.kitaboocloud.controller.UserController;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.service.serviceconstant.ServiceConstant;
import com.rentalio.services.adapter.KitabooServiceAPI;
import com.rentalio.services.exception.ServiceException;
import com.rentalio.services.interfaces.IServiceResponse;
import com.rentalio.services.kitaboo.response.FetchSessionServiceResponse;
import com.rentalio.services.listener.IServiceResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

/**
 * The screens against the stub server started in-process, with a fresh database and user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubScreenTest {
    /**
     * Started fresh for each test; each test then reads its URLs back through baseUrl() and
     * microserviceUrl().
     */
    protected StubServer stub;
    protected Application app;
    /**
     * Holds the microservice root as it was before startStub redirected it, so stopStub can
     * restore it for the next test.
     */
    private String microserviceRoot;

    @Before
    public void startStub() throws Exception {
        // Process singletons: drop those an earlier test opened on its own files.
        ReflectionHelpers.setStaticField(DBController.class, "instance", null);
        ReflectionHelpers.setStaticField(UserController.class, "instance", null);
        // Every singleton is reset before the stub starts, so the database and user that a test
        // opens later are created against this test's application.
        stub = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // This value must be read before setServiceUrlMicroservices below replaces it with the
        // stub's URL.
        microserviceRoot = ServiceConstant.SERVICE_SERVER_ROOT_MICROSERVICE;
        KitabooSDK.setServiceUrl(stub.baseUrl());
        KitabooSDK.setServiceUrlMicroservices(stub.microserviceUrl());
        // The API is initialised after the SDK URLs are set. It uses the stub's base URL and the
        // client id from the app's resources.
        KitabooServiceAPI.getObject().init(app, stub.baseUrl(), app.getString(R.string.clientid));
    }

    @After
    public void stopStub() {
        // The server is stopped first, so a request still in flight fails rather than reaching the
        // next test's stub.
        stub.stop();
        KitabooSDK.setServiceUrlMicroservices(microserviceRoot);
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each pass, so an already-true supplier returns at once.
        // Otherwise there are up to 500 passes of idling then a 20 ms sleep, which gives the 10 s
        // limit.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If the loop ran out, this assertion fails the test instead of letting it carry on with
        // unfinished work.
        assertTrue(done.getAsBoolean());
    }

    /** The next activity started (from is any activity: the record is the app's). */
    static Intent started(Activity from) throws InterruptedException {
        // A one-element array, because the lambda can only capture an effectively final variable.
        // Once it holds an intent, the || short-circuits, so getNextStartedActivity, which removes
        // the intent it returns, is not called again and no second intent is consumed.
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        Intent next = started(from);
        // The started intent is also passed to buildActivity, so its extras reach the new
        // activity.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static NewLoginScreen signIn(String identity, String word) {
        // setup() takes the login screen through create, start and resume before the fields are
        // filled in.
        NewLoginScreen login = Robolectric.buildActivity(NewLoginScreen.class).setup().get();
        ((EditText) login.findViewById(R.id.loginIdentity)).setText(identity);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(word);
        // The click only starts the sign-in. Callers wait for its result, for example with open or
        // started.
        login.findViewById(R.id.signInButton).performClick();
        return login;
    }

    /** A seeded user as a sign-in leaves them: database row, UserController and stored credentials. */
    UserVO signedIn(long id, String identity, String word, String token) {
        // The local and server ids are set to the same value, so lookups by either id find this
        // user.
        UserVO user = new UserVO();
        user.setUserID(id);
        user.setUserServerID(id);
        user.setUserName(identity);
        user.setUserPassword(word);
        user.setToken(token);
        user.setUserPartnerID("No Partner");
        // The row is inserted first, so the controller and anything that reads the database
        // afterwards see the same user.
        DBController.getInstance(app).getManager().insertUser(user);
        UserController.getInstance(app).fillUserVOFromResponse(user);
        Utils.insertSharedPrefernceStringValues(app, "myPrefs", "identity_name", identity);
        Utils.insertSharedPrefernceStringValues(app, "myPrefs", "word", word);
        return user;
    }

    UserVO full() {
        // User 102 with token-full. On the stub this user has two sessions and two institutes, as
        // ServiceLayerTest asserts.
        return signedIn(102, "full@example.com", "full123", "token-full");
    }

    /** The stub's session ids for the token, comma-joined, or the error's fields. */
    static String sessionsOnStub(String token) throws InterruptedException {
        // The callback runs on the main looper, which await pumps. The list stays empty until
        // exactly one outcome is added.
        List<Object> outcome = new ArrayList<>();
        KitabooServiceAPI.getObject().getServiceAdapter().callfetchSession(0, token, new IServiceResponseListener() {
            @Override
            public void requestCompleted(IServiceResponse response) {
                List<String> ids = new ArrayList<>();
                // The cast assumes a successful reply is a FetchSessionServiceResponse. With no
                // sessions, the joined string is empty.
                for (FetchSessionServiceResponse.Session s : ((FetchSessionServiceResponse) response).getSessionList()) {
                    ids.add(s.getSessionId());
                }
                outcome.add(String.join(",", ids));
            }

            @Override
            public void requestErrorOccured(ServiceException exception) {
                // An error gives "error " followed by the invalid-fields map's toString, for
                // example "error {usertoken=103}".
                outcome.add("error " + exception.getInvalidFields());
            }
        });
        await(() -> !outcome.isEmpty());
        return (String) outcome.get(0);
    }

    /** The list's rows, laid out. */
    static List<View> rows(RecyclerView list) {
        // RecyclerView creates child views only during layout, so it is measured and laid out at a
        // fixed 1080×1920. Only the rows that fit in that area become children and are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
