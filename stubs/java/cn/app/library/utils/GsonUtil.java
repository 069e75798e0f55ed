// Stand-in for the unpublished base library cn.app.library: the Gson instance used for storage and the HTTP layer.
package cn.app.library.utils;

import com.google.gson.Gson;

public class GsonUtil {

    public static Gson newGson() {
        return new Gson();
    }
}
