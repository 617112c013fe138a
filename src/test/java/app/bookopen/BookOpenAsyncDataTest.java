/*
 * Checks three things about BookOpenAsyncData: setters leave its private initial fields at the
 * constructor's values, equals and hashCode compare current values and ignore those initial ones,
 * and copy seeds a new object's initial values from the arguments passed to it.
 */
package app.bookopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import app.reader.listener.PageListener;

import com.rentalio.epubreader.fixedepubreader.Views.FixedEpubWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BookOpenAsyncDataTest {

    @Test
    public void initialValuesStayOutOfEqualityAndFollowCopies() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The empty anonymous body compiles only because PageListener declares no abstract
        // methods.
        PageListener listener = new PageListener() { };
        FixedEpubWebView webView = new FixedEpubWebView(context);
        BookOpenAsyncData data = new BookOpenAsyncData(context, listener, webView, "/book", 800f, 600f, "");

        data.setResult("done");
        data.setMviewportHeight(1024f);
        assertEquals("", initial(data, "initialResult"));
        // The float literal boxes to Float to match the boxed value that reflection returns; a
        // double literal would box to Double and fail.
        assertEquals(800f, initial(data, "initialMviewportHeight"));

        BookOpenAsyncData copy = data.copy(context, listener, webView, "/book", 1024f, 600f, "done");
        // These are equal although the copy's initialResult is "done" and the original's is still
        // "", so initialResult is left out of equality.
        assertEquals(data, copy);
        assertEquals(data.hashCode(), copy.hashCode());
        assertEquals("done", initial(copy, "initialResult"));
        assertNotEquals(data, data.copy(context, listener, webView, "/other", 1024f, 600f, "done"));
    }

    private static Object initial(BookOpenAsyncData data, String name) throws Exception {
        Field field = BookOpenAsyncData.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(data);
    }
}
