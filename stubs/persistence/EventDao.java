package persistence;

import android.database.sqlite.SQLiteDatabase;
import java.util.Iterator;

// Stands in for datatransport's SQLiteEventStore; it has no database here.
public class EventDao {
    public static String toIdList(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            builder.append(it.next());
            if (it.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    /**
     * Always null in this stub, whereas SQLiteEventStore opens its SQLite database.
     */
    public SQLiteDatabase getDatabase() {
        return null;
    }

    public Object runInTransaction(Object transaction) {
        return null;
    }
}
