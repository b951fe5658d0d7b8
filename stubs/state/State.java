package state;

import support.Result;

// Stands in for WorkManager's Operation (IDLE is its IN_PROGRESS state).
public interface State {
    Result IDLE = new Result();
}
