// Stand-in for Stetho (debug bridge): records which debug features were switched on.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private static Initializer initializer;

    private Stetho() {
    }

    public static void initialize(Initializer init) {
        initializer = init;
    }

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder();
    }

    public static DumperPluginsProvider defaultDumperPluginsProvider(Context context) {
        return new DumperPluginsProvider();
    }

    public static InspectorModulesProvider defaultInspectorModulesProvider(Context context) {
        return new InspectorModulesProvider();
    }

    /** Test hook: the initializer last passed to initialize, or null. */
    public static Initializer initializer() {
        return initializer;
    }

    public static final class DumperPluginsProvider {
    }

    public static final class InspectorModulesProvider {
    }

    public static final class Initializer {
        public final boolean dumpapp;
        public final boolean inspector;

        Initializer(boolean dumpapp, boolean inspector) {
            this.dumpapp = dumpapp;
            this.inspector = inspector;
        }
    }

    public static final class InitializerBuilder {
        private DumperPluginsProvider dumpers;
        private InspectorModulesProvider inspectors;

        public InitializerBuilder enableDumpapp(DumperPluginsProvider provider) {
            dumpers = provider;
            return this;
        }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider provider) {
            inspectors = provider;
            return this;
        }

        public Initializer build() {
            return new Initializer(dumpers != null, inspectors != null);
        }
    }
}
