package workmanager;

// Stands in for WorkManager's Operation as OperationImpl implements it; the served interface would also ask
// for getState() and getResult(), which the copy in PayloadHolder does not have.
public interface WorkOperation {
}
