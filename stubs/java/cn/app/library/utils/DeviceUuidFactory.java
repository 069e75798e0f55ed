// Stand-in for the unpublished base library cn.app.library: a device id that stays the same for this install.
package cn.app.library.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUuidFactory {

    private static final String KEY = "lib_device_uuid";
    private final UUID uuid;

    public DeviceUuidFactory(Context context) {
        String id = SPUtils.getString(context, KEY);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SPUtils.putString(context, KEY, id);
        }
        uuid = UUID.fromString(id);
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
