package loader;

import db.Statement;

// Stands in for androidx.sqlite's SupportSQLiteQuery as merged into PayloadHolder (binds its args).
public interface Loader {
    void bindArgs(Statement program);
}
