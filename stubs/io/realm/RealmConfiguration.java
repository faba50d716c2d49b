package io.realm;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for Realm's RealmConfiguration (Realm is not served in a form that runs here): names
 * the in-memory store by the path the Realm file would have, the context's files folder plus the
 * name.
 */
public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {

        private final File folder;
        private String name = "default.realm";

        public Builder(Context context) {
            folder = context.getFilesDir();
        }

        /**
         * A null or empty name is accepted here; Realm's builder throws IllegalArgumentException
         * for it.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(folder, name).getAbsolutePath());
        }
    }
}
