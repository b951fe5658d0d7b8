package db;

import androidx.sqlite.db.SupportSQLiteProgram;

// Stands in for androidx.sqlite's SupportSQLiteQuery as merged into PayloadHolder: only its bindTo, which binds
// the query's arguments (the served interface would also ask for getSql and getArgCount).
public interface QueryArgs {
    void bindTo(SupportSQLiteProgram program);
}
