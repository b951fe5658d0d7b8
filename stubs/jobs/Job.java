package jobs;

// Stands in for datatransport's SynchronizationGuard.CriticalSection.
public interface Job {
    Object run();
}
