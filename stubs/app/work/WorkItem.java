package app.work;

// Stands in for an SDK background work item run through CallableTask kind 2.
public interface WorkItem {
    Object perform();
}
