/*
 * Plain JUnit tests, with no Robolectric runner, for small reader state holders: the defaults that
 * the secondary constructors of BookOpenRequest and HighlightStyle fill in, and the values the
 * other state classes return from their getters.
 */
package app.reader.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rentalio.commons.sdkDatamodel.ClientBookInfoInterface;
import com.rentalio.customui.datamodel.HighlightVO;

import org.junit.Test;

import java.lang.reflect.Field;

public class ReaderStateTest {

    /**
     * Looks the field up on the object's own runtime class, so a renamed field, or one declared
     * only in a superclass, throws NoSuchFieldException.
     */
    static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void bookOpenRequestSecondaryConstructorsFillDefaults() throws Exception {
        // The empty anonymous body compiles only because ClientBookInfoInterface has no abstract
        // methods.
        ClientBookInfoInterface book = new ClientBookInfoInterface() { };
        BookOpenRequest fromBook = new BookOpenRequest(book, true);
        assertSame(book, fromBook.getBook());
        assertTrue(fromBook.isJumpToBookInNative());
        assertEquals("", field(fromBook, "bookPath"));
        // 0L boxes to Long, so this passes only while bookId is a long field.
        assertEquals(0L, field(fromBook, "bookId"));
        assertEquals("", field(fromBook, "userToken"));

        BookOpenRequest fromPath = new BookOpenRequest("/books/7", 7L, "token-7");
        assertNull(fromPath.getBook());
        assertFalse(fromPath.isJumpToBookInNative());
        assertEquals("/books/7", field(fromPath, "bookPath"));
        assertEquals(7L, field(fromPath, "bookId"));
        assertEquals("token-7", field(fromPath, "userToken"));

        // The two-argument path constructor also leaves the token as an empty string.
        assertEquals("", field(new BookOpenRequest("/books/8", 8L), "userToken"));
    }

    @Test
    public void highlightStyleDefaultsTextColourToBlack() throws Exception {
        HighlightStyle fromBackground = new HighlightStyle("#FFFF00");
        // Built from a colour string, that colour becomes the background and the text colour
        // defaults to black.
        assertEquals("#000000", field(fromBackground, "textColor"));
        assertEquals("#FFFF00", field(fromBackground, "backgroundColor"));
        assertNull(fromBackground.getHighlightVo());

        HighlightVO highlight = new HighlightVO();
        HighlightStyle fromHighlight = new HighlightStyle(highlight);
        assertEquals("#000000", field(fromHighlight, "textColor"));
        // Built from a fresh HighlightVO, the background is an empty string and the very same
        // object is kept, as assertSame shows.
        assertEquals("", field(fromHighlight, "backgroundColor"));
        assertSame(highlight, fromHighlight.getHighlightVo());
    }

    @Test
    public void statesCarryTheirValues() {
        assertEquals(18, new FontSizeState(18).getFontSize());
        SearchRequest search = new SearchRequest("river", null, true, false, true);
        assertEquals("river", search.getSearchText());
        // Only the fourth constructor argument is false, and only isPrevButtonClicked is expected
        // false.
        assertTrue(search.isFromElasticSearch() && search.isIndexHighlightRequired() && !search.isPrevButtonClicked());
        HighlightPoint point = new HighlightPoint();
        // No-argument state objects start empty: no point, not enabled, position 0.
        assertNull(point.getPoint());
        assertFalse(new EnabledState().getEnabled());
        assertEquals(0, new PositionState().getPosition());
    }
}
