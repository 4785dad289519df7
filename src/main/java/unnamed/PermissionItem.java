/*
 * Describes one runtime permission, its display title and the lowest API level at which it
 * applies, and answers grant, rationale and settings-screen queries for it. When sdkLevel is above
 * the device's API level, the permission counts as granted and never calls for a rationale.
 * getSettingsIntents returns candidate settings screens in priority order, vendor screens first
 * and generic ones last. The item is written to a Parcel as permission, title and then sdkLevel.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class PermissionItem extends Permission
{
    public static final Parcelable.Creator<PermissionItem> CREATOR = new IndexedCreator(23);

    public final String permission;

    public final String title;

    /**
     * Lowest API level for this permission, compared with Build.VERSION.SDK_INT.
     */
    public final int sdkLevel;

    public PermissionItem(String permission, String title, int sdkLevel)
    {
        this.permission = permission;
        this.title = title;
        this.sdkLevel = sdkLevel;
    }

    @Override
    public final int getSdkLevel()
    {
        return this.sdkLevel;
    }

    @Override
    public final int getKind()
    {
        // Fixed kind tag, the same for every instance of this class.
        return 1;
    }

    @Override
    public final String getTitle()
    {
        return this.title;
    }

    @Override
    public final String getPermission()
    {
        return this.permission;
    }

    @Override
    public final ArrayList getSettingsIntents(Context context)
    {
        // Capacity 5 fits one vendor intent plus the four generic ones; brandCode holds a single
        // value, so at most one vendor block can add an intent.
        ArrayList intents = new ArrayList(5);
        // break vendorIntents leaves this labelled block, skipping the other brand checks, while
        // the generic intents after it are still added.
        vendorIntents: {
            if (RomInfo.brandCode == 2366768) {
                String[] systemProperties = RomInfo.altRegionKeys;
                String[] properties = new String[3];
                for (int i = 0; i < 3; ++i) {
                    String string = SystemPropertyReader.readSystemProperty(systemProperties[i]);
                    properties[i] = string;
                }
                // The first property equal to cn, ignoring case, ends the scan. If
                // RomInfo.isSupported() is true, the editor intent is added and the block is left;
                // otherwise only the loop ends and the later brand checks still run.
                for (int i = 0; i < 3; ++i) {
                    String property = properties[i];
                    if (property.equalsIgnoreCase("cn")) {
                        if (RomInfo.isSupported()) {
                            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                            String string = "extra_pkgname";
                            Intent intent2 = intent.putExtra(string, context.getPackageName());
                            intents.add(intent2);
                            break vendorIntents;
                        }
                        break;
                    }
                }
            }
            if (RomInfo.brandCode == -1248529104) {
                String[] systemProperties = RomInfo.regionKeys;
                String[] properties = new String[3];
                for (int i = 0; i < 3; ++i) {
                    String string = SystemPropertyReader.readSystemProperty(systemProperties[i]);
                    properties[i] = string;
                }
                for (int i = 0; i < 3; ++i) {
                    String property = properties[i];
                    if (property.equalsIgnoreCase("cn")) {
                        if (RomInfo.isSupported()) {
                            String version = RomInfo.osVersion;
                            String versionName = "";
                            // A null osVersion is treated as an empty string before the pattern
                            // match.
                            if (version == null) {
                                version = versionName;
                            }
                            versionName = "^2\\.0\\.[0-5]\\.\\d+$";
                            boolean isOs2 = version.matches(versionName);
                            if (!isOs2) {
                                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                String string = "extra_pkgname";
                                Intent intent2 = intent.putExtra(string, context.getPackageName());
                                intents.add(intent2);
                            }
                            break vendorIntents;
                        }
                        break;
                    }
                }
            }
            if (RomInfo.brandCode == 67983659) {
                Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                String string = "packageName";
                Intent intent2 = intent.putExtra(string, context.getPackageName());
                intents.add(intent2);
            }
        }
        // The generic fallbacks follow in a fixed order: the app-specific screen from
        // Preconditions, then application management, application settings and the main settings
        // screen.
        Intent intent = Preconditions.appSpecificSettingsIntent(context, this);
        Intent localIntent = intent;
        intents.add(localIntent);
        Intent intent2 = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
        intents.add(intent2);
        Intent intent3 = new Intent("android.settings.APPLICATION_SETTINGS");
        intents.add(intent3);
        Intent intent4 = new Intent("android.settings.SETTINGS");
        intents.add(intent4);
        return intents;
    }

    /**
     * True when the permission is listed in {@link NameCollector#pendingNames}, is still denied
     * and the system reports that no rationale would be shown.
     * On API 31 the {@link PackageManager} variant is called by reflection.
     */
    @Override
    public final boolean shouldShowRationale(Activity activity)
    {
        int sdkInt = Build.VERSION.SDK_INT;
        int sdkLevel = this.sdkLevel;
        boolean tooNew = sdkLevel > sdkInt;
        boolean result = false;
        if (tooNew) {
            return result;
        }
        // pendingNames is static shared state, and a permission not listed there always yields
        // false.
        ArrayList pendingNames = NameCollector.pendingNames;
        String permission = this.permission;
        boolean listed = ListChecks.contains(permission, pendingNames);
        // checkSelfPermission returns 0 when the permission is granted, so this branch runs only
        // while it is denied.
        if (listed && activity.checkSelfPermission(permission) != 0) {
            boolean booleanValue;
            if (sdkInt != 31) {
                booleanValue = activity.shouldShowRequestPermissionRationale(permission);
            } else {
                try {
                    Application application = activity.getApplication();
                    PackageManager packageManager = application.getPackageManager();
                    String methodName = "shouldShowRequestPermissionRationale";
                    Class[] parameterTypes = {String.class};
                    Method method = PackageManager.class.getMethod(methodName, parameterTypes);
                    booleanValue = (Boolean) method.invoke(packageManager, permission);
                } catch (NoSuchMethodException exception) {
                    // Each of the three reflection failures falls back to the Activity method, so
                    // a value is still produced.
                    exception.printStackTrace();
                    booleanValue = activity.shouldShowRequestPermissionRationale(permission);
                } catch (InvocationTargetException exception) {
                    exception.printStackTrace();
                    booleanValue = activity.shouldShowRequestPermissionRationale(permission);
                } catch (IllegalAccessException exception) {
                    exception.printStackTrace();
                    booleanValue = activity.shouldShowRequestPermissionRationale(permission);
                }
            }
            result = !booleanValue;
        }
        return result;
    }

    @Override
    public final boolean isGranted(Context context)
    {
        int sdkInt = Build.VERSION.SDK_INT;
        int sdkLevel = this.sdkLevel;
        boolean tooNew = sdkLevel > sdkInt;
        // A permission that does not exist on this API level counts as granted.
        if (tooNew) {
            return true;
        } else {
            String permission = this.permission;
            int i = context.checkSelfPermission(permission);
            return i == 0;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // The fields are written in this order, and the Parcelable.Creator has to read them back
        // in the same order.
        dest.writeString(this.permission);
        dest.writeString(this.title);
        dest.writeInt(this.sdkLevel);
    }
}
