/*
 * Runs both service layers against the stub server: KitabooServiceAdapter from the services
 * package and ServiceHandler from the service package. Each test sends one request at a time
 * through await, which passes a Recorder as the listener and pumps the main looper until exactly
 * one outcome arrives. The tests then check the response, or the exception and its request type,
 * code and invalid fields. Login, sessions, tokens, institutes and categories go through the
 * adapter, and book details go through the handler.
 */
package com.rentalio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rentalio.commons.KitabooSDK;
import com.rentalio.kitaboo.constants.Constants.SERVICETYPES;
import com.rentalio.kitaboocloud.sdkRenderer.ServiceHandler;
import com.rentalio.service.serviceconstant.ServiceConstant;
import com.rentalio.service.response.FetchBookByIdResponse;
import com.rentalio.services.adapter.KitabooServiceAPI;
import com.rentalio.services.adapter.KitabooServiceAdapter;
import com.rentalio.services.exception.ServiceException;
import com.rentalio.services.interfaces.IServiceResponse;
import com.rentalio.services.kitaboo.response.FetchCategoryResponse;
import com.rentalio.services.kitaboo.response.FetchInstituteListResponse;
import com.rentalio.services.kitaboo.response.FetchSessionServiceResponse;
import com.rentalio.services.kitaboo.response.LoginResponse;
import com.rentalio.services.kitaboo.response.SwitchInstituteResponse;
import com.rentalio.services.listener.IServiceResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The service layers against the stub server, called as the screens call them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {
    private StubServer stub;
    private String microserviceRoot;
    /**
     * Taken from the singleton when the test instance is created. startStub later initialises that
     * same object.
     */
    private final KitabooServiceAdapter adapter = KitabooServiceAPI.getObject().getServiceAdapter();

    @Before
    public void startStub() throws Exception {
        stub = StubServer.start(0);
        microserviceRoot = ServiceConstant.SERVICE_SERVER_ROOT_MICROSERVICE;
        // Uses the fixed client id "cloudreader" instead of the app resource.
        KitabooServiceAPI.getObject().init(RuntimeEnvironment.getApplication(), stub.baseUrl(), "cloudreader");
        KitabooSDK.setServiceUrl(stub.baseUrl());
        KitabooSDK.setServiceUrlMicroservices(stub.microserviceUrl());
    }

    @After
    public void stopStub() {
        stub.stop();
        // The stub is stopped before the microservice root is restored.
        KitabooSDK.setServiceUrlMicroservices(microserviceRoot);
    }

    /** Records what both layers' listeners are told, and that it is told on the main thread. */
    static class Recorder implements IServiceResponseListener, com.rentalio.service.Interface.IServiceResponseListener {
        final List<Object> outcomes = new ArrayList<>();

        private void record(Object outcome) {
            // Fails if a layer calls its listener from a background thread.
            assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
            outcomes.add(outcome);
        }

        @Override public void requestCompleted(IServiceResponse response) { record(response); }
        @Override public void requestErrorOccured(ServiceException exception) { record(exception); }
        @Override public void requestCompleted(com.rentalio.service.Interface.IServiceResponse response) { record(response); }
        @Override public void requestErrorOccured(com.rentalio.service.exception.ServiceException exception) { record(exception); }
    }

    /** Sends one request and runs the main looper until its one outcome arrives. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Consumer<Recorder> request) throws InterruptedException {
        Recorder recorder = new Recorder();
        request.accept(recorder);
        // Up to 1000 passes of a 10 ms sleep then an idle, about 10 s. The loop stops at the first
        // outcome.
        for (int i = 0; i < 1000 && recorder.outcomes.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one outcome is required. The unchecked cast means a reply of the wrong type
        // shows up as a ClassCastException at the call site.
        assertEquals(1, recorder.outcomes.size());
        return (T) recorder.outcomes.get(0);
    }

    /**
     * Always passes user id 101. Only the token varies between calls.
     */
    private int sessionCount(String token) throws InterruptedException {
        FetchSessionServiceResponse sessions = await(l -> adapter.callfetchSession(101, token, l));
        return sessions.getSessionList().size();
    }

    @Test
    public void loginOpensASessionBelowTheLimitAndNoneAtIt() throws Exception {
        // Below the session limit, login succeeds and opens a session, so the token's user then
        // has 2 sessions.
        LoginResponse below = await(l -> adapter.login("reader@example.com", "reader123", l));
        assertTrue(below.isSuccess());
        assertFalse(below.isSessionLimitReached());
        assertEquals(SERVICETYPES.LOGINREQUEST, below.getResponseRequestType());
        assertEquals(101, below.getUserid());
        assertEquals("Ada Reader", below.getUserVoFromResponse().getDisplayName());
        assertEquals(below.getToken(), below.getUserVoFromResponse().getToken());
        assertEquals(2, sessionCount(below.getToken()));

        // At the limit, login still succeeds and returns a new token, but it is flagged and opens
        // no further session, so the count stays 2.
        LoginResponse atLimit = await(l -> adapter.login("reader@example.com", "reader123", l));
        assertTrue(atLimit.isSuccess());
        assertTrue(atLimit.isSessionLimitReached());
        assertNotEquals(below.getToken(), atLimit.getToken());
        assertEquals(2, sessionCount(atLimit.getToken()));

        // A wrong password fails with 401, and the password field carries code 101.
        ServiceException wrong = await(l -> adapter.login("reader@example.com", "nope", l));
        assertEquals(SERVICETYPES.LOGINREQUEST, wrong.getResponseRequestType());
        assertEquals(401, wrong.getCode());
        assertEquals(Integer.valueOf(101), wrong.getInvalidFields().get("password"));
    }

    @Test
    public void sessionsAreListedDeletedOneByOneAndAllAtOnce() throws Exception {
        // User 102 starts with two sessions. lastActive is compared as raw epoch milliseconds.
        FetchSessionServiceResponse listed = await(l -> adapter.callfetchSession(102, "token-full", l));
        assertEquals(2, listed.getSessionList().size());
        FetchSessionServiceResponse.Session first = listed.getSessionList().get(0);
        assertEquals("s-102-1", first.getSessionId());
        assertEquals("iPad Air", first.getDeviceName());
        assertEquals(1735689600000L, first.getLastActive());

        // Deleting one session leaves 1. Deleting it again fails with "Data Already Deleted".
        IServiceResponse deleted = await(l -> adapter.callDeleteSession("token-full", "s-102-1", l));
        assertEquals(SERVICETYPES.DELETESESSIONCODE_REQUEST, deleted.getResponseRequestType());
        assertEquals(1, sessionCount("token-full"));
        ServiceException again = await(l -> adapter.callDeleteSession("token-full", "s-102-1", l));
        assertEquals("Data Already Deleted", again.getMessage());

        // Deleting all sessions leaves 0. A second delete-all fails with the same message and
        // still reports the DELETE_ALL request type.
        IServiceResponse all = await(l -> adapter.callDeleteAllSession("token-full", l));
        assertEquals(SERVICETYPES.DELETE_ALL_SESSIONCODE_REQUEST, all.getResponseRequestType());
        assertEquals(0, sessionCount("token-full"));
        ServiceException none = await(l -> adapter.callDeleteAllSession("token-full", l));
        assertEquals(SERVICETYPES.DELETE_ALL_SESSIONCODE_REQUEST, none.getResponseRequestType());
        assertEquals("Data Already Deleted", none.getMessage());
    }

    @Test
    public void tokensAreValidatedAndRefreshed() throws Exception {
        IServiceResponse valid = await(l -> adapter.validateUserToken("token-reader", l));
        assertEquals(SERVICETYPES.VALID_TOKE, valid.getResponseRequestType());
        assertTrue(valid.isSuccess());

        // An unknown token fails, and usertoken carries code 103.
        ServiceException unknown = await(l -> adapter.validateUserToken("token-unknown", l));
        assertEquals(SERVICETYPES.VALID_TOKE, unknown.getResponseRequestType());
        assertEquals(Integer.valueOf(103), unknown.getInvalidFields().get("usertoken"));

        // Refreshing returns a new, valid token and invalidates the old one, so refreshing with
        // the old token then fails with 103.
        SwitchInstituteResponse refreshed = await(l -> adapter.refreshUserToken("token-reader", "VALID_TOKE", l));
        assertEquals(SERVICETYPES.REFRESH_TOKE, refreshed.getResponseRequestType());
        assertNotEquals("token-reader", refreshed.getUserToken());
        assertTrue(((IServiceResponse) await(l -> adapter.validateUserToken(refreshed.getUserToken(), l))).isSuccess());
        ServiceException old = await(l -> adapter.refreshUserToken("token-reader", "VALID_TOKE", l));
        assertEquals(SERVICETYPES.REFRESH_TOKE, old.getResponseRequestType());
        assertEquals(Integer.valueOf(103), old.getInvalidFields().get("usertoken"));
    }

    @Test
    public void institutesAreListedAndSwitchGivesATokenForCategories() throws Exception {
        // token-reader has one institute and token-full has two. The second is P-WEST.
        FetchInstituteListResponse one = await(l -> adapter.callFetchInstitute("token-reader", l, 0));
        assertEquals(1, one.getInstituteList().size());
        FetchInstituteListResponse several = await(l -> adapter.callFetchInstitute("token-full", l, 0));
        assertEquals(2, several.getInstituteList().size());
        assertEquals("P-WEST", several.getInstituteList().get(1).getPartnerReferenceId());
        assertEquals("West Hill Academy", several.getInstituteList().get(1).getPartnerName());

        // Switching to P-WEST returns a new token, which the category request below uses. An
        // unknown token gets 401.
        SwitchInstituteResponse switched = await(l -> adapter.callSwitchInstitute("token-full", l, "P-WEST"));
        assertEquals(SERVICETYPES.SWITCH_INSTITUTE_REQUEST, switched.getResponseRequestType());
        assertNotEquals("token-full", switched.getUserToken());
        ServiceException expired = await(l -> adapter.callSwitchInstitute("token-unknown", l, "P-WEST"));
        assertEquals(401, expired.getCode());

        FetchCategoryResponse categories = await(l -> adapter.fetchCategory(switched.getUserToken(), l));
        assertTrue(categories.isSuccess());
        assertEquals("Science", categories.getCategoryObjList().get(1).getCategoryName());
        assertEquals(1, categories.getCategoryObjList().get(1).getNoOfBooks());
    }

    @Test
    public void bookInfoIsFetchedByIdAndAnUnknownBookFails() throws Exception {
        // ServiceHandler belongs to the other layer. Its replies and errors reach the Recorder's
        // second pair of methods.
        ServiceHandler handler = new ServiceHandler(RuntimeEnvironment.getApplication(), "cloudreader");
        FetchBookByIdResponse found = await(l -> handler.fetchBookDetailsById("token-reader", 5002, l));
        // The handler returns the raw body, so the book's fields are read by parsing its JSON.
        JSONObject book = new JSONObject(found.getmBookResponse()).getJSONArray("bookList").getJSONObject(0).getJSONObject("book");
        assertEquals(5002, book.getLong("ebookID"));
        assertEquals("2026-06-30 23:59:59", book.getString("expiryDate"));

        // An unknown book id gives that layer's ServiceException with code 404.
        com.rentalio.service.exception.ServiceException unknown = await(l -> handler.fetchBookDetailsById("token-reader", 9999, l));
        assertEquals(404, unknown.getCode());
    }

    @Test
    public void aServerThatIsNotThereIsAnError() throws Exception {
        // With the stub stopped, the connection fails, and login reports ERROR_CODE_UNKNOWN under
        // the LOGINREQUEST type.
        stub.stop();
        ServiceException login = await(l -> adapter.login("reader@example.com", "reader123", l));
        assertEquals(SERVICETYPES.LOGINREQUEST, login.getResponseRequestType());
        assertEquals(ServiceConstant.ERROR_CODE_UNKNOWN, login.getCode());
        // Typed as Object so the test can check which exception type the handler delivered.
        Object book = await(l -> new ServiceHandler(RuntimeEnvironment.getApplication(), "cloudreader").fetchBookDetailsById("token-reader", 5001, l));
        assertTrue(book instanceof com.rentalio.service.exception.ServiceException);
    }
}
