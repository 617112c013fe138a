/*
 * Holds one parsed theme; the reference is final, but the JSONObject itself stays mutable.
 */
package com.rentalio.customui.playerTheme;

import org.json.JSONObject;

/**
 * The theme settings parsed from a theme asset.
 */
public class ThemeUserSettingVo {
    private final JSONObject theme;

    public ThemeUserSettingVo(JSONObject theme) {
        this.theme = theme;
    }

    public JSONObject getTheme() {
        return theme;
    }
}
