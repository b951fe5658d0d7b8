package db;

// Stands in for androidx.sqlite's SupportSQLiteProgram (not served here).
public interface Statement {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
