/*
 * Each sign-in route is a stateless singleton that also implements a second route interface, so
 * one object serves both names. Its serializer is created lazily on first request from a fixed
 * serial name and INSTANCE.
 */
package com.gz91.ai.navigation.auth;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import unnamed.JAuthLoginRoute;
import unnamed.LazyDescriptor;
import unnamed.LazyMode;
import unnamed.MapUtil;
import unnamed.SerialObject;
import unnamed.Serializer;
import unnamed.SmsLoginRoute;

/** The sign-in screens' navigation routes: one-tap carrier login, and SMS-code login. */
public interface AuthRoutes extends SerialObject {

    /** The one-tap (carrier) login page. */
    final class JAuthLogin implements AuthRoutes, JAuthLoginRoute {
        public static final JAuthLogin INSTANCE = new JAuthLogin();
        /**
         * PUBLICATION mode lets racing first calls each build a serializer but publishes only one.
         * The serialized form carries this name string, not the class name, so the string must
         * stay the same if the class moves.
         */
        private static final Lazy SERIALIZER = MapUtil.lazy(LazyMode.PUBLICATION,
                () -> new LazyDescriptor("com.gz91.ai.navigation.auth.AuthRoutes.JAuthLogin", INSTANCE, new Annotation[0]));

        private JAuthLogin() {
        }

        public static Serializer serializer() {
            return (Serializer) SERIALIZER.getValue();
        }

        @Override
        public String toString() {
            return "JAuthLogin";
        }
    }

    /** The phone-number and SMS-code login page. */
    final class SmsLogin implements AuthRoutes, SmsLoginRoute {
        public static final SmsLogin INSTANCE = new SmsLogin();
        private static final Lazy SERIALIZER = MapUtil.lazy(LazyMode.PUBLICATION,
                () -> new LazyDescriptor("com.gz91.ai.navigation.auth.AuthRoutes.SmsLogin", INSTANCE, new Annotation[0]));

        private SmsLogin() {
        }

        public static Serializer serializer() {
            return (Serializer) SERIALIZER.getValue();
        }

        @Override
        public String toString() {
            return "SmsLogin";
        }
    }
}
