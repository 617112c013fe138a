/*
 * Checks that ServiceConstant converts org.json objects and arrays, to any depth, into plain Maps
 * and Lists.
 */
package com.rentalio.service.serviceconstant;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceConstantTest {

    @Test
    public void nestedJsonBecomesMapsAndLists() throws Exception {
        // Nested objects become Maps and arrays become Lists. JSON null stays JSONObject.NULL and
        // numbers stay Integer.
        Map map = ServiceConstant.jsontoMap(new JSONObject(
                "{\"n\":1,\"o\":{\"a\":[2,{\"s\":\"x\"},[true,null]]},\"e\":[],\"z\":null}"));
        assertEquals(1, map.get("n"));
        assertEquals(JSONObject.NULL, map.get("z"));
        assertEquals(Collections.emptyList(), map.get("e"));
        List a = (List) ((Map) map.get("o")).get("a");
        assertEquals(2, a.get(0));
        assertEquals(Collections.singletonMap("s", "x"), a.get(1));
        assertEquals(Arrays.asList(true, JSONObject.NULL), a.get(2));

        // toList applies the same conversion to a top-level array, including an empty inner array.
        List list = ServiceConstant.toList(new JSONArray("[{\"k\":[1]},[]]"));
        assertEquals(Arrays.asList(Collections.singletonMap("k", Arrays.asList(1)), Collections.emptyList()), list);
    }
}
