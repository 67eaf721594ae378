// Stand-in for Stetho (debug bridge): a plain stand-in that opens no debug bridge.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {

    private Stetho() {
    }

    /**
     * Ignores init and starts nothing, whereas the library's initialize starts the dumpapp and
     * WebKit inspector servers it is given.
     */
    public static void initialize(Initializer init) {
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

    public static final class DumperPluginsProvider {
    }

    public static final class InspectorModulesProvider {
    }

    public static final class Initializer {
    }

    public static final class InitializerBuilder {

        public InitializerBuilder enableDumpapp(DumperPluginsProvider provider) {
            return this;
        }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider provider) {
            return this;
        }

        public Initializer build() {
            return new Initializer();
        }
    }
}
