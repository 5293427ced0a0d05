// Stand-in for io.realm.RealmConfiguration (Realm, Android only). Realms with the same name share one in-memory
// store in this process; nothing is written to disk, so inMemory() and the migration settings change nothing.
package io.realm;

import io.realm.rx.RealmObservableFactory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class RealmConfiguration {
    private final String name;
    private final long schemaVersion;
    private final boolean inMemory;
    private final boolean deleteRealmIfMigrationNeeded;
    private final Set<Object> modules;
    private final RealmObservableFactory rxFactory;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        inMemory = builder.inMemory;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        modules = builder.modules;
        rxFactory = builder.rxFactory;
    }

    public String getRealmFileName() {
        return name;
    }

    RealmObservableFactory getRxFactory() {
        if (rxFactory == null) {
            throw new UnsupportedOperationException("RxJava seems to be missing from the classpath.");
        }
        return rxFactory;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RealmConfiguration)) return false;
        RealmConfiguration that = (RealmConfiguration) o;
        return schemaVersion == that.schemaVersion && inMemory == that.inMemory
                && deleteRealmIfMigrationNeeded == that.deleteRealmIfMigrationNeeded
                && name.equals(that.name) && modules.equals(that.modules);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, schemaVersion, inMemory, deleteRealmIfMigrationNeeded, modules);
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private boolean inMemory;
        private boolean deleteRealmIfMigrationNeeded;
        private Set<Object> modules = new HashSet<>();
        /**
         * The builder always starts with an Rx factory here, so getRxFactory only throws after
         * rxFactory(null); Realm sets a default factory only when RxJava is found on the
         * classpath.
         */
        private RealmObservableFactory rxFactory = new RealmObservableFactory(false);

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules = new HashSet<>();
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public Builder rxFactory(RealmObservableFactory factory) {
            rxFactory = factory;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
