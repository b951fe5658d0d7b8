package callbacks;

import java.util.List;

// Stands in for an SDK listener handed a key and its list of values (BackgroundWorker mode 2).
public interface ResultHandler {
    void onResult(String key, List values);
}
