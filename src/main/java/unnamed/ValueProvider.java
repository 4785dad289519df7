/*
 * Provider whose get yields a different value or side effect for each index fixed at construction;
 * the database constructor ignores its argument and selects index 8. Cases build route
 * descriptors, push events onto EventBus or pop it and return Unit, create new objects such as a
 * parser, a UUID string, an audio focus request or a random int, or return fixed values. An index
 * outside 0 to 28 reports an error and throws FatalException.
 */
package unnamed;

import kotlin.Unit;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;

import com.gz91.ai.core.database.AppDatabase_Impl;

import java.lang.annotation.Annotation;
import java.util.UUID;

public class ValueProvider implements Provider {

    /**
     * Chooses the branch of get; 0 to 28 each have a case.
     */
    public final int index;

    public ValueProvider(AppDatabase_Impl databaseImpl) {
        // The database instance is not kept, so this behaves exactly like new ValueProvider(8).
        this.index = 8;
    }

    public ValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {

        final int which = this.index;
        final Unit unit = Unit.INSTANCE;

        switch (which) {

            case 12: {
                final SelectValueFactory factory = SelectDefaults.FACTORY;
                return null;
            }

            case 8:
                // Each call creates a new parser, so callers never share one.
                return new DiagramParser(0);
            case 4:
                // A new random UUID string on every call.
                return UUID.randomUUID().toString();
            case 7: {
                final DefaultsHolder holder = LocalDefaults.CURRENT;
                return SecondaryDefault.INSTANCE;
            }
            case 6: {
                final DefaultsHolder holder = LocalDefaults.CURRENT;
                return PrimaryDefault.INSTANCE;
            }

            case 9:
                // Route descriptors pair a fully qualified route name with the route singleton and
                // an empty annotation array.
                return new LazyDescriptor(
                        "com.gz91.ai.navigation.auth.AuthRoutes.JAuthLogin",
                        JAuthLoginRoute.INSTANCE,
                        new Annotation[0]
                );

            case 10:
                return new LazyDescriptor(
                        "com.gz91.ai.navigation.auth.AuthRoutes.SmsLogin",
                        SmsLoginRoute.INSTANCE,
                        new Annotation[0]
                );

            case 11:
                // A color built from a fixed packed int through intToColor.
                return new ColorFill(AppUtils2.intToColor(1308617531));

            case 16:
                return ColorSchemes.create(
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        -1, 65535
                );

            case 14: {
                final StateMarker marker = ChatPanels.MARKER;
                return true;
            }
            case 0: {
                // Event cases return Unit once the event is pushed; this one pushes the feedback
                // route singleton.
                EventBus.push(FeedbackRoute.INSTANCE);
                return unit;
            }

            case 18:
                return (new LazyDescriptor(
                        "com.gz91.ai.navigation.common.CommonRoutes.About",
                        AboutRoute.INSTANCE,
                        new Annotation[0]
                ));

            case 19:
                return new LazyDescriptor(
                        "com.gz91.ai.navigation.common.CommonRoutes.Feedback",
                        FeedbackRoute.INSTANCE,
                        new Annotation[0]
                );

            case 20:
                return new LazyDescriptor(
                        "com.gz91.ai.navigation.common.CommonRoutes.Settings",
                        SettingsRoute.INSTANCE,
                        new Annotation[0]
                );

            case 2:
                // Pushes an ErrorEvent carrying a page address and a title. Cases 1, 22, 23, 24,
                // 25 and 26 do the same for other pages; 2 and 26 push identical events, as do 1
                // and 25.
                EventBus.push(new ErrorEvent("https://www.provider.example/index/index/userys", "隐私政策"));
                return unit;

            case 13: {

                // Usage, content type and the focus gain type are given as raw int constants of
                // the Android audio API.
                final AudioAttributes attributes =
                        new AudioAttributes.Builder()
                                .setUsage(1)
                                .setContentType(1)
                                .build();

                return new AudioFocusRequest
                        .Builder(2)
                        .setAudioAttributes(attributes)
                        .build();
            }
            case 3: {
                final RandomSource source = Randoms.DEFAULT;
                // If nextInt(n) returns 0 to n - 1 as java.util.Random does, the sum lies in 65536
                // to 2147483647, whose top is exactly Integer.MAX_VALUE, so it cannot overflow.
                return 65536 + Randoms.DEFAULT.random().nextInt(2147418112);
            }

            case 17: {
                final SelectValueFactory factory = ColorSchemes.FACTORY;
                return Boolean.TRUE;
            }

            case 5:
                // The first component is -Float.MAX_VALUE and the other two are zero.
                return new Float3(-3.4028235E38f, 0.0f, 0.0f);

            case 1:
                EventBus.push(new ErrorEvent("https://www.provider.example/index/index/userxy", "用户协议"));
                return unit;

            case 24:
                EventBus.push(new ErrorEvent("https://www.provider.example/index/images/yyzz.jpg", "营业执照"));
                return unit;

            case 15: {
                final StateMarker marker = ChatPanels.MARKER;
                return unit;
            }

            case 26:
                EventBus.push(new ErrorEvent("https://www.provider.example/index/index/userys", "隐私政策"));
                return unit;

            case 22:
                EventBus.push(new ErrorEvent("https://www.provider.example/index/index/userinfo", "个人信息清单"));
                return unit;

            case 23:
                EventBus.push(new ErrorEvent("https://www.provider.example/index/index/usersdk", "三方信息共享清单"));
                return unit;

            case 25:
                EventBus.push(new ErrorEvent("https://www.provider.example/index/index/userxy", "用户协议"));
                return unit;


            case 21:
                // Pops the top entry from EventBus instead of pushing one.
                EventBus.pop();
                return unit;

            case 27:
                // Does nothing and returns Unit.
                return unit;

            case 28: {
                final SelectValueFactory factory = SelectFallbacks.FACTORY;
                return null;
            }

            default:

                // Reached only for an index outside 0 to 28: the error is reported, then
                // FatalException(0) is thrown, so get never returns for such an index.
                final String text = "Unexpected call to default provider";
                ComposeErrors.report(text);
                throw new FatalException(0);
        }
    }
}
