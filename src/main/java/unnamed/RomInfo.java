/*
 * Detects the vendor ROM once, in the static initializer, from two system properties and
 * Build.DISPLAY, checked in a fixed order. A HyperOS version property wins over the MIUI name
 * property, which wins over a display string containing flyme. romName, osVersion and brandCode
 * are then fixed for the life of the process. isSupported, by contrast, reads its properties again
 * on every call.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

/**
 * The vendor ROM the device runs, read once from system properties: brandCode is the hash code of
 * its name ("MIUI", "HyperOS", "Flyme", or 0 for another ROM), osVersion its version (HyperOS:
 * e.g. "2.0.5.0"), and the region properties a vendor permission editor depends on.
 */
public final class RomInfo {
    /** Region properties of MIUI. */
    public static final String[] altRegionKeys = {"ro.miui.region", "ro.product.locale.region", "persist.sys.country"};
    /** Region properties of HyperOS. */
    public static final String[] regionKeys = {"ro.mi.os.region", "ro.miui.region", "ro.product.locale.region"};

    public static final String romName;
    public static final int brandCode;
    public static final String osVersion;

    static {
        String hyperOs = SystemPropertyReader.readSystemProperty("ro.mi.os.version.incremental");
        String miui = SystemPropertyReader.readSystemProperty("ro.miui.ui.version.name");
        String display = Build.DISPLAY != null ? Build.DISPLAY : "";
        // When both properties are non-empty, this branch decides, so the device counts as
        // HyperOS.
        if (!hyperOs.isEmpty()) {
            romName = "HyperOS";
            osVersion = versionNumber(hyperOs);
        } else if (!miui.isEmpty()) {
            romName = "MIUI";
            osVersion = miui;
        } else if (display.toLowerCase(Locale.ROOT).contains("flyme")) {
            romName = "Flyme";
            osVersion = display;
        } else {
            romName = null;
            osVersion = null;
        }
        // brandCode is the String hashCode of romName, so it compares against values such as
        // "HyperOS".hashCode(); 0 means none of the three checks matched.
        brandCode = romName != null ? romName.hashCode() : 0;
    }

    private RomInfo() {
    }

    /** The dotted version number of an incremental version such as "OS2.0.5.0.VNCCNXM" ("2.0.5.0"). */
    private static String versionNumber(String incremental) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+(?:\\.\\d+)*").matcher(incremental);
        // Takes the first run of digits followed by any dot-and-digits groups: "A1.2B" gives
        // "1.2". An input with no digit at all is returned whole.
        return m.find() ? m.group() : incremental;
    }

    /**
     * Whether the ROM's own permission editor is in force: on MIUI/HyperOS, unless "MIUI
     * optimization" is turned off (developer option) or the device runs in CTS mode.
     */
    public static boolean isSupported() {
        // The ROM is not checked here. Any device returns true unless ro.miui.cts is exactly "1"
        // or persist.sys.miui_optimization equals "false", ignoring case.
        if ("1".equals(SystemPropertyReader.readSystemProperty("ro.miui.cts"))) {
            return false;
        }
        return !"false".equalsIgnoreCase(SystemPropertyReader.readSystemProperty("persist.sys.miui_optimization"));
    }
}
