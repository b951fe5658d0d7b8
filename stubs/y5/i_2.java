package y5;

import java.util.concurrent.Executor;

// Stands in for Play Services' Task (obfuscated name y5.i_2).
public class i_2 {
    public i_2 p(Executor executor, Object continuation) {
        return this;
    }
}
