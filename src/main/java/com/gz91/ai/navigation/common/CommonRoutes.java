/*
 * The common pages' routes follow one pattern: a private-constructor singleton that implements
 * CommonRoutes and a second route interface, a lazily built serializer tied to a fixed serial name
 * and INSTANCE, and a toString that gives the short name.
 */
package com.gz91.ai.navigation.common;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import unnamed.AboutRoute;
import unnamed.FeedbackRoute;
import unnamed.LazyDescriptor;
import unnamed.LazyMode;
import unnamed.MapUtil;
import unnamed.SerialObject;
import unnamed.Serializer;
import unnamed.SettingsRoute;

/** The navigation routes of the common pages: settings, feedback, about. */
public interface CommonRoutes extends SerialObject {

    /**
     * Settings route, serialized under its fully qualified serial name; Settings.INSTANCE is the
     * only object of this class.
     */
    final class Settings implements CommonRoutes, SettingsRoute {
        public static final Settings INSTANCE = new Settings();
        /**
         * Created on the first serializer() call; changing the serial name string changes how this
         * route is encoded.
         */
        private static final Lazy SERIALIZER = MapUtil.lazy(LazyMode.PUBLICATION,
                () -> new LazyDescriptor("com.gz91.ai.navigation.common.CommonRoutes.Settings", INSTANCE, new Annotation[0]));

        private Settings() {
        }

        public static Serializer serializer() {
            return (Serializer) SERIALIZER.getValue();
        }

        @Override
        public String toString() {
            return "Settings";
        }
    }

    /**
     * Feedback route, with the same single-instance and lazy-serializer pattern under its own
     * serial name.
     */
    final class Feedback implements CommonRoutes, FeedbackRoute {
        public static final Feedback INSTANCE = new Feedback();
        private static final Lazy SERIALIZER = MapUtil.lazy(LazyMode.PUBLICATION,
                () -> new LazyDescriptor("com.gz91.ai.navigation.common.CommonRoutes.Feedback", INSTANCE, new Annotation[0]));

        private Feedback() {
        }

        public static Serializer serializer() {
            return (Serializer) SERIALIZER.getValue();
        }

        @Override
        public String toString() {
            return "Feedback";
        }
    }

    /**
     * About route; AboutRoute.INSTANCE points to this same INSTANCE, so both names refer to one
     * object by reference.
     */
    final class About implements CommonRoutes, AboutRoute {
        public static final About INSTANCE = new About();
        private static final Lazy SERIALIZER = MapUtil.lazy(LazyMode.PUBLICATION,
                () -> new LazyDescriptor("com.gz91.ai.navigation.common.CommonRoutes.About", INSTANCE, new Annotation[0]));

        private About() {
        }

        public static Serializer serializer() {
            return (Serializer) SERIALIZER.getValue();
        }

        @Override
        public String toString() {
            return "About";
        }
    }
}
